/*
 * Checks the menu screen under Robolectric. Each game button must start GameActivity with its
 * GamePhase under the GameType extra, and the preferences button must open a PreferenceActivity
 * that holds the cardStyle preference. Application.onCreate must store defaults and move the old
 * rule keys to per-type keys, and the sign-in views must swap as sign-in and sign-out results
 * arrive. Started activities are read back from the shadow activity rather than actually launched.
 */
package com.ixreza.batak.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.ixreza.batak.Application;
import com.ixreza.batak.GameActivity;
import com.ixreza.batak.MenuActivity;
import com.ixreza.batak.PreferenceActivity;
import com.ixreza.batak.R;
import com.ixreza.batak.databinding.ActivityMenuBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.rules.GamePhase;
import signin.SignInIntents;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    private static MenuActivity launch() {
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity takes the intent off the shadow's list, so consecutive calls on one
     * activity each see the intent of their own click.
     */
    private static void assertStartsGame(MenuActivity activity, View button, GamePhase type) {
        button.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getSerializableExtra("GameType"));
    }

    @Test
    public void eachGameButtonStartsTheGameWithItsType() {
        MenuActivity activity = launch();
        ActivityMenuBinding binding = activity.getBinding();
        assertStartsGame(activity, binding.spadesButton, GamePhase.Spades);
        assertStartsGame(activity, binding.biddingButton, GamePhase.Bidding);
        assertStartsGame(activity, binding.blindBiddingButton, GamePhase.BlindBidding);
        assertStartsGame(activity, binding.pairedBiddingButton, GamePhase.PairedBidding);
    }

    @Test
    public void preferencesButtonOpensThePreferenceScreen() {
        MenuActivity activity = launch();
        activity.getBinding().preferencesButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreferenceActivity.class.getName(), intent.getComponent().getClassName());
        PreferenceActivity preferences = Robolectric.buildActivity(PreferenceActivity.class, intent).setup().get();
        assertNotNull(preferences.findPreference("cardStyle"));
    }

    @Test
    public void startStoresDefaultsAndMigratesLegacyRuleKeys() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Robolectric has already run the Application's onCreate for the test, so the default card
        // style is stored before anything else happens.
        assertEquals("Standard", prefs.getString("cardStyle", null));

        // The legacy must-trump value is set to the opposite of the resource default, so a copied
        // value can't be mistaken for a fresh default.
        boolean legacyMustTrump = !app.getResources().getBoolean(R.bool.ruleMustTrumpDefault);
        prefs.edit().putString("ruleTrickOverLimit", "3").putBoolean("ruleMustTrump", legacyMustTrump).commit();
        // Running onCreate again makes it see the legacy keys written just above.
        app.onCreate();

        assertEquals("3", prefs.getString("spadesRuleTrickOverLimit", null));
        for (String type : new String[] {"spades", "bidding", "blindBidding", "pairedBidding"}) {
            // The fallback is the opposite value, so a missing key fails the check.
            assertEquals(legacyMustTrump, prefs.getBoolean(type + "RuleMustTrump", !legacyMustTrump));
        }
        // Both legacy keys are removed once their values have been moved.
        assertFalse(prefs.contains("ruleTrickOverLimit"));
        assertFalse(prefs.contains("ruleMustTrump"));
    }

    @Test
    public void signInShowsPlayGamesAndSignOutShowsSignInAgain() {
        MenuActivity activity = launch();
        ActivityMenuBinding binding = activity.getBinding();
        assertEquals(View.VISIBLE, binding.signInView.getVisibility());

        binding.signInView.performClick();
        // The sign-in tap starts an activity for a result with request code 9001. The test answers
        // it with RESULT_OK and a default account under SignInIntents.EXTRA_ACCOUNT.
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9001, signIn.requestCode);
        Intent result = new Intent().putExtra(SignInIntents.EXTRA_ACCOUNT, GoogleSignInAccount.createDefault());
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, result);
        // Idling lets the result handling posted to the main looper update the views.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.signInView.getVisibility());
        assertEquals(View.VISIBLE, binding.signOutView.getVisibility());
        assertEquals(View.VISIBLE, binding.signedInView.getVisibility());

        binding.signedInView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the signed-in view starts an activity for a result with request code 9002.
        assertEquals(9002, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        binding.signOutView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Sign-out puts the views back as they were at launch.
        assertEquals(View.VISIBLE, binding.signInView.getVisibility());
        assertEquals(View.GONE, binding.signOutView.getVisibility());
        assertEquals(View.GONE, binding.signedInView.getVisibility());
    }
}

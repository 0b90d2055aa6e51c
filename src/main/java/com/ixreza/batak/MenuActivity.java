/*
 * Runs the main menu: it inflates the menu binding, wires one click listener per button and keeps
 * the sign-in views in step with the app-wide sign-in state signal. The subscription made in
 * onCreate is cancelled in onDestroy. A Google sign-in result arriving in onActivityResult updates
 * the same engine's account and state signals, and the observer then shows the new state.
 */
package com.ixreza.batak;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.ixreza.batak.databinding.ActivityMenuBinding;

import app.menu.BiddingClickListener;
import app.menu.BlindBiddingClickListener;
import app.menu.GoogleSignInIntentClickListener;
import app.menu.MenuButtonClickListener;
import app.menu.OpenPreferencesClickListener;
import app.menu.PairedBiddingClickListener;
import app.menu.SignInClickListener;
import app.menu.SignInStateObserver;
import app.menu.SpadesClickListener;
import app.subscriptions.Subscription;

import core.App;
import core.ContextEngine;

import engines.AccountState;

import signin.SignInIntents;

/**
 * Launcher screen: a button per game type, the preferences, Google sign-in and the Play Games
 * screen. Request 9001 returns the sign-in result; 9002 is the Play Games screen.
 */
public class MenuActivity extends AppCompatActivity {
    private ContextEngine contextEngine;
    private ActivityMenuBinding binding;
    private Subscription signInStateSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The engine is a static app-wide object, so it outlives this activity.
        contextEngine = App.contextEngine;
        binding = ActivityMenuBinding.inflate(getLayoutInflater());
        // The binding is inflated without a parent, so setContentView attaches its root.
        setContentView(binding.root);

        binding.spadesButton.setOnClickListener(new SpadesClickListener(this));
        binding.biddingButton.setOnClickListener(new BiddingClickListener(this));
        binding.blindBiddingButton.setOnClickListener(new BlindBiddingClickListener(this));
        binding.pairedBiddingButton.setOnClickListener(new PairedBiddingClickListener(this, 0));
        binding.preferencesButton.setOnClickListener(new OpenPreferencesClickListener(this));
        binding.signInView.setOnClickListener(new GoogleSignInIntentClickListener(this));
        binding.signOutView.setOnClickListener(new MenuButtonClickListener(this, 0));
        binding.signedInView.setOnClickListener(new SignInClickListener(this, 0));

        // The signal does not replay its value, so the views take the current state first.
        SignInStateObserver observer = new SignInStateObserver(this);
        observer.onChanged(contextEngine.signInState.current());
        // The handle is kept so onDestroy can remove the observer.
        signInStateSubscription = contextEngine.signInState.subscribe(observer);
    }

    @Override
    protected void onDestroy() {
        // Otherwise the app-wide signal would keep the observer, and through it this activity,
        // after destruction.
        signInStateSubscription.cancel();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the sign-in request is handled; any other result, 9002 included, gets no action
        // here.
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = SignInIntents.getSignedInAccountFromIntent(data);
            // Both listeners run on the main thread, so the signal posts reach observers there.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, account -> {
                // The account is posted before the state, so an observer reacting to SignedIn
                // finds the account already set.
                contextEngine.account.post(account);
                contextEngine.signInState.post(AccountState.SignedIn);
            });
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, e -> contextEngine.signInState.post(AccountState.Available));
        }
    }

    /**
     * Exposes the engine and binding to code that is handed this activity.
     */
    public ContextEngine getContextEngine() {
        return contextEngine;
    }

    public ActivityMenuBinding getBinding() {
        return binding;
    }

    /**
     * Case numbers of SignInStateObserver: 1 Available, 2 SignedIn, 3 UnAvailable, 4 SigningOut.
     */
    public static final class SwitchMaps {
        /**
         * Sized by the enum and indexed by ordinal; a state not listed keeps 0.
         */
        public static final int[] ACCOUNT_STATE = new int[AccountState.values().length];

        static {
            ACCOUNT_STATE[AccountState.Available.ordinal()] = 1;
            ACCOUNT_STATE[AccountState.SignedIn.ordinal()] = 2;
            ACCOUNT_STATE[AccountState.UnAvailable.ordinal()] = 3;
            ACCOUNT_STATE[AccountState.SigningOut.ordinal()] = 4;
        }
    }
}

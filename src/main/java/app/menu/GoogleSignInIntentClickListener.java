/*
 * Starts the Google sign-in screen from the menu. It picks a sign-in intent from the sign-in
 * client's implementation kind and then launches it for a result.
 */
package app.menu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.ixreza.batak.MenuActivity;

import auth.AuthClient;

import common.Checks;

import signin.SignInIntents;

public final class GoogleSignInIntentClickListener implements View.OnClickListener {
    public final MenuActivity activity;

    public GoogleSignInIntentClickListener(MenuActivity menuActivity) {
        this.activity = menuActivity;
    }

    @Override
    public final void onClick(View view) {
        MenuActivity menuActivity = this.activity;
        Checks.requireParam(menuActivity, "this$0");
        // The client must already be set on the context engine when the click arrives; if it is
        // null, Checks.missing is called instead of building an intent.
        AuthClient client = menuActivity.getContextEngine().googleSignInClient;
        if (client == null) {
            Checks.missing("googleSignInClient");
            throw null;
        }
        Context context = client.context;
        // The implementation kind is 1-based; 0 is not a valid value
        int implementation = client.implementation();
        // This turns the kind into a zero-based index. For example, kind 3 gives index 2 and the
        // fallback intent with the APPAUTH action, and kind 4 gives index 3 and the plain intent.
        // Any other nonzero kind, such as 1, gets the NO_IMPL action.
        int index = implementation - 1;
        if (implementation == 0) {
            throw null;
        }
        Intent intent;
        if (index != 2) {
            if (index != 3) {
                GoogleSignInOptions options = client.options;
                SignInIntents.LOGGER.log("getNoImplementationSignInIntent()");
                intent = SignInIntents.createIntent(context, options);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
            } else {
                intent = SignInIntents.createIntent(context, client.options);
            }
        } else {
            GoogleSignInOptions options = client.options;
            SignInIntents.LOGGER.log("getFallbackSignInIntent()");
            intent = SignInIntents.createIntent(context, options);
            intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        }
        // Android returns the result to the activity's onActivityResult with this request code.
        menuActivity.startActivityForResult(intent, 9001);
    }
}

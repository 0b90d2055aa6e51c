package signin;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In's sign-in intent helper (the sign-in service needs Google Play
 * services and Google's servers, which this host lacks, and the code names internals of
 * play-services-auth that no published version exposes under those names). The sign-in intent is a
 * plain Intent; its result carries the account in the EXTRA_ACCOUNT extra.
 */
public final class SignInIntents {
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";
    public static final Logger LOGGER = new Logger();

    /**
     * Context and options are ignored here; Google Sign-In's intent carries the options.
     */
    public static Intent createIntent(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : (GoogleSignInAccount) data.getParcelableExtra(EXTRA_ACCOUNT);
        if (account == null) {
            // Always INTERNAL_ERROR here; Google Sign-In reports the result's own status, such as
            // cancellation.
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR)));
        }
        return Tasks.forResult(account);
    }

    /**
     * Debug log of the intent chosen.
     */
    public static final class Logger {
        public void log(String message) {
            Log.d("SignInIntents", message);
        }
    }
}

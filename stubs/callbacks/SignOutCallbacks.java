package callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Stand-in for the sign-out failure callback (play-services-auth is not served): it logs the
 * failure.
 */
public final class SignOutCallbacks implements OnFailureListener {
    public static final SignOutCallbacks INSTANCE = new SignOutCallbacks();

    @Override
    public void onFailure(Exception e) {
        Log.w("SignOut", "Sign-out failed", e);
    }
}

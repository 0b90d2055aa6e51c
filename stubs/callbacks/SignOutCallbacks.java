package callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Stand-in for the sign-out failure callback (the sign-in service needs Google Play services and
 * Google's servers, which this host lacks, and the code names internals of play-services-auth that
 * no published version exposes under those names): it logs the failure.
 */
public final class SignOutCallbacks implements OnFailureListener {
    public static final SignOutCallbacks INSTANCE = new SignOutCallbacks();

    @Override
    public void onFailure(Exception e) {
        Log.w("SignOut", "Sign-out failed", e);
    }
}

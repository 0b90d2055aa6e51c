package auth;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In's GoogleSignInClient (the sign-in service needs Google Play services
 * and Google's servers, which this host lacks, and the code names internals of play-services-auth
 * that no published version exposes under those names). Its implementation kind is 4, the plain
 * sign-in intent; sign-out completes at once.
 */
public final class AuthClient {
    public final Context context;
    public final GoogleSignInOptions options;

    public AuthClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public int implementation() {
        return 4;
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}

/*
 * Built once from a Context, it gives the rest of the app one sign-in client made with the games
 * sign-in options, and two Signals to observe: the sign-in state, which starts as Available, and
 * the account. @JvmField lets Java read them as plain fields.
 */
package core

import android.content.Context
import app.signal.Signal
import auth.AuthClient
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import engines.AccountState

/**
 * Holds the Google sign-in client, the sign-in state and the signed-in account (null when signed
 * out).
 */
class ContextEngine(context: Context) {

    @JvmField val googleSignInClient = AuthClient(context, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
    @JvmField val signInState = Signal<AccountState>(AccountState.Available)
    @JvmField val account = Signal<GoogleSignInAccount?>()
}

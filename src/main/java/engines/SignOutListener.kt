/*
 * The account is posted as null first and the state as Available second; a failed sign-out posts
 * neither.
 */
package engines

import com.google.android.gms.tasks.OnSuccessListener
import core.ContextEngine

/**
 * Clears the account once sign-out succeeds, so the sign-in view shows again.
 */
class SignOutListener(val engine: ContextEngine) : OnSuccessListener<Void?> {

    override fun onSuccess(result: Void?) {
        engine.account.post(null)
        engine.signInState.post(AccountState.Available)
    }
}

/*
 * Enumerates the sign-in lifecycle states an account can report.
 */
package engines

enum class AccountState {
    UnAvailable,
    Available,
    SignedIn,
    SigningOut,
}

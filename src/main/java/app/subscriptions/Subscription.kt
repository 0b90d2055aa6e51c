/*
 * A single-method interface, so a lambda can serve as the cancel action.
 */
package app.subscriptions

/**
 * Returned by Signal.subscribe; cancel stops the listener from hearing further values.
 */
fun interface Subscription {
    fun cancel()
}

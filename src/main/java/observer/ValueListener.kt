/*
 * A fun interface, so Kotlin callers can pass a lambda; values arrive as Any? and must be cast.
 */
package observer

/**
 * Told each value a Signal posts.
 */
fun interface ValueListener {
    fun onChanged(value: Any?)
}

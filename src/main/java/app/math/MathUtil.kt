/*
 * Integer helpers whose remainders stay non-negative.
 */
package app.math

object MathUtil {

    /**
     * Remainder of a by a positive b, kept in 0 until b: mod(-1, 4) is 3.
     */
    fun mod(a: Int, b: Int): Int {
        // Kotlin's % keeps the sign of a, so a negative remainder is lifted by adding b once.
        val m = a % b
        return if (m >= 0) m else m + b
    }
}

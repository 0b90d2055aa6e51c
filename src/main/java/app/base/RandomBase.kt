/*
 * Turns a subclass's Random into int values; each value() call draws a fresh nextInt over the full
 * int range, negatives included.
 */
package app.base

import java.util.Random

/**
 * Draws each value from the java.util.Random a subclass supplies.
 */
abstract class RandomBase : LazyValue() {

    abstract fun getRandom(): Random

    override fun value(): Int = getRandom().nextInt()
}

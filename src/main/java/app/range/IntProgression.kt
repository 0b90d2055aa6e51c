/*
 * An iterable arithmetic sequence running from first toward last in fixed steps.
 * getProgressionLastElement trims last to a value the steps reach, and IntProgressionIterator
 * walks the sequence.
 */
package app.range

import app.math.MathUtil

open class IntProgression(first: Int, last: Int, val step: Int) : Iterable<Int> {
    /**
     * This block runs before last is computed, so a zero step never reaches the throwing branch of
     * getProgressionLastElement.
     */
    init {
        if (step == 0) throw kotlin.IllegalArgumentException("Step must be non-zero.")
        if (step == Int.MIN_VALUE) throw kotlin.IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    val first = first;
    val last: Int = getProgressionLastElement(
        first,
        last,
        step
    )

    override fun iterator(): Iterator<Int> =
        IntProgressionIterator(
            first,
            last,
            step
        )
}

internal fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw kotlin.IllegalArgumentException("Step is zero.")
}

private fun differenceModulo(a: Int, b: Int, c: Int): Int {
    return MathUtil.mod(MathUtil.mod(a, c) - MathUtil.mod(b, c), c)
}

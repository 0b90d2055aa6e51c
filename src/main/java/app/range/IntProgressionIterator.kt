/*
 * Yields the values from first up to exactly last, then stops.
 */
package app.range

class IntProgressionIterator(first: Int, private val last: Int, private val step: Int) : IntIterator() {
    var hasMore = if (step > 0) first <= last else first >= last;
    var next = if (hasMore) first else last;

    /**
     * Example: first 1, last 7, step 3 returns 1, 4 and 7; an empty progression throws on the
     * first call.
     */
    override fun nextInt(): Int {
        var value = next;
        if (value == last) {
            if (!hasMore) throw kotlin.NoSuchElementException();
            hasMore = false;
        } else {
            next = value + step
        }
        return value
    }

    override fun hasNext(): Boolean {
        return hasMore;
    }
}

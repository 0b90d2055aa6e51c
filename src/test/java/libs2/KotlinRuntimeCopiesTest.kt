/*
 * Checks that LazyValue's DEFAULT and EMPTY sources vary across 20 draws, and that IntRange
 * includes both of its ends and treats every empty range as equal to EMPTY, hash code included.
 */
package libs2

import app.base.LazyValue
import app.range.IntRange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric, because the value source reads the Android version
@RunWith(RobolectricTestRunner::class)
class KotlinRuntimeCopiesTest {

    @Test
    fun defaultValueSourceGivesVaryingNumbers() {
        val values = List(20) { LazyValue.DEFAULT.value() }
        assertTrue(values.toSet().size > 1)
        // EMPTY, built before DEFAULT, still draws from it.
        assertTrue(List(20) { LazyValue.EMPTY.value() }.toSet().size > 1)
    }

    @Test
    fun rangeIteratesToItsLastAndEmptyRangesAreEqual() {
        val range = IntRange(3, 6)
        assertEquals(listOf(3, 4, 5, 6), range.toList())
        assertEquals(6, range.last)
        // A first value above the last, as 5 is above 1, leaves the range empty.
        assertEquals(emptyList<Int>(), IntRange(5, 1).toList())
        assertEquals(IntRange.EMPTY, IntRange(5, 1))
        // Equal objects need equal hash codes, so every empty range must hash alike.
        assertEquals(IntRange.EMPTY.hashCode(), IntRange(5, 1).hashCode())
    }
}

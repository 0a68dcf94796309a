/*
 * Checks unsigned iterators built from signed arguments; in every case here the first value is the
 * type's maximum. The first argument, read as unsigned, is the last value and the second is the
 * step, so (-3, -1) gives MAX, MAX-1, MAX-2. A positive step yields MAX alone when the last value
 * is MAX, and nothing when it is 5.
 */
package app.range

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class UnsignedRangeIteratorTest {

    @Test
    fun negativeStepWalksDownFromMaxToLast() {
        val values = UIntRangeIterator(-3, -1).asSequence().toList()
        assertEquals(listOf(UInt.MAX_VALUE, UInt.MAX_VALUE - 1u, UInt.MAX_VALUE - 2u), values)
    }

    @Test
    fun positiveStepEndingAtMaxGivesOneValue() {
        val iterator = ULongRangeIterator(-1L, 1L)
        assertEquals(ULong.MAX_VALUE, iterator.next())
        assertFalse(iterator.hasNext())
    }

    @Test(expected = NoSuchElementException::class)
    fun positiveStepBelowMaxIsEmpty() {
        val iterator = UIntRangeIterator(5, 1)
        assertFalse(iterator.hasNext())
        iterator.next()
    }

    @Test(expected = NoSuchElementException::class)
    fun nextPastTheEndThrows() {
        val iterator = ULongRangeIterator(-2L, -1L)
        // (-2, -1) yields MAX and then MAX-1, so the third next has nothing left and must throw.
        iterator.next()
        iterator.next()
        iterator.next()
    }
}

/*
 * Yields unsigned values from the top of the ULong range by adding step until the value equals
 * last, then stops; hasNext is false from the start when the range is empty.
 */
package app.range

import java.util.NoSuchElementException

// Steps through unsigned longs starting at ULong.MAX_VALUE and ending at last.
class ULongRangeIterator(
    last: Long,
    step: Long
) : Iterator<ULong> {

    val stepValue: Long = step
    val lastValue: Long = last
    /**
     * Nothing exceeds ULong.MAX_VALUE, so a positive step gives a non-empty range only when last
     * is -1L; a zero or negative step always does.
     */
    var inRange: Boolean =
        if (step > 0) ULong.MAX_VALUE <= last.toULong()
        else ULong.MAX_VALUE >= last.toULong()
    /**
     * -1L has the same bits as ULong.MAX_VALUE.
     */
    var next: Long = if (inRange) -1L else last

    override fun hasNext(): Boolean = inRange

    override fun next(): ULong {
        val value = next
        // The iteration ends only on an exact match with last, and any call after the final
        // element throws NoSuchElementException.
        if (value == lastValue) {
            if (!this.inRange) {
                throw NoSuchElementException()
            }
            inRange = false
        } else {
            next = stepValue + value
        }
        return value.toULong()
    }
}

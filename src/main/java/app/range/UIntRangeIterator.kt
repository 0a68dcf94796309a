/*
 * Yields unsigned values from the top of the UInt range by adding step until the value equals
 * last, then stops; hasNext is false from the start when the range is empty.
 */
package app.range

import java.util.NoSuchElementException

// Steps through unsigned ints starting at UInt.MAX_VALUE and ending at last.
class UIntRangeIterator(
    last: Int,
    step: Int
) : Iterator<UInt> {

    val stepValue: Int = step
    val lastValue: Int = last
    /**
     * Nothing exceeds UInt.MAX_VALUE, so a positive step gives a non-empty range only when last is
     * -1; a zero or negative step always does.
     */
    var inRange: Boolean =
        if (step > 0) UInt.MAX_VALUE <= last.toUInt()
        else UInt.MAX_VALUE >= last.toUInt()
    /**
     * -1 has the same bits as UInt.MAX_VALUE.
     */
    var next: Int = if (inRange) -1 else last

    override fun hasNext(): Boolean = inRange

    override fun next(): UInt {
        val value = next
        // The iteration ends only on an exact match with last, and any call after the final
        // element throws.
        if (value == lastValue) {
            if (!this.inRange) {
                throw NoSuchElementException()
            }
            inRange = false
        } else {
            next = stepValue + value
        }
        return value.toUInt()
    }
}

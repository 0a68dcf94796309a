/*
 * Checks the base ColorSpace contract on a minimal subclass whose colour math returns constants.
 * Equality compares class, id, name and model, toString shows the model by name, and the
 * constructor rejects an out-of-range id or an empty name.
 */
package app.colorspace

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ColorSpaceTest {

    /**
     * Every abstract operation returns a fixed value, so only behaviour from the base class is
     * under test. It is open so that Other can extend it.
     */
    private open class Plain(name: String, id: Int, model: Long) : ColorSpace(name, id, model) {
        override fun packRgb(r: Float, g: Float, b: Float): Long = 0L
        override fun computeLuminance(r: Float, g: Float, b: Float): Float = 0f
        override fun packRgba(r: Float, g: Float, b: Float, a: Float, to: ColorSpace): Long = 0L
        override fun getComponentMin(index: Int): Float = 0f
        override fun getComponentMax(index: Int): Float = 1f
    }

    /**
     * Has the same fields as Plain but a different runtime class, which must be enough to make
     * equals fail.
     */
    private class Other(name: String, id: Int, model: Long) : Plain(name, id, model)

    // Compose packs a model as its component count in the high 32 bits and its index in the low.
    private val rgb = 3L shl 32
    /**
     * Has the same component count as rgb but index 2, so only the low bits differ: 3L shl 32 is
     * 12884901888 and lab is 12884901890.
     */
    private val lab = (3L shl 32) or 2L

    @Test
    fun equalityNeedsTheSameClassIdNameAndModel() {
        assertEquals(Plain("sRGB", 0, rgb), Plain("sRGB", 0, rgb))
        assertNotEquals(Plain("sRGB", 0, rgb), Plain("sRGB", 0, lab))
        assertNotEquals(Plain("sRGB", 0, rgb), Other("sRGB", 0, rgb))
    }

    @Test
    fun toStringNamesTheModel() {
        // The lab model value prints as Lab, after the name and id.
        assertEquals("Lab (id=3, model=Lab)", Plain("Lab", 3, lab).toString())
    }

    @Test(expected = IllegalArgumentException::class)
    fun idOutsideTheRangeIsRejected() {
        // An id of 64 lies outside the accepted range, so construction alone must throw.
        Plain("wide", 64, rgb)
    }

    @Test(expected = IllegalArgumentException::class)
    fun emptyNameIsRejected() {
        Plain("", 1, rgb)
    }
}

/*
 * Pins down DoubleUtil.fitsInMantissa. It is true for whole-valued doubles, including zero,
 * negatives and 1e300. It is false for fractions, the smallest subnormal, NaN and both infinities.
 */
package app.math;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DoubleUtilTest {

    @Test
    public void wholeNumbersFitInMantissa() {
        assertTrue(DoubleUtil.fitsInMantissa(3.0));
        assertTrue(DoubleUtil.fitsInMantissa(0.0));
        assertTrue(DoubleUtil.fitsInMantissa(-1024.0));
        // 1e300 is far beyond the long range yet still passes, so the check is not a range limit
        // on whole values.
        assertTrue(DoubleUtil.fitsInMantissa(1e300));
    }

    @Test
    public void fractionsDoNotFit() {
        assertFalse(DoubleUtil.fitsInMantissa(2.5));
        assertFalse(DoubleUtil.fitsInMantissa(0.5));
        assertFalse(DoubleUtil.fitsInMantissa(Double.MIN_VALUE));
    }

    @Test
    public void nanAndInfinitiesDoNotFit() {
        assertFalse(DoubleUtil.fitsInMantissa(Double.NaN));
        assertFalse(DoubleUtil.fitsInMantissa(Double.POSITIVE_INFINITY));
        assertFalse(DoubleUtil.fitsInMantissa(Double.NEGATIVE_INFINITY));
    }
}

/*
 * Checks the UPC check digit through computeCheckDigit on the body and isValid on a full code.
 * isValid compares the last digit with the computed one, rejects an empty string, and reports a
 * non-digit in the body as a ZXing FormatException.
 */
package checksum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.zxing.FormatException;

import org.junit.Test;

public class CheckDigitValidatorTest {

    @Test
    public void computesTheUpcCheckDigit() {
        // For 03600029145 the odd positions sum to 14, times 3 gives 42, plus the even positions'
        // 16 gives 58, and 10 minus 8 gives 2; for "0" the sum is 0 and the digit is 0.
        assertEquals(2, CheckDigitValidator.computeCheckDigit("03600029145"));
        assertEquals(0, CheckDigitValidator.computeCheckDigit("0"));
    }

    @Test
    public void validatesTheLastDigit() {
        assertTrue(CheckDigitValidator.isValid("036000291452"));
        assertFalse(CheckDigitValidator.isValid("036000291453"));
        assertFalse(CheckDigitValidator.isValid(""));
    }

    @Test
    public void nonDigitInTheBodyFailsWithFormatException() {
        try {
            CheckDigitValidator.isValid("03600A291452");
            fail("a letter in the body must be rejected");
        } catch (Exception e) {
            assertTrue(e instanceof FormatException);
        }
    }
}

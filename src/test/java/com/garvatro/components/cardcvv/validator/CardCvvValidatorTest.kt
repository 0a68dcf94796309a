/*
 * Checks CardCvvValidator, whose supported lengths are 3 and 4. By default it accepts both, a
 * requested set is narrowed to the supported lengths, and if none is supported both apply again.
 * cardCvvLengthsFor joins the lengths of two schemes, skips a null one, and gives both lengths
 * when both are null.
 */
package com.garvatro.components.cardcvv.validator

import com.garvatro.components.ui.model.CardScheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CardCvvValidatorTest {

    @Test
    fun acceptsThreeOrFourDigitsByDefault() {
        val validator = CardCvvValidator()
        assertTrue(validator.isValid("123"))
        assertTrue(validator.isValid("1234"))
        assertFalse(validator.isValid("12"))
        assertFalse(validator.isValid("12345"))
        assertFalse(validator.isValid("12a"))
    }

    @Test
    fun keepsOnlySupportedRequestedLengths() {
        // 6 is unsupported, so {4, 6} narrows to {4} and a three-digit CVV is rejected.
        val validator = CardCvvValidator(setOf(4, 6))
        assertEquals(setOf(4), validator.allowedLengths)
        assertFalse(validator.isValid("123"))
        assertTrue(validator.isValid("1234"))
    }

    @Test
    fun fallsBackToAllSupportedLengthsWhenNoneRequestedIsSupported() {
        assertEquals(setOf(3, 4), CardCvvValidator(setOf(5)).allowedLengths)
    }

    @Test
    fun lengthsForSchemesJoinBothAndFallBackToUnknown() {
        assertEquals(setOf(3, 4), cardCvvLengthsFor(CardScheme.VISA, CardScheme.AMERICAN_EXPRESS))
        assertEquals(setOf(4), cardCvvLengthsFor(null, CardScheme.AMERICAN_EXPRESS))
        assertEquals(setOf(3, 4), cardCvvLengthsFor(null, null))
    }
}

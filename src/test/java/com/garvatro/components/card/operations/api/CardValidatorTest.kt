/*
 * Checks CardValidator with the current month fixed at December 2026 by its constructor lambda. A
 * card number needs digits (spaces allowed), a length its scheme accepts and a passing checksum.
 * An expiry date needs a real month and a two- or four-digit year not before the fixed month. CVV
 * length follows the scheme.
 */
package com.garvatro.components.card.operations.api

import com.garvatro.components.card.operations.model.ExpiryDate
import com.garvatro.components.interfaces.operations.ValidationResult
import com.garvatro.components.ui.model.CardScheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.YearMonth

class CardValidatorTest {
    /**
     * With the month fixed, 12/26 is the current month and passes, while 11/26 is already past.
     */
    private val validator = CardValidator { YearMonth.of(2026, 12) }

    /**
     * Casting to Failure makes a test fail with ClassCastException if validation unexpectedly
     * succeeded.
     */
    private fun ValidationResult<*>.code() = (this as ValidationResult.Failure).error.message

    @Test
    fun cardNumberNeedsDigitsASchemeLengthAndTheChecksum() {
        assertEquals(CardScheme.VISA, (validator.validateCardNumber("4242 4242 4242 4242") as ValidationResult.Success).value)
        // Hyphens are not skipped the way spaces are, so this otherwise valid number is refused.
        assertEquals(CardValidator.INVALID_CARD_NUMBER, validator.validateCardNumber("4242-4242-4242-4242").code())
        // Passes the checksum, but Visa takes no 12-digit number.
        assertEquals(CardValidator.INVALID_CARD_NUMBER, validator.validateCardNumber("424242424242").code())
        assertEquals(CardValidator.INVALID_CARD_NUMBER, validator.validateCardNumber("").code())
    }

    @Test
    fun expiryDateMustBeCompleteAndNotPast() {
        // A two-digit year is read within the 2000s, so "26" becomes 2026.
        assertEquals(ExpiryDate(12, 2026), (validator.validateExpiryDate("12", "26") as ValidationResult.Success).value)
        assertEquals(ExpiryDate(1, 2030), (validator.validateExpiryDate("01", "2030") as ValidationResult.Success).value)
        assertEquals(CardValidator.INCOMPLETE_EXPIRY_DATE, validator.validateExpiryDate("12", "2").code())
        assertEquals(CardValidator.INVALID_EXPIRY_DATE, validator.validateExpiryDate("11", "26").code())
        // Month 13 does not exist, so the date is invalid even with a future year.
        assertEquals(CardValidator.INVALID_EXPIRY_DATE, validator.validateExpiryDate("13", "30").code())
    }

    @Test
    fun cvvLengthFollowsTheScheme() {
        assertTrue(validator.validateCvv("1234", CardScheme.AMERICAN_EXPRESS) is ValidationResult.Success)
        // AMERICAN_EXPRESS accepts four digits but not three, VISA refuses four, and a letter
        // fails regardless of length.
        assertEquals(CardValidator.INVALID_CVV, validator.validateCvv("123", CardScheme.AMERICAN_EXPRESS).code())
        assertEquals(CardValidator.INVALID_CVV, validator.validateCvv("1234", CardScheme.VISA).code())
        assertEquals(CardValidator.INVALID_CVV, validator.validateCvv("12a", CardScheme.VISA).code())
    }
}

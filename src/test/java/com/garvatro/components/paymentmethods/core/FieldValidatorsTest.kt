/*
 * Checks the form field validators: each returns its own message for a rejected value and null for
 * an accepted one.
 */
package com.garvatro.components.paymentmethods.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FieldValidatorsTest {

    @Test
    fun requiredRejectsBlank() {
        assertEquals("required", Required("required").validate("  "))
        assertNull(Required("required").validate("a"))
    }

    @Test
    fun minLengthCountsTrimmedCharacters() {
        // Trimming decides this case: " ab " has four characters, but only two once trimmed, which
        // is below the minimum of 3.
        assertEquals("short", MinLength(3, "short").validate(" ab "))
        assertNull(MinLength(3, "short").validate("abc"))
    }

    @Test
    fun emailFormatLetsBlankPassAndRejectsMalformed() {
        // A blank address passes; only a non-blank malformed one is rejected.
        assertNull(EmailFormat("bad").validate(""))
        assertNull(EmailFormat("bad").validate("payer@shop.example"))
        assertEquals("bad", EmailFormat("bad").validate("payer@"))
    }

    @Test
    fun phoneFormatWantsSixToFifteenDigits() {
        // Surrounding spaces are trimmed and seven digits pass, while a leading plus or only five
        // digits fail.
        assertNull(PhoneFormat("bad").validate(" 0123456 "))
        assertEquals("bad", PhoneFormat("bad").validate("+123456"))
        assertEquals("bad", PhoneFormat("bad").validate("12345"))
    }

    @Test
    fun patternMatchesWholeValue() {
        val postcode = Pattern(Regex("\\d{5}"), "bad")
        assertNull(postcode.validate("12345"))
        assertEquals("bad", postcode.validate("1234a"))
        assertNull(postcode.validate(""))
    }
}

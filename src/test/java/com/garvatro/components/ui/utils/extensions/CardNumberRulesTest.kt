/*
 * Checks the card number rules: Luhn validity, scheme detection from a prefix, the lengths allowed
 * per scheme, CVV length, and mapping scheme names to CardScheme.
 */
package com.garvatro.components.ui.utils.extensions

import com.garvatro.components.ui.model.CardScheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CardNumberRulesTest {

    @Test
    fun luhnChecksumDecidesValidity() {
        // Luhn: doubling every second digit from the right turns each 4 into 8, so the sum is 8 ×
        // 8 + 8 × 2 = 80, a multiple of 10; ending in 1 gives 79. Spaces make the number fail.
        assertTrue("4242424242424242".isLuhnValid())
        assertFalse("4242424242424241".isLuhnValid())
        assertFalse("4242 4242 4242 4242".isLuhnValid())
    }

    @Test
    fun detectsSchemeFromPrefix() {
        assertEquals(CardScheme.VISA, CardScheme.detectScheme("4111"))
        assertEquals(CardScheme.MASTERCARD, CardScheme.detectScheme("5500"))
        assertEquals(CardScheme.MASTERCARD, CardScheme.detectScheme("2221"))
        assertEquals(CardScheme.AMERICAN_EXPRESS, CardScheme.detectScheme("3714"))
        // 622126 and 6200 share the prefix 62 yet map to Discover and UnionPay, so detection looks
        // past the first two digits.
        assertEquals(CardScheme.DISCOVER, CardScheme.detectScheme("622126"))
        assertEquals(CardScheme.UNION_PAY, CardScheme.detectScheme("6200"))
        assertEquals(CardScheme.UNKNOWN, CardScheme.detectScheme("9999"))
    }

    @Test
    fun knownSchemeNeedsOneOfItsLengths() {
        assertTrue("4242424242424242".matchesKnownCardScheme())
        // Both of these numbers pass Luhn: the 14-digit Visa fails on length, and 9999999999999995
        // fails on its unknown prefix.
        assertFalse("42424242424242".matchesKnownCardScheme())
        assertFalse("9999999999999995".matchesKnownCardScheme())
    }

    @Test
    fun cvvMustBeDigitsOfAnAllowedLength() {
        assertTrue("1234".isValidCvv(setOf(4)))
        assertFalse("123".isValidCvv(setOf(4)))
        assertFalse("".isValidCvv(setOf(3, 4)))
    }

    @Test
    fun schemeNamesMapToSchemes() {
        assertEquals(CardScheme.AMERICAN_EXPRESS, "American Express".toCardScheme())
        assertEquals(CardScheme.UNION_PAY, "ChinaUnionPay".toCardScheme())
        assertEquals(CardScheme.CARTES_BANCAIRES, "cartes_bancaires".normalizeSchemeName().toCardScheme())
        assertNull("Store card".toCardScheme())
        assertNull(CardScheme.UNKNOWN.displayName())
    }
}

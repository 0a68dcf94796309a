/*
 * Runs CountryPickerViewModel.filter over the supported countries with an English locale, matching
 * on country names, dialing codes and ISO codes.
 */
package com.garvatro.components.ui.country

import com.garvatro.components.rememberme.utils.Constants
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The country picker's search over the remember-me countries.
 */
class CountryPickerFilterTest {
    private val countries = Constants.SUPPORTED_COUNTRIES

    @Test
    fun searchByNameKeepsTheMatchingCountries() {
        // Leading spaces are ignored and the name match is case-insensitive and partial, which
        // leaves only GB.
        val found = CountryPickerViewModel.filter(countries, "  united king", Locale.ENGLISH)
        assertEquals(listOf("GB"), found.map { it.iso3166Alpha2 })
    }

    @Test
    fun searchByDialingCodeMatchesTheCodesStart() {
        // The leading plus is dropped and the digits must match the start of each dialing code, so
        // 971 is kept.
        val found = CountryPickerViewModel.filter(countries, "+97", Locale.ENGLISH).map { it.dialingCode }
        assertTrue(found.isNotEmpty())
        assertTrue(found.all { it.startsWith("97") })
        assertTrue("971" in found)
    }

    @Test
    fun searchByIsoCodeAndBlankSearch() {
        assertTrue(CountryPickerViewModel.filter(countries, "ae", Locale.ENGLISH).any { it.iso3166Alpha2 == "AE" })
        // A blank search returns a list equal to the input.
        assertEquals(countries, CountryPickerViewModel.filter(countries, "   ", Locale.ENGLISH))
    }
}

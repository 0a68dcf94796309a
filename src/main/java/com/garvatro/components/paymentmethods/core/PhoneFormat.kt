package com.garvatro.components.paymentmethods.core

import kotlin.text.Regex

/**
 * Validates phone numbers according to a basic phone format.
 */
public class PhoneFormat(
    private val errorMessage: String,
    private val regex: Regex = defaultRegex,
) : FieldValidator {
    override fun validate(value: String): String? {
        if (value.isBlank()) return null
        // Blank input passes. Only outer whitespace is trimmed, so " 0123456 " passes but
        // "+123456" or "012 3456" fails.
        return if (regex.matches(value.trim())) null else errorMessage
    }

    private companion object {
        /**
         * Default phone format.
         * Requires 6 to 15 digits (no + or separators).
         */
        val defaultRegex = "^\\d{6,15}$".toRegex()
    }
}

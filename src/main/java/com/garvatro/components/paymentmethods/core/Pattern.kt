package com.garvatro.components.paymentmethods.core

import kotlin.text.Regex

/**
 * Validates that the value matches the provided regular expression.
 */
public class Pattern(
    private val regex: Regex,
    private val errorMessage: String,
) : FieldValidator {
    /**
     * Blank input passes, so pair this with Required when the field is mandatory.
     */
    override fun validate(value: String): String? =
        if (value.isBlank() || regex.matches(value)) null else errorMessage
}

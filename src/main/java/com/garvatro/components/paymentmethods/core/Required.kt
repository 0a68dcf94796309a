package com.garvatro.components.paymentmethods.core

/**
 * Validates that the value is not blank.
 */
public class Required(
    private val errorMessage: String,
) : FieldValidator {
    /**
     * Whitespace-only input counts as empty and returns the error message.
     */
    override fun validate(value: String): String? =
        if (value.isBlank()) errorMessage else null
}

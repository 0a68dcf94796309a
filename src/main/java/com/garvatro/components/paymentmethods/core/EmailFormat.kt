package com.garvatro.components.paymentmethods.core

import androidx.core.util.PatternsCompat

/**
 * Built-in: email-address format check using [PatternsCompat.EMAIL_ADDRESS].
 *
 * Only returns an error when the value is non-blank AND fails the email pattern, so that
 * blank values pass this validator.
 *
 * @param errorMessage Message to surface when the address is not a valid email.
 */
class EmailFormat(private val errorMessage: String) : FieldValidator {
    /**
     * Blank values pass, so a required email field also needs a validator that rejects blank
     * input, such as MinLength.
     */
    override fun validate(value: String): String? =
        if (value.isNotBlank() && !PatternsCompat.EMAIL_ADDRESS.matcher(value).matches()) errorMessage else null
}

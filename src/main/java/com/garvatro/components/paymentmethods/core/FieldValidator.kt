package com.garvatro.components.paymentmethods.core

/**
 * Validates a single field's raw string value.
 * Returns `null` when the value is valid, or the error message string when it is not.
 */
fun interface FieldValidator {
    /**
     * Null means the value is valid. A non-null result is the message to show.
     */
    fun validate(value: String): String?
}

package com.garvatro.components.paymentmethods.core

/**
 * Built-in: minimum character length check.
 *
 * @param min  Minimum number of characters required after trimming leading/trailing whitespace.
 * @param errorMessage Message to surface when the value is too short.
 */
class MinLength(
    private val min: Int,
    private val errorMessage: String
) : FieldValidator {
    /**
     * Whitespace around the value is not counted. With min = 3, " ab " trims to "ab" (2 chars) and
     * fails. A min of 0 or less always passes.
     */
    override fun validate(value: String): String? =
        if (value.trim().length < min) errorMessage else null
}

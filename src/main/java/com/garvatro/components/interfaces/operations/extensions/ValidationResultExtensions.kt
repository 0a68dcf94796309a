package com.garvatro.components.interfaces.operations.extensions

import com.garvatro.components.interfaces.operations.ValidationResult

/**
 * Checks if the [ValidationResult] is a [ValidationResult.Success] instance.
 *
 * @return `true` if the validation result represents a success, `false` if it represents a failure
 *
 * @see ValidationResult.Success
 */

fun ValidationResult<*>.isValid() = this is ValidationResult.Success

/*
 * Models a validation outcome as either a wrapped non-null value or a BaseOperationsError failure.
 */
package com.garvatro.components.interfaces.operations

import com.garvatro.components.interfaces.error.model.BaseOperationsError

sealed class ValidationResult<out S> {
    class Success<out S : Any>(val value: S) : ValidationResult<S>()
    class Failure(val error: BaseOperationsError) : ValidationResult<Nothing>()
}

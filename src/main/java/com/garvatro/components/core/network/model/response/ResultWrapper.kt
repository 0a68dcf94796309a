/*
 * Carries either the data from a successful call or an error described by a code, a message, an
 * error class and an optional HTTP status. Error extends ResultWrapper<Nothing>, so covariance
 * lets it stand in for any ResultWrapper<T>.
 */
package com.garvatro.components.core.network.model.response

import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode

import kotlin.reflect.KClass

internal sealed class ResultWrapper <out T> {
    data class Success<out T>(val data: T) : ResultWrapper<T>()

    data class Error(
        val code: CheckoutErrorCode,
        val message: String,
        val checkoutErrorClass: KClass<out CheckoutError>,
        val httpStatusCode: Int?,
        val stacktrace: List<StackTraceElement>? = null,
        val errorResponse: ErrorResponse? = null,
    ) : ResultWrapper<Nothing>()
}

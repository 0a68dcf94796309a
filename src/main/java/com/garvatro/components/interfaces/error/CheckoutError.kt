package com.garvatro.components.interfaces.error

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * An error the components report through onError and the logger: a message, its code and where
 * it happened.
 */
@CkoPublicApi
sealed class CheckoutError(
    val message: String,
    val code: CheckoutErrorCode,
    open val details: CheckoutErrorDetails,
) {

    class Integration(
        message: String,
        errorCode: CheckoutErrorCode,
        override val details: CheckoutErrorDetails.Integration,
    ) : CheckoutError(message, errorCode, details)

    class Submit(
        message: String,
        errorCode: CheckoutErrorCode,
        errorDetails: CheckoutErrorDetails.Submit,
    ) : CheckoutError(message, errorCode, errorDetails)

    class Request(
        message: String,
        errorCode: CheckoutErrorCode,
        errorDetails: CheckoutErrorDetails.Request,
    ) : CheckoutError(message, errorCode, errorDetails)
}

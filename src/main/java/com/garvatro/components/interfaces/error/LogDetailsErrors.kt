package com.garvatro.components.interfaces.error

import com.garvatro.components.interfaces.insight.LogDetails

/**
 * The error a component reports when asked for something its payment method can't do (tokenize a
 * redirect method, say), with the sessions of these log details.
 */
fun LogDetails.toMethodNotSupportedError(): CheckoutError = CheckoutError.Integration(
    "Method is not supported by the ${componentName} component.",
    CheckoutErrorCode.COMPONENT_INVALID,
    CheckoutErrorDetails.Integration(paymentSessionId, mobileSessionId, null),
)

/** The details of a failed request, naming the sessions of these log details. */
fun LogDetails.toRequestErrorDetails(): CheckoutErrorDetails.Request =
    CheckoutErrorDetails.Request(paymentSessionId, mobileSessionId, null)

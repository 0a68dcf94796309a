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

/**
 * The details of a failed request, naming the sessions of these log details, with what the server
 * said of it when known.
 */
fun LogDetails.toRequestErrorDetails(
    message: String? = null,
    requiredFields: List<String>? = null,
    fallBackType: String? = null,
    statusCode: Int? = null,
): CheckoutErrorDetails.Request =
    CheckoutErrorDetails.Request(paymentSessionId, mobileSessionId, null, message, requiredFields, fallBackType, statusCode)

/** The method-not-supported error of a component, for callers inside the component. */
@JvmName("methodNotSupportedError")
fun toMethodNotSupportedError(logDetails: LogDetails): CheckoutError = logDetails.toMethodNotSupportedError()

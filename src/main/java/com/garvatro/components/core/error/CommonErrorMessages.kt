package com.garvatro.components.core.error

/**
 * The messages the components log for a payment context an alternative payment method asked for.
 */
internal object CommonErrorMessages {

    /** The payment service created no context: [declineReason] is its reason, when it gave one. */
    fun buildPaymentContextDeclinedErrorMessage(paymentMethod: String, declineReason: String?): String =
        "The payment context for $paymentMethod was declined" +
            (declineReason?.let { ": $it" } ?: ".")

    /** The request for the context failed before the payment service answered it. */
    fun buildPaymentContextRequestFailedErrorMessage(paymentMethod: String, requestErrorMessage: String): String =
        "The payment context request for $paymentMethod failed: $requestErrorMessage"
}

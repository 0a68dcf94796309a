package com.garvatro.components.interfaces.component

/**
 * Not sealed, so when-expressions over results need an else branch.
 */
interface ApmPaymentContextResult {

    data class Success(
        val contextId: String,
        val clientToken: String? = null
    ) : ApmPaymentContextResult {
        /** The created context's id, as the OTP flows name it. */
        val apmContext: String get() = contextId
    }

    data class Failure(
        val declineMessage: String,
        val declineReason: String? = null
    ) : ApmPaymentContextResult
}

package com.garvatro.components.interfaces.component

interface ApmPaymentContextHandler {

    /**
     * The result may be null as well as Success or Failure.
     */
    suspend operator fun invoke(apmType: String, fields: Map<String, Any?>): ApmPaymentContextResult?

    /**
     * Creates the payment context from a form's payload; a declined or missing context is thrown,
     * with the decline message when there is one.
     */
    suspend fun getApmPaymentContext(apmType: String, contextPayload: Map<String, Any?>): ApmPaymentContextResult.Success {
        return when (val result = invoke(apmType, contextPayload)) {
            is ApmPaymentContextResult.Success -> result
            is ApmPaymentContextResult.Failure -> throw IllegalStateException(result.declineMessage)
            else -> throw IllegalStateException("No payment context was created for $apmType")
        }
    }

    companion object {
        val noOp: ApmPaymentContextHandler get() = NoOpApmPaymentContextHandler
    }
}

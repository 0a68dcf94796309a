package com.garvatro.components.interfaces.component

interface ApmPaymentContextHandler {

    /**
     * The result may be null as well as Success or Failure.
     */
    suspend operator fun invoke(apmType: String, fields: Map<String, Any>): ApmPaymentContextResult?

    companion object {
        val noOp: ApmPaymentContextHandler get() = NoOpApmPaymentContextHandler
    }
}

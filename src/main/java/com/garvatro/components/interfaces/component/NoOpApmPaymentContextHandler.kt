package com.garvatro.components.interfaces.component

/**
 * The payment context handler used when none is given: it finds no payment context.
 */
internal object NoOpApmPaymentContextHandler : ApmPaymentContextHandler {
    override suspend fun invoke(apmType: String, fields: Map<String, Any?>): ApmPaymentContextResult? = null
}

package com.garvatro.components.core.risk

import com.garvatro.components.interfaces.insight.Logger
import com.garvatro.risk.Risk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Publishes the risk SDK's device data before a payment is submitted. The client is built on the
 * manager's scope ahead of the first payment; when it can't be built or publishing fails, the
 * payment goes on without a device session and the failure is logged.
 */
internal class RiskManager(
    private val logger: Logger,
    private val riskFactory: RiskFactory,
    private val scope: CoroutineScope,
) {
    private val buildLock = Mutex()

    /** The risk SDK's client, or null until it is built (or when building failed). */
    var risk: Risk? = null
        private set

    init {
        // Built ahead of the first payment so that it doesn't wait for the SDK.
        scope.launch { buildLock.withLock { if (risk == null) risk = buildRisk() } }
    }

    /** Publishes the device data for [cardToken] (null for a payment without a card token); the device session id or null. */
    suspend fun publishAndHandleRiskResult(cardToken: String?): String? {
        val client = buildLock.withLock { risk ?: buildRisk()?.also { risk = it } } ?: return null
        return runCatching { client.publishData(cardToken).deviceSessionId }
            .onFailure { logFailure("Risk data publishing failed", it) }
            .getOrNull()
    }

    private suspend fun buildRisk(): Risk? =
        riskFactory.build().onFailure { logFailure("Risk SDK could not be built", it) }.getOrNull()

    private fun logFailure(message: String, cause: Throwable) {
        logger.logError(message, RISK_ERROR_CODE, cause.message.orEmpty(), cause.stackTraceToString())
    }

    private companion object {
        const val RISK_ERROR_CODE = "risk_sdk_error"
    }
}

package com.garvatro.components.core

import com.garvatro.components.core.risk.RiskManager
import com.garvatro.risk.PublishDataResult
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes risk data through the risk SDK, if one is available.
 */
internal class RiskPublishDataLambda(
    private val riskManager: RiskManager,
    private val payload: String?,
) {
    suspend operator fun invoke(scope: CoroutineScope): PublishDataResult? {
        // Yields null and publishes nothing when riskManager.risk is null.
        return riskManager.risk?.publishData(payload)
    }
}

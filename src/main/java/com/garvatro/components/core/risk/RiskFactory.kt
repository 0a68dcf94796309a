package com.garvatro.components.core.risk

import com.garvatro.risk.Risk

/**
 * Builds the risk SDK's client. A failure is handed back in the [Result] for the caller to check.
 */
internal class RiskFactory {
    suspend fun build(): Result<Risk> = runCatching { Risk() }
}

/*
 * Sends events through sendLogsUseCase with publicKey and discards the outcome, whether it is a
 * success, an error or a thrown Exception.
 */
package com.garvatro.components.insight

import com.garvatro.components.insight.data.dto.Events
import com.garvatro.components.insight.network.model.InsightResult

internal suspend fun LoggerManager.sendLogs(events: Events) {
    try {
        // Both branches do nothing, so callers cannot tell success from error.
        when (val result = sendLogsUseCase(publicKey, events)) {
            is InsightResult.Error -> {
                // Handle error silently
            }

            is InsightResult.Success<*> -> {
                // Successfully sent
            }
        }
    } catch (e: Exception) {
        // Handle exception silently
    }
}

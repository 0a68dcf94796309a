/*
 * Sends one batch of log events with a public key, then maps the response's success flag to
 * Success or to an Error with its status code and message.
 */
package com.garvatro.components.insight.usecase

import com.garvatro.components.insight.data.dto.Events
import com.garvatro.components.insight.domain.repository.InsightRepository
import com.garvatro.components.insight.network.model.InsightResult

internal class SendLogsUseCase(
    private val repository: InsightRepository
) {
    suspend operator fun invoke(
        publicKey: String,
        body: Events
    ): InsightResult<Unit> {
        val response = repository.sendLogBatch(publicKey, body)
        // Exceptions thrown by the repository call are not caught here and reach the caller.
        return if (response.isSuccessful) {
            InsightResult.Success(Unit)
        } else {
            InsightResult.Error(response.code(), response.message())
        }
    }
}

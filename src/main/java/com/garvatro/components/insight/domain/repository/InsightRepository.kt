/*
 * Domain contract for sending an Events batch with a public key, returning the raw HTTP response.
 */
package com.garvatro.components.insight.domain.repository

import retrofit2.Response
import com.garvatro.components.insight.data.dto.Events

internal interface InsightRepository {
    suspend fun sendLogBatch(publicKey: String, body: Events): Response<Unit>
}

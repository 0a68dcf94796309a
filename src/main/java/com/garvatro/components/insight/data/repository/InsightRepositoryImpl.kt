/*
 * Forwards each repository call to the Retrofit API unchanged, so every header except
 * Authorization keeps the API's defaults.
 */
package com.garvatro.components.insight.data.repository

import retrofit2.Response
import com.garvatro.components.insight.data.dto.Events
import com.garvatro.components.insight.data.remote.InsightApi
import com.garvatro.components.insight.domain.repository.InsightRepository

internal class InsightRepositoryImpl(
    private val api: InsightApi
) : InsightRepository {
    override suspend fun sendLogBatch(publicKey: String, body: Events): Response<Unit> {
        // Named arguments are required because the defaulted header parameters come before
        // publicKey and body.
        return api.sendLogBatch(publicKey = publicKey, body = body)
    }
}

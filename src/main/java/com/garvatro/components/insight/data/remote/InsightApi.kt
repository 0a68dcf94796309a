/*
 * Declares the one POST call that uploads an Events batch, with the content type and service name
 * and version headers already defaulted.
 */
package com.garvatro.components.insight.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import com.garvatro.components.insight.data.dto.Events

internal interface InsightApi {
    /**
     * With a Response return type, non-2xx statuses come back for the caller to inspect instead of
     * being thrown.
     */
    @POST("/v1/insights")
    suspend fun sendLogBatch(
        @Header("Content-Type") contentType: String = "application/json",
        @Header("Authorization") publicKey: String,
        @Header("Cko-Service-Name") ckoServiceName: String = "CheckoutAndroidComponents",
        @Header("Cko-Service-Version") ckoServiceVersion: String = "2.9.0",
        @Body body: Events
    ): Response<Unit>
}

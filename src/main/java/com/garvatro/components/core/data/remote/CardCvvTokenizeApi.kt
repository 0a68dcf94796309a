package com.garvatro.components.core.data.remote

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import androidx.annotation.Keep

import com.garvatro.components.core.network.model.request.CardCvvTokenPayload
import com.garvatro.components.core.network.model.response.CardCvvTokenResponse

/**
 * Defines the API endpoint for CVV-only tokenization.
 */
@Keep
internal interface CardCvvTokenizeApi {

    /**
     * Creates a CVV-only card token.
     * 
     * @param contentType The content type header, defaults to "application/json"
     * @param ckoServiceName The service name header for request tracking
     * @param ckoServiceVersion The service version header for request tracking
     * @param authorization The authorization header
     * @param body The payload containing the CVV token request
     * @return The HTTP response wrapping the token response
     */
    @POST("/tokens")
    suspend fun createCvvToken(
        @Header("Content-Type") contentType: String = "application/json",
        @Header("Cko-Service-Name") ckoServiceName: String = "CheckoutAndroidComponents",
        @Header("Cko-Service-Version") ckoServiceVersion: String = "2.9.0",
        @Header("Authorization") authorization: String,
        @Body body: CardCvvTokenPayload
    ): Response<CardCvvTokenResponse>
}

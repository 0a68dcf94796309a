package com.garvatro.components.card.operations.network

import androidx.annotation.Keep
import com.garvatro.components.card.operations.tokenisation.network.model.TokenRequest
import com.garvatro.components.interfaces.model.TokenDetailsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The card tokenization endpoint of the payment service.
 */
@Keep
internal interface CardTokenizeApi {
    @POST("tokens")
    suspend fun createCardToken(
        @Header("Authorization") authorization: String,
        @Body body: TokenRequest,
    ): Response<TokenDetailsResponse>
}

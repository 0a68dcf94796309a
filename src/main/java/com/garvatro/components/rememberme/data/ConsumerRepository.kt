/*
 * Wraps each ConsumerApi call in handleResponse, so callers get a Result instead of an exception.
 * An unsuccessful HTTP code becomes an HttpErrorException failure.
 */
package com.garvatro.components.rememberme.data

import com.garvatro.components.interfaces.model.TokenDetailsResponse
import com.garvatro.components.rememberme.data.handler.handleResponse
import com.garvatro.components.rememberme.model.CreateMerchantTokenRequest
import com.garvatro.components.rememberme.model.GetWalletResponse
import okhttp3.Headers

internal class ConsumerRepository(private val api: ConsumerApi) {

    /** The API itself, for calls that read the raw response. */
    internal val consumerApi: ConsumerApi get() = api

    /**
     * Keeps the response headers with the token details, paired inside the Result.
     */
    suspend fun createMerchantToken(
        jwtToken: String,
        publicKey: String,
        consumerId: String,
        paymentMethodId: String
    ): Result<Pair<Headers, TokenDetailsResponse>> =
        handleResponse { api.createMerchantToken(jwtToken, body = CreateMerchantTokenRequest(publicKey), consumerId = consumerId, paymentMethodId = paymentMethodId) }

    /**
     * Drops the headers and keeps only the wallet body. A failure from handleResponse passes
     * through mapCatching unchanged.
     */
    suspend fun getWallet(
        jwtToken: String,
        consumerId: String
    ): Result<GetWalletResponse> = handleResponse { api.getWallet(jwtToken, consumerId) }
        .mapCatching { it.second }
}

package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.data.ConsumerRepository
import com.garvatro.components.rememberme.model.CreateMerchantTokenRequest

/**
 * The stored values map onto the API call as follows: tokenType becomes the request body,
 * setAsDefault is sent as consumerId, and token is sent as paymentMethodId.
 */
internal class CreateMerchantTokenLambda(
    private val repository: ConsumerRepository,
    private val uniqueId: String,
    private val tokenType: String,
    private val setAsDefault: String,
    private val token: String
) {
    // The second and third API parameters keep their defaults
    suspend operator fun invoke() = repository.consumerApi.createMerchantToken(
        uniqueId,
        body = CreateMerchantTokenRequest(tokenType),
        consumerId = setAsDefault,
        paymentMethodId = token,
    )
}

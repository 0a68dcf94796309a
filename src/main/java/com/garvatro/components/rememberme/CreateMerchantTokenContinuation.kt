package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.data.ConsumerRepository

internal class CreateMerchantTokenContinuation(
    private val repository: ConsumerRepository,
    private val jwtToken: String,
    private val publicKey: String,
    private val consumerId: String,
    private val paymentMethodId: String,
) {
    /**
     * Makes the merchant token for the saved card it was given.
     */
    suspend operator fun invoke() = repository.createMerchantToken(
        jwtToken,
        publicKey,
        consumerId,
        paymentMethodId
    )
}

package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.data.ConsumerRepository

internal class CreateMerchantTokenContinuation(private val repository: ConsumerRepository) {
    /**
     * All four createMerchantToken arguments are passed as null here.
     */
    suspend operator fun invoke() = repository.createMerchantToken(
        null,
        null,
        null,
        null
    )
}

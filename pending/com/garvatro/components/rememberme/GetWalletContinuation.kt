package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.data.ConsumerRepository

internal class GetWalletContinuation(private val repository: ConsumerRepository) {
    /**
     * Both getWallet arguments are passed as null here.
     */
    suspend operator fun invoke() = repository.getWallet(
        null,
        null
    )
}

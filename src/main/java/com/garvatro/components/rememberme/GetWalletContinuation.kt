package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.data.ConsumerRepository

internal class GetWalletContinuation(
    private val repository: ConsumerRepository,
    private val jwtToken: String,
    private val consumerId: String,
) {
    /**
     * Fetches the wallet of the shopper the token was given for.
     */
    suspend operator fun invoke() = repository.getWallet(
        jwtToken,
        consumerId
    )
}

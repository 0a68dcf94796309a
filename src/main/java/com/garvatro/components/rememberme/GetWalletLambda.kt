/*
 * Fetches a wallet straight from the repository's consumerApi, passing the stored wallet id, then
 * expand.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.data.ConsumerRepository

internal class GetWalletLambda(
    private val repository: ConsumerRepository,
    private val walletId: String,
    private val expand: String
) {
    suspend operator fun invoke() = repository.consumerApi.getWallet(
        walletId,
        expand
    )
}

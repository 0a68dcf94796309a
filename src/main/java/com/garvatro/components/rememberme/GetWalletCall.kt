package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.usecase.MapJWTTokenToWalletUseCase

/** Fetches the wallet through the use case's consumer repository. */
internal class GetWalletCall(
    private val useCase: MapJWTTokenToWalletUseCase,
    private val token: String,
    private val walletId: String,
) {
    /**
     * The token comes before the wallet id; swapping these two strings still compiles.
     */
    suspend operator fun invoke() = useCase.consumerRepository.getWallet(token, walletId)
}

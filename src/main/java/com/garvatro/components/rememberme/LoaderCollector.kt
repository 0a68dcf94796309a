package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.model.GetWalletResponse
import com.garvatro.components.rememberme.wallet.MergedWalletHostViewModel

/**
 * Suspend wrapper that stores each loaded wallet in the view model's wallet repository.
 */
internal class LoaderCollector(
    private val model: MergedWalletHostViewModel
) : suspend (GetWalletResponse) -> Unit {
    override suspend fun invoke(response: GetWalletResponse) {
        model.walletRepository.setValue(response)
    }
}

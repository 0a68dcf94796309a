/*
 * Runs the host's wallet loader, passing a loader collector for its results and a trigger that
 * reports a failed load.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.wallet.MergedWalletHostViewModel

internal class WalletLoadRunner(
    private val viewModel: MergedWalletHostViewModel
) {
    suspend fun load() {
        val action = LoaderCollector(viewModel)
        val onError = ModelEventTrigger(viewModel)
        viewModel.walletLoader.collect(action, onError)
    }
}

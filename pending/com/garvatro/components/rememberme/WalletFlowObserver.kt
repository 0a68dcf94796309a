package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.wallet.MergedWalletHostViewModel
import com.garvatro.components.rememberme.wallet.WalletUpstreamFilter

internal class WalletFlowObserver(
    private val viewModel: MergedWalletHostViewModel
) {
    suspend fun observe() {
        // Suspends while collecting, and each emission goes to a WalletHostEventCollector bound to
        // this same view model.
        WalletUpstreamFilter(
            Wj.c0_2.k(viewModel.jwtTokenRepository.flow, 1)
        ).collect(WalletHostEventCollector(viewModel))
    }
}

/*
 * Watches the JWT token repository's flow through the wallet filter and feeds each value that
 * passes to the host event collector.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.wallet.MergedWalletHostViewModel
import com.garvatro.components.rememberme.wallet.WalletFilterFlow as WalletUpstreamFilter
import kotlinx.coroutines.flow.drop

internal class WalletFlowObserver(
    private val viewModel: MergedWalletHostViewModel
) {
    suspend fun observe() {
        // drop(1) skips the first emission, so only later values reach the filter.
        WalletUpstreamFilter(
            viewModel.jwtTokenRepository.flow.drop(1)
        ).collect(WalletHostEventCollector(viewModel))
    }
}

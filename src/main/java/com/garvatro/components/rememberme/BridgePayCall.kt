package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.model.WalletScreenViewState
import com.garvatro.components.rememberme.wallet.WalletButtonDelegate

/** Pays with the selected method through the delegate's wallet bridge, if one is set. */
internal class BridgePayCall(
    private val delegate: WalletButtonDelegate,
    private val state: WalletScreenViewState,
) {
    suspend operator fun invoke() {
        // Without a wallet bridge this does nothing; the selected method id is passed unchanged.
        delegate.merchantWalletBridge?.pay(state.selectedMethodId)
    }
}

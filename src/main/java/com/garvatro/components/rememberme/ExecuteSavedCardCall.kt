package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.wallet.WalletButtonDelegate

/** Submits the saved card with a no-op completion callback. */
internal class ExecuteSavedCardCall(private val delegate: WalletButtonDelegate) {
    suspend operator fun invoke() {
        // The empty completion lambda means nothing runs here after submission finishes.
        delegate.submitSavedCardUseCase.execute {}
    }
}

package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.model.WalletScreenViewState
import com.garvatro.components.rememberme.wallet.WalletButtonDelegate

/**
 * Runs the delegate's pay action for the current selection, if any, resetting
 * the payment state once it completes.
 */
internal class PayWithSelectedMethod(
    private val delegate: WalletButtonDelegate,
    private val state: WalletScreenViewState,
) {
    suspend operator fun invoke() {
        // With nothing selected, this returns without paying or resetting.
        val selected = delegate.selectionHolder.flow.value ?: return
        // The reset runs only if payAction invokes this completion callback.
        delegate.payAction(selected, state.defaultPaymentChecked) { delegate.resetPaymentState() }
    }
}

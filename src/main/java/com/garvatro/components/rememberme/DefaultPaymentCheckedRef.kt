/*
 * Boolean callback that forwards each checked-state change of the default payment option to the
 * wallet view model.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.wallet.WalletScreenViewModel

internal class DefaultPaymentCheckedRef(
    private val viewModel: WalletScreenViewModel
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        viewModel.onDefaultPaymentCheckedChange(checked)
    }
}

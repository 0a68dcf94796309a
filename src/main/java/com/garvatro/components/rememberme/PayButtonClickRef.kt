/*
 * No-argument callback that forwards a pay button click to the wallet view model.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.wallet.WalletScreenViewModel

internal class PayButtonClickRef(
    private val viewModel: WalletScreenViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onPayButtonClick()
    }
}

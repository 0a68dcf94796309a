/*
 * No-argument callback that forwards a logout click to the wallet view model's handler.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.wallet.WalletScreenViewModel

internal class LogoutClickRef(
    private val viewModel: WalletScreenViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onLogoutClick()
    }
}

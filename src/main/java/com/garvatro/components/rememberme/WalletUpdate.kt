package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.model.GetWalletResponse
import com.garvatro.components.rememberme.wallet.MergedWalletHostViewModel

/** Stores the fetched wallet response in the view model's repository. */
internal class WalletUpdate(private val model: MergedWalletHostViewModel) {
    /**
     * Passes the response straight through and returns whatever the repository's update returns.
     */
    operator fun invoke(response: GetWalletResponse) = model.walletRepository.update(response)
}

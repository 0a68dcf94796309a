/*
 * Runs the wallet view model's bin lookup for one saved card row and returns its result.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import com.garvatro.components.rememberme.wallet.WalletScreenViewModel

internal class CardBinLookup(
    private val viewModel: WalletScreenViewModel,
    private val item: SavedCardRowItem
) {
    suspend fun lookup(): Any? {
        // A null bin is sent as an empty string.
        return viewModel.binLookup.invoke(item.bin.orEmpty())
    }
}

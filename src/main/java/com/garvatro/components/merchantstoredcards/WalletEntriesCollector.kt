package com.garvatro.components.merchantstoredcards

import com.garvatro.components.paymentmethods.core.savedcard.model.MerchantStoredCardWalletEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [StoredCardViewState] to its wallet-entry list.
 */
internal class WalletEntriesCollector(
    private val downstream: FlowCollector<List<MerchantStoredCardWalletEntry>>,
    private val viewModel: StoredCardViewModel,
) : FlowCollector<StoredCardViewState> {
    /**
     * Every incoming state is mapped and emitted in arrival order, with no deduplication here.
     */
    override suspend fun emit(value: StoredCardViewState) {
        downstream.emit(viewModel.walletEntries(value))
    }
}

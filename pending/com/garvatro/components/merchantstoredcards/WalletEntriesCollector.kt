package com.garvatro.components.merchantstoredcards

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [StoredCardViewState] to its wallet-entry list.
 */
internal class WalletEntriesCollector(
    private val downstream: FlowCollector<List<DropInEntry>>,
    private val viewModel: StoredCardViewModel,
) : FlowCollector<StoredCardViewState> {
    /**
     * Every incoming state is mapped and emitted in arrival order, with no deduplication here.
     */
    override suspend fun emit(value: StoredCardViewState) {
        downstream.emit(viewModel.walletEntries(value))
    }
}

/*
 * Passes only the savedCardsHidden flag of each stored-card view state on to a downstream Boolean
 * collector.
 */
package com.garvatro.components.merchantstoredcards

import kotlinx.coroutines.flow.FlowCollector

class SavedCardsHiddenCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<StoredCardViewState> {
    override suspend fun emit(value: StoredCardViewState) {
        downstream.emit(value.savedCardsHidden)
    }
}

package com.garvatro.components.merchantstoredcards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** Whether the saved cards are hidden (the shopper went on with a new card), read from the view state. */
internal class SavedCardsHiddenState(private val state: StateFlow<StoredCardViewState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        state.collect(SavedCardsHiddenCollector(collector))
    }
}

/** Whether the whole list of saved cards is shown (all-cards phase, cards not hidden). */
internal class SavedCardListShownState(private val state: StateFlow<StoredCardViewState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        state.collect(AllCardsVisibleCollector(collector))
    }
}

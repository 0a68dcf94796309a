/*
 * Turns each stored-card view state into one Boolean and sends it downstream.
 */
package com.garvatro.components.merchantstoredcards

import kotlinx.coroutines.flow.FlowCollector

class AllCardsVisibleCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<StoredCardViewState> {
    override suspend fun emit(value: StoredCardViewState) {
        // True only in the ALL_CARDS phase with saved cards shown.
        downstream.emit(
            value.phase == StoredCardPhase.ALL_CARDS &&
                !value.savedCardsHidden,
        )
    }
}

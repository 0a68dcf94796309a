/*
 * Holds what the stored-card view shows: its phase, instruments, a string-to-string rejectedBins
 * map, and whether saved cards are hidden.
 */
package com.garvatro.components.merchantstoredcards

import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument

data class StoredCardViewState(
    val phase: StoredCardPhase,

    val instruments: List<StoredCardInstrument>,

    val rejectedBins: Map<String, String> = emptyMap(),

    val savedCardsHidden: Boolean = false
)

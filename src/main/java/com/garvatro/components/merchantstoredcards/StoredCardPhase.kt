package com.garvatro.components.merchantstoredcards

/**
 * Which stored-card view is active. It is held in StoredCardViewState.phase.
 */
internal enum class StoredCardPhase {
    DEFAULT,

    ALL_CARDS
}

/*
 * Names the two display phases a stored-card view state can take.
 */
package com.garvatro.components.merchantstoredcards

enum class StoredCardPhase {
    DEFAULT,

    ALL_CARDS
}

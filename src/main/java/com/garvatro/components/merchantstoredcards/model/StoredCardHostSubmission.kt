package com.garvatro.components.merchantstoredcards.model

/**
 * Handle to the host's own submission UI for a stored card.
 */
interface StoredCardHostSubmission {
    /** True when the host's submission UI is active. */
    val isActive: Boolean

    /** Validates the host's submission UI; `true` means it is fine to proceed. */
    suspend fun isValid(): Boolean

    /** Submits the host's submission UI. */
    suspend fun submit()
}

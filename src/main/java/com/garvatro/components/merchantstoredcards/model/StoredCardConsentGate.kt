package com.garvatro.components.merchantstoredcards.model

/**
 * Consent contract made of two suspending callbacks, so the host can run async work.
 */
data class StoredCardConsentGate(
    val validateForSubmission: suspend () -> StoredCardConsentResult,
    val isValid: suspend () -> Boolean,
)

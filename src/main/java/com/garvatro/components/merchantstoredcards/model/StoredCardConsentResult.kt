package com.garvatro.components.merchantstoredcards.model

/**
 * Outcome of [StoredCardConsentGate.validateForSubmission]: whether to [proceed], and an
 * optional [consumerAuthorization] string.
 */
data class StoredCardConsentResult(
    val proceed: Boolean,
    val consumerAuthorization: String? = null,
)

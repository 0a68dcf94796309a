package com.garvatro.components.rememberme.model

/**
 * What the remember-me wallet has selected: one of its saved cards, the add-card form, or nothing.
 */
enum class SelectedPaymentMethod {
    SAVED_CARD,
    ADD_CARD,
    NONE,
}

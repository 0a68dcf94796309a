package com.garvatro.components.card.operations.model

/**
 * Data class that holds the month and year of the expiry date of the card.
 */
data class ExpiryDate(
    val month: Int,
    val year: Int
)

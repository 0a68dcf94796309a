package com.garvatro.components.card.operations.model

import com.garvatro.components.ui.model.CardScheme

/**
 * Data class that holds the CVV value and the card scheme of the card.
 * to be used as request input for providing validation
 */
data class CvvValidationRequest(
    val cvv: String,
    val cardScheme: CardScheme
)

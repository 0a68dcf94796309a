package com.garvatro.components.interfaces.model

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * What a card scan read: the card number, and the expiry date ("MM/YY") when it could be read.
 */
@CkoPublicApi
data class ScannedCardData(
    val cardNumber: String,
    val expiryDate: String? = null,
)

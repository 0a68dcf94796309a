package com.garvatro.components.card.operations.tokenisation.network.model

import com.squareup.moshi.Json

/**
 * The card details sent to the payment service for a card token.
 */
data class TokenRequest(
    @Json(name = "number") val number: String,
    @Json(name = "expiry_month") val expiryMonth: Int,
    @Json(name = "expiry_year") val expiryYear: Int,
    @Json(name = "cvv") val cvv: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "type") val type: String = "card",
)

package com.garvatro.components.interfaces.model.paymentsession

import com.squareup.moshi.Json

/**
 * The payment session as the payment service sends it: its id and the cards the merchant stored
 * for the customer, which the flow lists (StoredCardComponent).
 */
data class PaymentSession(
    val id: String,
    @Json(name = "stored_cards") val storedCards: List<StoredCardInstrument> = emptyList(),
)

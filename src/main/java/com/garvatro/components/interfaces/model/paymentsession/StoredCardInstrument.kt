package com.garvatro.components.interfaces.model.paymentsession

import com.squareup.moshi.Json

/**
 * One card the merchant stored for the customer, as the payment session lists it. Every field may
 * be absent: a card without an instrument reference is shown but can't be selected.
 */
data class StoredCardInstrument(
    @Json(name = "instrument_reference") val instrumentReference: String? = null,
    val bin: String? = null,
    val last4: String? = null,
    val scheme: String? = null,
    @Json(name = "scheme_local") val schemeLocal: String? = null,
    @Json(name = "expiry_month") val expiryMonth: Int? = null,
    @Json(name = "expiry_year") val expiryYear: Int? = null,
    @Json(name = "card_type") val cardType: String? = null,
    @Json(name = "card_category") val cardCategory: String? = null,
    val issuer: String? = null,
    @Json(name = "issuer_country") val issuerCountry: String? = null,
    @Json(name = "product_id") val productId: String? = null,
    @Json(name = "product_type") val productType: String? = null,
    @Json(name = "is_default") val isDefault: Boolean? = null,
)

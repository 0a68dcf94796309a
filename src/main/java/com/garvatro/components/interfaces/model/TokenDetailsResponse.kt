package com.garvatro.components.interfaces.model

import com.squareup.moshi.Json

/**
 * The payment service's answer to a card token request: the token, when it expires, and what it
 * tells of the card (expiry, bin, last four digits, scheme when known).
 */
data class TokenDetailsResponse(
    @Json(name = "type") val type: String,
    @Json(name = "token") val token: String,
    @Json(name = "expires_on") val expiresOn: String,
    @Json(name = "expiry_month") val expiryMonth: Int? = null,
    @Json(name = "expiry_year") val expiryYear: Int? = null,
    @Json(name = "bin") val bin: String? = null,
    @Json(name = "last4") val last4: String? = null,
    @Json(name = "scheme") val scheme: String? = null,
)

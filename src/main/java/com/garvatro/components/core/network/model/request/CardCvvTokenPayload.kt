/*
 * Wraps CVV token data with a type string that defaults to "cvv" when omitted in Kotlin or JSON.
 */
package com.garvatro.components.core.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardCvvTokenPayload(
    @Json(name = "token_data") val tokenData: CardCvvTokenData,
    @Json(name = "type") val type: String = "cvv",
)

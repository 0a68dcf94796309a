/*
 * Request body holding a card CVV, serialized by Moshi under key "cvv".
 */
package com.garvatro.components.core.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardCvvTokenData(
    @Json(name = "cvv") val cvv: String,
)

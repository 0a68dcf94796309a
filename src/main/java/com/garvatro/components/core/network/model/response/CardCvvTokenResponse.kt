/*
 * Moshi model for a response carrying a token, its type and an expires_on string, all required and
 * non-null.
 */
package com.garvatro.components.core.network.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardCvvTokenResponse(
    @Json(name = "expires_on") val expiresOn: String,
    @Json(name = "token") val token: String,
    @Json(name = "type") val type: String
)

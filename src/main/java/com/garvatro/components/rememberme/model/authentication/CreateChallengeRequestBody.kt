package com.garvatro.components.rememberme.model.authentication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of a create-challenge call: the challenge [type] and the merchant, plus the fields of
 * that type (email; phone and country code; or hint and ordinal).
 */
@JsonClass(generateAdapter = true)
internal data class CreateChallengeRequestBody(
    @Json(name = "type") val type: String,
    @Json(name = "merchant") val merchant: String,
    @Json(name = "email") val email: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "country_code") val countryCode: String? = null,
    @Json(name = "hint") val hint: String? = null,
    @Json(name = "ordinal") val ordinal: Int? = null,
)

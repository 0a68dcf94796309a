package com.garvatro.components.rememberme.model.authentication

import com.garvatro.components.interfaces.model.rememberme.HintType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the request model for creating a hint.
 *
 * @property type The type of hint to be created.
 * @property email The email to use as the hint.
 * @property phone The phone number to use as the hint.
 * @property countryCode The country code to use as the hint.
 */
@JsonClass(generateAdapter = true)
internal data class CreateHintRequest(
    val type: HintType,
    val email: String? = null,
    val phone: String? = null,
    @Json(name = "country_code") val countryCode: String? = null
)

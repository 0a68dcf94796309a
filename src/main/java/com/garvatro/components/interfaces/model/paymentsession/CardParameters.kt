/*
 * Moshi model of allowed auth methods and card networks, read from snake_case JSON keys.
 */
package com.garvatro.components.interfaces.model.paymentsession

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardParameters(
    @Json(name = "allowed_auth_methods") val allowedAuthMethods: List<String>,
    @Json(name = "allowed_card_networks") val allowedCardNetworks: List<String>
)

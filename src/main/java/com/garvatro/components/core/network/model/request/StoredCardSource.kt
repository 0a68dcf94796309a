/*
 * Moshi-serializable request body holding an instrument reference and an optional cvv value that
 * defaults to null.
 */
package com.garvatro.components.core.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoredCardSource(
    @Json(name = "instrument_reference") val instrumentReference: String,
    @Json(name = "cvv") val cvvToken: String? = null
)

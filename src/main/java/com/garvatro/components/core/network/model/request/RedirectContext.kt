/*
 * Holds the scheme, host and app identifier strings, all required, with appIdentifier mapped to
 * the JSON key app_identifier.
 */
package com.garvatro.components.core.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedirectContext(
    val scheme: String,
    val host: String,
    @Json(name = "app_identifier")
    val appIdentifier: String,
)

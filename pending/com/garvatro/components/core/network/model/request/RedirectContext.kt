package com.garvatro.components.core.network.model.request

import moshi.Json
import moshi.JsonClass

/**
 * All three fields are required, and only appIdentifier is renamed in JSON.
 */
@JsonClass(generateAdapter = true)
data class RedirectContext(
    val scheme: String,
    val host: String,
    @Json(name = "app_identifier")
    val appIdentifier: String,
)

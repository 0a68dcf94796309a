/*
 * Request metadata with a required internal platform and an optional redirect context that
 * defaults to null when not supplied.
 */
package com.garvatro.components.core.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionMetaData(
    @Json(name = "internal_platform")
    val internalPlatform: InternalPlatform,
    @Json(name = "redirect_context")
    val redirectContext: RedirectContext? = null,
)

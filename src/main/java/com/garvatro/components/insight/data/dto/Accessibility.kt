/*
 * Holds one large-text accessibility flag, which Moshi reads and writes as the JSON key
 * large_text.
 */
package com.garvatro.components.insight.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Accessibility(
    @Json(name = "large_text")
    val largeText: Boolean,
)

/*
 * Holds an error payload for JSON reading and writing; Details nests optional request diagnostics
 * under the "details" key.
 */
package com.garvatro.components.insight.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ErrorDetails(
    val name: String,
    val message: String,
    val stack: String?,
    val details: Details? = null,
    @Json(name = "type") val errorType: String? = null,
) {
    /**
     * Every field defaults to null, so an empty JSON object yields an all-null Details.
     */
    @JsonClass(generateAdapter = true)
    internal data class Details(
        val type: String? = null,
        @Json(name = "request_error_codes") val requestErrorCodes: List<String>? = null,
        @Json(name = "request_id") val requestId: String? = null,
        val status: Int? = null,
    )
}

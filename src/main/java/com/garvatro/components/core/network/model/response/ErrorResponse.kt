/*
 * Moshi model for an error body, in which the request id, the error type and the list of error
 * codes are all declared nullable.
 */
package com.garvatro.components.core.network.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    @Json(name = "request_id") val requestId: String?,
    @Json(name = "error_type") val errorType: String?,
    @Json(name = "error_codes") val errorCodes: List<String>?
)

/*
 * Reads and writes error responses through a plain map, so missing or mistyped fields become null
 * instead of failing the parse.
 */
package com.garvatro.components.core.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import com.garvatro.components.core.network.model.response.ErrorResponse

internal class ErrorResponseAdapter {

    /**
     * Non-string error codes are dropped, so ["a", 1] reads as ["a"].
     */
    @FromJson
    fun fromJson(json: Map<String, Any?>): ErrorResponse =
        ErrorResponse(
            requestId = json["request_id"] as? String,
            errorType = json["error_type"] as? String,
            errorCodes = (json["error_codes"] as? List<*>)?.filterIsInstance<String>(),
        )

    /**
     * Every key is put in the map, including those whose value is null.
     */
    @ToJson
    fun toJson(errorResponse: ErrorResponse): Map<String, Any?> =
        mapOf(
            "request_id" to errorResponse.requestId,
            "error_type" to errorResponse.errorType,
            "error_codes" to errorResponse.errorCodes,
        )
}

/*
 * Reads claims from a JWT without checking its signature. decodePayload splits the token and
 * Base64url-decodes the middle segment into a UTF-8 JSON string, which getSub reads with org.json
 * and getExpirationEpochMillis reads with kotlinx.serialization.
 */
package com.garvatro.components.rememberme.utils

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.math.abs
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.json.JSONObject

class JWTDecoder {
    fun getSub(token: String): String? {
        val payload = decodePayload(token)
        return JSONObject(payload).getString("sub")
    }

    fun getExpirationEpochMillis(token: String): Long? {
        // Format and Base64 errors from decodePayload are thrown here rather than turned into
        // null.
        val payload = decodePayload(token)
        val expSeconds = runCatching {
            val payloadObject = Json.decodeFromString(JsonElement.serializer(), payload).jsonObject
            payloadObject["exp"]?.jsonPrimitive?.contentOrNull?.toDoubleOrNull()
        }.getOrNull() ?: return null
        val expMillis = expSeconds * 1_000
        // For example, 1.5 seconds becomes 1500 ms, while NaN, infinite values or values outside
        // Long's range fail the check and give null.
        return expMillis.takeIf { abs(expSeconds) <= Double.MAX_VALUE && it in Long.MIN_VALUE.toDouble()..Long.MAX_VALUE.toDouble() }
            ?.toLong()
    }

    @OptIn(ExperimentalEncodingApi::class)
    private fun decodePayload(token: String): String {
        val parts = token.split('.')
        // Exactly two dots are required, and an empty signature segment, as in "a.b.", still
        // passes.
        if (parts.size != 3) {
            throw Exception("Invalid JWT token format")
        }
        val payload = parts[1]
        val decodedBytes = Base64.UrlSafe.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL).decode(payload)
        return String(decodedBytes, Charsets.UTF_8)
    }
}

/*
 * Holds the payment token string that Moshi reads from a JSON object.
 */
package com.garvatro.components.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TokenizationData(
    val token: String
)

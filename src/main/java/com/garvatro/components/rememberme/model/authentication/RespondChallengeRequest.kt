/*
 * A request body holding one required response string, serialized through Moshi.
 */
package com.garvatro.components.rememberme.model.authentication

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RespondChallengeRequest(
    val response: String,
)

/*
 * Deserializes a created challenge's JSON, mapping snake_case keys to Kotlin properties.
 */
package com.garvatro.components.kmp.rememberme.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateChallengeResponse(
    val id: String,
    @SerialName("expires_at") val expiresAt: String,
    @SerialName("attempt_count") val attemptCount: Int,
    @SerialName("max_attempt_count") val maxAttemptCount: Int
)

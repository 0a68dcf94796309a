package com.garvatro.components.rememberme.model.authentication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the response model from the server after creating a challenge request.
 *
 * @property id The unique identifier for the challenge.
 * @property expiresAt The expiration date of the challenge.
 * @property attemptCount The number of attempts made for the challenge.
 * @property maxAttemptCount The maximum number of attempts allowed for the challenge.
 */
@JsonClass(generateAdapter = true)
internal data class CreateChallengeResponse(
    val id: String,
    @Json(name = "expires_at") val expiresAt: String,
    @Json(name = "attempt_count") val attemptCount: Int,
    @Json(name = "max_attempt_count") val maxAttemptCount: Int
)

/*
 * Contract for requesting a challenge for one hint by ordinal and hint id, returning headers with
 * the response.
 */
package com.garvatro.components.rememberme.usecase

import com.garvatro.components.rememberme.model.authentication.CreateChallengeResponse
import okhttp3.Headers

internal interface CreateHintChallengeUseCase {
    suspend operator fun invoke(
        hintOrdinal: Int,
        hintId: String
    ): Result<Pair<Headers, CreateChallengeResponse>>
}

/*
 * Pairs a small interface with its one implementation. The implementation wraps the typed code in
 * a RespondChallengeRequest and forwards it with the challenge id to AuthenticationRepository.
 */
package com.garvatro.components.rememberme.usecase

import com.garvatro.components.interfaces.insight.Logger
import com.garvatro.components.rememberme.data.AuthenticationRepository
import com.garvatro.components.rememberme.model.authentication.RespondChallengeRequest
import com.garvatro.components.rememberme.model.authentication.RespondChallengeResponse
import okhttp3.Headers

/** Sends the one-time code the shopper typed for a challenge. */
internal interface RespondChallengeUseCase {
    /**
     * On success the result pairs the response headers with the decoded response.
     */
    suspend operator fun invoke(challengeId: String, code: String): Result<Pair<Headers, RespondChallengeResponse>>
}

internal class RespondChallengeUseCaseImpl(
    private val authenticationRepository: AuthenticationRepository,
    private val logger: Logger,
) : RespondChallengeUseCase {
    /**
     * The repository's Result is returned as is, with no logging on failure.
     */
    override suspend fun invoke(challengeId: String, code: String): Result<Pair<Headers, RespondChallengeResponse>> =
        authenticationRepository.respondChallenge(challengeId, RespondChallengeRequest(response = code))
}

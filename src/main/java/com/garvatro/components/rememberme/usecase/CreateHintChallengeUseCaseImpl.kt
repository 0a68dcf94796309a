/*
 * Builds a Hint challenge request from the merchant, the hint id and its ordinal, and sends it
 * through the authentication repository. On success the result holds the response headers and the
 * decoded challenge response. On failure, one error entry is logged before the same failure is
 * returned.
 */
package com.garvatro.components.rememberme.usecase

import com.garvatro.components.interfaces.insight.Logger
import com.garvatro.components.kmp.rememberme.data.model.CreateChallengeRequest
import com.garvatro.components.rememberme.data.AuthenticationRepository
import com.garvatro.components.rememberme.logger.formatStackTraceWithServerCode
import com.garvatro.components.rememberme.model.HttpErrorException
import com.garvatro.components.rememberme.model.authentication.CreateChallengeResponse
import okhttp3.Headers

/**
 * The error code under which every failed challenge request is logged.
 */
private const val REMEMBER_ME_CREATE_CHALLENGE_FAILED = "REMEMBER_ME_CREATE_CHALLENGE_FAILED"

/**
 * Asks for a one-time code through one of the shopper's hints (the [hintOrdinal]-th contact of
 * hint [hintId]) on behalf of [merchant]; a failed request is logged and returned as the failure.
 */
internal class CreateHintChallengeUseCaseImpl(
    private val authenticationRepository: AuthenticationRepository,
    private val logger: Logger,
    private val merchant: String,
) : CreateHintChallengeUseCase {

    /**
     * The repository's Result is returned unchanged. onFailure only logs as a side effect, so
     * callers see exactly the failure the repository produced.
     */
    override suspend fun invoke(hintOrdinal: Int, hintId: String): Result<Pair<Headers, CreateChallengeResponse>> =
        authenticationRepository
            .createChallenge(CreateChallengeRequest.Hint(merchant = merchant, hint = hintId, ordinal = hintOrdinal))
            .onFailure { error ->
                val httpError = error as? HttpErrorException
                // The message is the HttpErrorException's message if there is one, then the
                // throwable's own message, then "Unknown error". The HTTP code exists only for
                // HttpErrorException and is null for any other error passed to the stack-trace
                // formatter.
                logger.logError(
                    message = "Create challenge request failed",
                    errorCode = REMEMBER_ME_CREATE_CHALLENGE_FAILED,
                    errorMessage = httpError?.message ?: error.message ?: "Unknown error",
                    errorStackTrace = error.formatStackTraceWithServerCode(code = httpError?.code),
                )
            }
}

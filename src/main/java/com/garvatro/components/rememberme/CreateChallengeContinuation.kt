/*
 * Wraps one challenge request so a later suspend call sends it through the repository's
 * createChallenge.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.kmp.rememberme.data.model.CreateChallengeRequest
import com.garvatro.components.rememberme.data.AuthenticationRepositoryImpl

internal class CreateChallengeContinuation(
    private val repository: AuthenticationRepositoryImpl,
    private val request: CreateChallengeRequest,
) {
    /**
     * Each call makes a fresh repository call with the same stored request.
     */
    suspend fun run(): Result<Any?> {
        // The repository's Result is returned as is.
        return repository.createChallenge(request)
    }
}

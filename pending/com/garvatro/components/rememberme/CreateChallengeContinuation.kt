package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.data.AuthenticationRepositoryImpl

internal class CreateChallengeContinuation(
    private val repository: AuthenticationRepositoryImpl
) {
    suspend fun run(): Result<Any?> {
        // null is the only argument, and the repository's Result is returned as is.
        return repository.createChallenge(null)
    }
}

/*
 * Sends a stored challenge request straight to the repository's authentication API, skipping the
 * repository's own createChallenge.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.data.AuthenticationRepositoryImpl
import com.garvatro.components.kmp.rememberme.data.model.CreateChallengeRequest
import com.garvatro.components.rememberme.model.authentication.toBody

internal class CreateChallengeLambda(
    private val repository: AuthenticationRepositoryImpl,
    private val request: CreateChallengeRequest
) {
    suspend fun create(): Any? {
        // The request is converted with toBody before sending, and the API's answer is returned
        // untyped as Any?.
        return repository.authenticationApi.createChallenge(
            body = request.toBody()
        )
    }
}

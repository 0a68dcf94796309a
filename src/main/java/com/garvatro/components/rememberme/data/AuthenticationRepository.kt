/*
 * Defines the suspend operations for the remember-me authentication exchange. They cover
 * requesting a hint for an account identifier, creating a challenge and answering a challenge by
 * its id.
 */
package com.garvatro.components.rememberme.data

import com.garvatro.components.rememberme.model.RememberMeAccountIdentifier
import com.garvatro.components.kmp.rememberme.data.model.CreateChallengeRequest
import com.garvatro.components.rememberme.model.authentication.CreateChallengeResponse
import com.garvatro.components.rememberme.model.authentication.CreateHintResponse
import com.garvatro.components.rememberme.model.authentication.RespondChallengeRequest
import com.garvatro.components.rememberme.model.authentication.RespondChallengeResponse
import okhttp3.Headers

/**
 * Each call wraps its outcome in a Result. A success pairs a Headers value with the decoded response.
 */
internal interface AuthenticationRepository {
    /**
     * Takes the domain identifier rather than a wire request, and the implementation converts it
     * to a request body.
     */
    suspend fun createHint(identifier: RememberMeAccountIdentifier): Result<Pair<Headers, CreateHintResponse>>
    suspend fun createChallenge(request: CreateChallengeRequest): Result<Pair<Headers, CreateChallengeResponse>>
    /**
     * challengeId goes into the request path and the request itself becomes the body.
     */
    suspend fun respondChallenge(challengeId: String, request: RespondChallengeRequest): Result<Pair<Headers, RespondChallengeResponse>>
}

/*
 * Implements AuthenticationRepository on top of AuthenticationApi. Each method turns its input
 * into the wire body, makes the call inside handleResponse and returns whatever Result that helper
 * produces. Only the body and path arguments are passed, so the service headers always take the
 * API's defaults. A private extension maps an email or phone identifier to a CreateHintRequest.
 */
package com.garvatro.components.rememberme.data

import com.garvatro.components.interfaces.model.rememberme.HintType
import com.garvatro.components.rememberme.data.handler.handleResponse
import com.garvatro.components.rememberme.model.RememberMeAccountIdentifier
import com.garvatro.components.kmp.rememberme.data.model.CreateChallengeRequest
import com.garvatro.components.rememberme.model.authentication.CreateChallengeResponse
import com.garvatro.components.rememberme.model.authentication.CreateHintRequest
import com.garvatro.components.rememberme.model.authentication.CreateHintResponse
import com.garvatro.components.rememberme.model.authentication.RespondChallengeRequest
import com.garvatro.components.rememberme.model.authentication.RespondChallengeResponse
import com.garvatro.components.rememberme.model.authentication.toBody
import okhttp3.Headers

internal class AuthenticationRepositoryImpl(
    internal val authenticationApi: AuthenticationApi
): AuthenticationRepository {

    override suspend fun createHint(identifier: RememberMeAccountIdentifier): Result<Pair<Headers, CreateHintResponse>> {
        // The call is handed to handleResponse as a lambda, so the request runs inside the helper,
        // which builds the Result from the Response.
        return handleResponse {
            authenticationApi.createHint(body = identifier.toCreateHintRequest())
        }
    }

    override suspend fun createChallenge(request: CreateChallengeRequest): Result<Pair<Headers, CreateChallengeResponse>> {
        return handleResponse {
            // The shared CreateChallengeRequest model is converted to the Retrofit body by the
            // imported toBody extension.
            authenticationApi.createChallenge(body = request.toBody())
        }
    }

    override suspend fun respondChallenge(
        challengeId: String,
        request: RespondChallengeRequest
    ): Result<Pair<Headers, RespondChallengeResponse>> {
        return handleResponse {
            // RespondChallengeRequest is already the wire body, so it is passed through unchanged.
            authenticationApi.respondChallenge(challengeId = challengeId, body = request)
        }
    }
}

// Builds the hint request from either an email address or a phone number identifier.
private fun RememberMeAccountIdentifier.toCreateHintRequest(): CreateHintRequest = when (this) {
    is RememberMeAccountIdentifier.EmailAddress -> CreateHintRequest(HintType.EMAIL, value)
    is RememberMeAccountIdentifier.PhoneNumber -> CreateHintRequest(
        HintType.PHONE,
        phone = number,
        countryCode = countryCode,
    )
}

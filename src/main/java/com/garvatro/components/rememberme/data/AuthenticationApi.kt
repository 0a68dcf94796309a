/*
 * Declares the Retrofit endpoints for requesting a hint, creating a challenge and answering one.
 * Each is a suspend POST that returns the raw Retrofit Response, so a caller can read the status
 * and headers as well as the decoded body. The service name and version headers have defaults, so
 * callers only need to pass the body and, when responding, the challenge id.
 */
package com.garvatro.components.rememberme.data

import androidx.annotation.Keep
import com.garvatro.components.rememberme.model.authentication.CreateChallengeRequestBody
import com.garvatro.components.rememberme.model.authentication.CreateChallengeResponse
import com.garvatro.components.rememberme.model.authentication.CreateHintRequest
import com.garvatro.components.rememberme.model.authentication.CreateHintResponse
import com.garvatro.components.rememberme.model.authentication.RespondChallengeRequest
import com.garvatro.components.rememberme.model.authentication.RespondChallengeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

@Keep
internal interface AuthenticationApi {

    @POST("/authentication/hints")
    suspend fun createHint(
        @Header(value = "Cko-Service-Name") ckoServiceName: String = "CheckoutAndroidComponents",
        @Header(value = "Cko-Service-Version") ckoServiceVersion: String = "2.9.0",
        @Body body: CreateHintRequest
    ): Response<CreateHintResponse>

    @POST("/authentication/challenges")
    suspend fun createChallenge(
        @Header(value = "Cko-Service-Name") ckoServiceName: String = "CheckoutAndroidComponents",
        @Header(value = "Cko-Service-Version") ckoServiceVersion: String = "2.9.0",
        @Body body: CreateChallengeRequestBody
    ): Response<CreateChallengeResponse>

    /**
     * Retrofit substitutes challengeId into the {challengeId} path segment, URL-encoding it by
     * default.
     */
    @POST("/authentication/challenges/{challengeId}/respond")
    suspend fun respondChallenge(
        @Path(value="challengeId") challengeId: String,
        @Header(value = "Cko-Service-Name") ckoServiceName: String = "CheckoutAndroidComponents",
        @Header(value = "Cko-Service-Version") ckoServiceVersion: String = "2.9.0",
        @Body body: RespondChallengeRequest
    ): Response<RespondChallengeResponse>
}

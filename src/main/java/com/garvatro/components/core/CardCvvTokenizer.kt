/*
 * Turns a card CVV into a token by posting it to the factory's tokenize API, using the factory's
 * public key as a bearer token. Every outcome becomes a CardCvvTokenizeResult: HTTP errors, empty
 * bodies and thrown exceptions each map to a failure built by the factory.
 */
package com.garvatro.components.core

import com.garvatro.components.core.common.components.CardCvvTokenizeHandlerFactory
import com.garvatro.components.core.network.model.request.CardCvvTokenData
import com.garvatro.components.core.network.model.request.CardCvvTokenPayload
import com.garvatro.components.interfaces.component.CardCvvTokenizeHandler
import com.garvatro.components.interfaces.component.CardCvvTokenizeResult

import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Function class for CardCvvTokenizeHandler
 */
class CardCvvTokenizer(
    private val handlerFactory: CardCvvTokenizeHandlerFactory
) : CardCvvTokenizeHandler {
    override suspend fun invoke(
        cvv: String
    ): CardCvvTokenizeResult {
        return try {
            val api = handlerFactory.tokenizeApi
            val response = api.createCvvToken(
                authorization = "Bearer ${handlerFactory.publicKey}",
                body = CardCvvTokenPayload(
                    tokenData = CardCvvTokenData(
                        cvv = cvv
                    )
                )
            )

            val body = response.body()
            // The status is checked before the body, so an error response that still has a body is
            // reported as a server error.
            if (!response.isSuccessful) {
                handlerFactory.serverErrorFailure(response)
            } else if (body == null) {
                handlerFactory.nullBodyFailure(response)
            } else {
                CardCvvTokenizeResult.Success(body.token, body.expiresOn)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the catch-all below does not turn it into a failure
            // result.
            throw e
        } catch (e: com.squareup.moshi.JsonDataException) {
            handlerFactory.internalErrorFailure(e)
        } catch (e: com.squareup.moshi.JsonEncodingException) {
            // JsonEncodingException is an IOException, so this clause must stay above the
            // IOException one, or malformed JSON would be reported as a network error.
            handlerFactory.internalErrorFailure(e)
        } catch (e: IOException) {
            // Any other I/O failure is reported as a network error.
            handlerFactory.networkErrorFailure(e)
        } catch (e: Exception) {
            handlerFactory.internalErrorFailure(e)
        }
    }
}

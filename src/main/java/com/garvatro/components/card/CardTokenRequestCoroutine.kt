/*
 * Sends a card token request through NetworkApiClient and routes the outcome to
 * TokenRepositoryImpl. The network call runs in the caller's coroutine. Its result is then handled
 * in a new coroutine launched on Dispatchers.Main in the same scope. A success becomes
 * TokenDetails holding the response token and bin, and a failure is reported with the request's
 * callbacks.
 */
package com.garvatro.components.card

import com.garvatro.components.card.operations.network.NetworkApiClient
import com.garvatro.components.card.operations.tokenisation.network.model.CardTokenRequest
import com.garvatro.components.card.operations.tokenisation.repository.TokenRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Headers

internal class CardTokenRequestCoroutine(
    private val client: NetworkApiClient,
    private val request: CardTokenRequest,
    private val headers: Headers,
    private val repository: TokenRepositoryImpl,
    private val saveCard: Boolean
) {
    /**
     * Declared as a CoroutineScope extension so that launch starts the result handler as a child
     * of the caller's scope.
     */
    suspend operator fun CoroutineScope.invoke() {
        client.sendCardTokenRequest(request.tokenRequest, headers).also {
            // Launching on Main puts the repository calls on the main thread, and invoke returns
            // without waiting for them.
            launch(Dispatchers.Main) {
                // fold sends a successful response to the first lambda and an exception to the
                // second; on failure the repository also gets the request's retry function and a
                // reference to client.sendCardTokenRequest.
                it.fold(
                    { response ->
                        repository.handleSuccess(
                            TokenDetails(cardToken = response.token, bin = response.bin),
                            request.clientId,
                            request.paResponseListener,
                            request.reportTokenVerificationCallback,
                            saveCard
                        )
                    }, { exception ->
                        repository.reportTokenFailure(
                            request.reportTokenFailureCallback,
                            request.errorCallback,
                            exception,
                            request.getRetryTokenizationFunction(),
                            client::sendCardTokenRequest
                        )
                    }
                )
            }
        }
    }
}

package com.garvatro.components.card.operations.tokenisation.repository

import com.garvatro.components.card.CardTokenRequestCoroutine
import com.garvatro.components.card.TokenizationResultHandler
import com.garvatro.components.card.operations.network.NetworkApiClient
import com.garvatro.components.card.operations.network.model.NetworkApiResponse
import com.garvatro.components.card.operations.tokenisation.network.model.CardTokenRequest
import com.garvatro.components.card.operations.tokenisation.network.model.TokenRequest
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.garvatro.components.interfaces.error.CheckoutErrorDetails
import com.garvatro.components.interfaces.insight.LogDetails
import com.garvatro.components.interfaces.model.ComponentResult
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.interfaces.model.TokenDetails
import com.garvatro.components.interfaces.model.TokenDetailsResponse
import com.garvatro.components.interfaces.model.TokenizationResult
import com.garvatro.components.rememberme.model.HttpErrorException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Headers

/**
 * Sends token requests through the card service's client on [scope] (CardTokenRequestCoroutine)
 * and hands each answer on: the token to the request's handler, a failure to its callbacks.
 */
internal class TokenRepositoryImpl(
    private val client: NetworkApiClient,
    private val scope: CoroutineScope,
    private val logDetails: LogDetails,
    private val headers: Headers = Headers.headersOf(
        "Cko-Service-Name", "CheckoutAndroidComponents",
        "Cko-Service-Version", "2.9.0",
    ),
) : TokenRepository {

    override fun sendCardTokenRequest(request: CardTokenRequest) = send(request, saveCard = true)

    override fun sendCardTokenOnly(request: CardTokenRequest) = send(request, saveCard = false)

    private fun send(request: CardTokenRequest, saveCard: Boolean) {
        scope.launch { with(CardTokenRequestCoroutine(client, request, headers, this@TokenRepositoryImpl, saveCard)) { invoke() } }
    }

    /**
     * The service issued [tokenDetails]: the issue is logged for [clientId] and the token goes to
     * [paResponseListener], which pays with it when [saveCard] is set (or only hands it back).
     */
    suspend fun handleSuccess(
        tokenDetails: TokenDetails?,
        clientId: String?,
        paResponseListener: TokenizationResultHandler?,
        reportTokenVerificationCallback: ((String?) -> Unit)?,
        saveCard: Boolean,
    ): Any {
        if (tokenDetails == null) return Unit
        reportTokenVerificationCallback?.invoke(clientId)
        return paResponseListener?.invoke(TokenizationResult(ComponentResult.Success(tokenDetails), saveCard)) ?: Unit
    }

    /**
     * The request failed (refused by the service, or it never reached it): the failure is logged,
     * the form is made ready for another try and the error reaches the merchant. A refused card
     * carries the service's status code.
     */
    @Suppress("UNUSED_PARAMETER")
    fun reportTokenFailure(
        reportTokenFailureCallback: ((Exception) -> Unit)?,
        errorCallback: ((CheckoutError) -> Unit)?,
        exception: Exception,
        retryTokenization: () -> Unit,
        resend: suspend (TokenRequest, Headers?) -> NetworkApiResponse<TokenDetailsResponse>,
    ) {
        reportTokenFailureCallback?.invoke(exception)
        retryTokenization()
        val message = "Card tokenization failed: ${exception.message}"
        errorCallback?.invoke(
            CheckoutError.Request(
                message,
                CheckoutErrorCode.PAYMENT_METHOD_ATTEMPT_FAILED,
                CheckoutErrorDetails.Request(
                    logDetails.paymentSessionId,
                    null,
                    PaymentMethodName.card,
                    message,
                    statusCode = (exception as? HttpErrorException)?.code,
                ),
            ),
        )
    }
}

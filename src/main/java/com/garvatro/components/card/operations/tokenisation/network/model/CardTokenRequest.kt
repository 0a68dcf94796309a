package com.garvatro.components.card.operations.tokenisation.network.model

import com.garvatro.components.card.TokenizationResultHandler
import com.garvatro.components.interfaces.error.CheckoutError

/**
 * One card token request of the card form and whom its answer goes to: the form's card
 * ([tokenRequest]); the component that asked ([clientId]); the handler the token is handed to
 * ([paResponseListener]); what is logged once the service issued the token or refused it; the
 * merchant's error callback; and what lets the shopper try again after a failure.
 */
internal class CardTokenRequest(
    val tokenRequest: TokenRequest,
    val clientId: String?,
    val paResponseListener: TokenizationResultHandler?,
    val reportTokenVerificationCallback: ((String?) -> Unit)?,
    val reportTokenFailureCallback: ((Exception) -> Unit)?,
    val errorCallback: ((CheckoutError) -> Unit)?,
    private val retryTokenization: () -> Unit,
) {
    fun getRetryTokenizationFunction(): () -> Unit = retryTokenization
}

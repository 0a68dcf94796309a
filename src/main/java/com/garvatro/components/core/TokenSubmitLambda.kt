/*
 * Handles a successful card tokenization by publishing risk data keyed by the card token. It then
 * either submits a Card or RememberMe payment through the shared components, or returns the card
 * payment state to Default.
 */
package com.garvatro.components.core

import com.garvatro.components.core.common.components.InternalCheckoutComponents
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.component.ComponentCallback
import com.garvatro.components.interfaces.model.CardTokenDetails
import com.garvatro.components.interfaces.model.ComponentResult
import com.garvatro.components.interfaces.model.PayRequestPayload
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.interfaces.model.PaymentState
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes risk data for a tokenized card and submits the card payment, or resets
 * the payment state when the payment is not to be submitted.
 */
internal class TokenSubmitLambda(
    private val success: ComponentResult.Success,
    private val components: InternalCheckoutComponents,
    private val saveCard: Boolean,
    private val paymentComponent: PaymentMethodComponent,
    private val callback: ComponentCallback,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The result value must be CardTokenDetails, and any other type throws ClassCastException
        // before risk data is published.
        val tokenDetails = success.value as CardTokenDetails
        val token = tokenDetails.token
        // The risk token returned here goes into whichever payload is built below.
        val riskToken = components.riskManager.publishAndHandleRiskResult(token)

        if (saveCard) {
            // A null tokenReference selects a plain Card payload. A present one selects RememberMe
            // with the token, the reference, the bin, true and null.
            val paySessionRequest = when (val tokenReference = tokenDetails.tokenReference) {
                null -> PayRequestPayload.Card(tokenDetails, riskToken,
                    components.appIdentifier.takeIf { components.isCustomTabAvailable() })

                else -> PayRequestPayload.RememberMe(
                    token,
                    tokenReference,
                    tokenDetails.bin,
                    true,
                    riskToken,
                    null,
                    components.appIdentifier.takeIf { components.isCustomTabAvailable() }
                )
            }
            components.submitComponentPayment(paymentComponent, callback, paySessionRequest)
        } else {
            // Nothing is submitted in this case, and the card method's state is reset by its name
            // value.
            components.updatePaymentState(PaymentState.Default, PaymentMethodName.card.value)
        }
    }
}

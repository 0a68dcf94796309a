/*
 * Submits a payment with a stored card, tokenizing a CVV first when a CVV component is present.
 * The CVV is tokenized on the factory's dispatcher. A failure is reported through the factory and
 * ends the submission, while success supplies the token. After that, the risk context is obtained,
 * and a StoredCard payload is submitted through the factory. The payload combines the card id,
 * scheme, billing address, token and last four digits.
 */
package com.garvatro.components.core

import com.garvatro.components.core.common.components.StoredCardSubmitHandlerFactory
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.api.TokenizableComponent
import com.garvatro.components.interfaces.component.CardCvvTokenizeResult
import com.garvatro.components.interfaces.component.ComponentCallback
import com.garvatro.components.interfaces.model.PayRequestPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class StoredCardSubmitCoroutine(
    private val cvvComponent: TokenizableComponent<*>?,
    private val factory: StoredCardSubmitHandlerFactory,
    private val callback: ComponentCallback,
    private val component: PaymentMethodComponent,
    private val storedCardId: String,
    private val storedCardScheme: String,
    private val lastFour: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a CVV component the stored card is submitted without a CVV token.
        val cvvToken: String? = if (cvvComponent == null) {
            null
        } else {
            // The untyped tokenize result is cast to CardCvvTokenizeResult, so any other result
            // type throws ClassCastException here.
            val result = withContext(factory.dispatcher, TokenizeComponentCoroutine(cvvComponent)) as CardCvvTokenizeResult
            when (result) {
                is CardCvvTokenizeResult.Success -> result.token
                is CardCvvTokenizeResult.Failure -> {
                    factory.reportCvvFailure(callback, component, result.error, true)
                    // Returning here means that after a CVV failure no risk result is published
                    // and no payment is submitted.
                    return
                }
            }
        }
        // Risk publishing happens only once any CVV step has succeeded, and always before the
        // payload is built.
        val riskContext = factory.riskManager.publishAndHandleRiskResult(null)
        factory.submitPayment(
            component,
            callback,
            PayRequestPayload.StoredCard(
                storedCardId,
                storedCardScheme,
                riskContext,
                factory.billingAddress,
                cvvToken,
                lastFour
            )
        )
    }
}

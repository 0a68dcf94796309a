/*
 * Carries out a payment button action on a card component: PAYMENT submits the payment, while
 * TOKENIZE only tokenizes.
 */
package com.garvatro.components.core

import com.garvatro.components.card.CardComponent
import com.garvatro.components.interfaces.component.PaymentButtonAction

internal class PaymentButtonActionHandler(
    private val action: PaymentButtonAction,
    private val rememberMeToken: String?,
    private val component: CardComponent
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (action) {
            PaymentButtonAction.PAYMENT -> {
                // With a remember-me token, the payment goes through submitWithRememberMe with
                // false and an empty completion lambda, so its outcome is not acted on here.
                if (rememberMeToken != null) {
                    component.submitWithRememberMe(rememberMeToken, false) { }
                } else {
                    // Without a token, any remember-me token held by the component is cleared
                    // before a plain submit.
                    component.clearRememberMeToken()
                    component.submit()
                }
            }

            PaymentButtonAction.TOKENIZE -> {
                // Tokenizing always clears the remember-me token first, even when one was passed
                // in.
                component.clearRememberMeToken()
                component.tokenize()
            }
        }
    }
}

/*
 * Submits the pay button's token request once the optional validation passes, and chooses between
 * a full payment and a token-only request based on the view model's action.
 */
package com.garvatro.components.card

import com.garvatro.components.card.operations.tokenisation.network.model.CardTokenRequest
import com.garvatro.components.card.ui.component.paybutton.PayButtonViewModel
import com.garvatro.components.interfaces.component.PaymentButtonAction

internal class PayButtonSubmitCoroutine(
    private val viewModel: PayButtonViewModel,
    private val tokenRequest: CardTokenRequest,
) {
    suspend operator fun invoke() {
        val validation = viewModel.validation
        // A null validation counts as passing; otherwise the lambda decides, and false skips the
        // request and resets the button.
        if (validation == null || validation()) {
            // Progress is marked before either request is sent.
            viewModel.progressState.writeInProgress()

            when (viewModel.action) {
                PaymentButtonAction.PAYMENT -> viewModel.paymentOperations.sendCardTokenRequest(tokenRequest)
                PaymentButtonAction.TOKENIZE -> viewModel.paymentOperations.sendCardTokenOnly(tokenRequest)
            }
        } else {
            viewModel.resetPayButton(true)
        }
    }
}

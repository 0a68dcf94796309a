package com.garvatro.components.card.operations

import com.garvatro.components.card.PayButtonSubmitCoroutine
import com.garvatro.components.card.operations.tokenisation.network.model.CardTokenRequest
import com.garvatro.components.card.ui.component.paybutton.PayButtonViewModel

/**
 * The card component's payment operations, through its pay button ([payButtonViewModel]): a
 * submission with the pay button's action, or a token request alone. [tokenRequest] gives the
 * form's card as a token request, null while the form does not pass.
 */
internal class PaymentOperationManager(
    private val payButtonViewModel: PayButtonViewModel,
    private val tokenRequest: suspend () -> CardTokenRequest?,
) {
    suspend fun submit() = performPaymentAction(null, null, null, false)

    suspend fun tokenize() = performPaymentAction(null, null, null, true)

    /**
     * Pays (or, with [tokenizeOnly], only tokenizes) the form's card, or [request] when given. A
     * [rememberMeToken] is carried by the payment; a blank one is a remember-me set-up without a
     * token: [onErrorInvalidConfiguration] runs and nothing is sent. A form that does not pass
     * shows its errors.
     */
    suspend fun performPaymentAction(
        rememberMeToken: String?,
        onErrorInvalidConfiguration: (() -> Unit)?,
        request: CardTokenRequest?,
        tokenizeOnly: Boolean,
    ) {
        if (rememberMeToken != null) {
            if (rememberMeToken.isBlank()) {
                onErrorInvalidConfiguration?.invoke()
                return
            }
            payButtonViewModel.paymentStateManager.rememberMeJWTToken.value = rememberMeToken
        }
        val cardRequest = request ?: tokenRequest()
        if (cardRequest == null || (tokenizeOnly && payButtonViewModel.validation?.invoke() == false)) {
            payButtonViewModel.resetPayButton(true)
            return
        }
        if (tokenizeOnly) {
            payButtonViewModel.progressState.writeInProgress()
            payButtonViewModel.paymentOperations.sendCardTokenOnly(cardRequest)
        } else {
            PayButtonSubmitCoroutine(payButtonViewModel, cardRequest)()
        }
    }
}

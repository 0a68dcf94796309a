package com.garvatro.components.rememberme

import com.garvatro.components.interfaces.api.Tokenizable
import com.garvatro.components.interfaces.api.TokenizableComponent
import com.garvatro.components.interfaces.api.Validatable
import com.garvatro.components.interfaces.component.CardCvvTokenizeResult
import com.garvatro.components.rememberme.model.SubmitSavedCardUseCaseRequest

/**
 * Handles a pay button tap: an invalid component is tokenized to surface its
 * error and the tap is rejected; otherwise the request's tap handler decides.
 */
internal class PayButtonFlow(
    private val component: TokenizableComponent<CardCvvTokenizeResult>,
    private val request: SubmitSavedCardUseCaseRequest,
) {
    /**
     * Returns whether the tap may proceed; a component that is not Validatable skips validation
     * entirely.
     */
    suspend operator fun invoke(): Boolean {
        val tokenizable = component
        // Need to check if the default payment method is valid or not.
        if (tokenizable is Validatable && !tokenizable.isValid()) {
            // Tokenizing here only surfaces the invalid component's error; a non-failure result is
            // ignored and the tap is still rejected.
            val result = component.tokenize()
            if (result is CardCvvTokenizeResult.Failure) {
                request.onError?.invoke(result.error)
            }
            return false
        }

        // Default payment method is valid, so the tap handler decides; without one the tap is accepted.
        return request.handlePayButtonTap?.invoke() ?: true
    }
}

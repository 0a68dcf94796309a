/*
 * Chooses between two submission paths on the shared checkout components, depending on whether the
 * callback exposes a submit handler. The request goes through unchanged on both paths, and
 * sessionId is forwarded only on the direct API path.
 */
package com.garvatro.components.core

import com.garvatro.components.core.common.components.InternalCheckoutComponents
import com.garvatro.components.core.network.model.request.PayPaymentSessionRequest
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.component.ComponentCallback
import kotlinx.coroutines.CoroutineScope

/**
 * Submits the payment session request through the merchant's submit handler if one
 * is set, otherwise directly through the API.
 */
internal class PaymentSessionSubmitLambda(
    private val components: InternalCheckoutComponents,
    private val paymentComponent: PaymentMethodComponent,
    private val callback: ComponentCallback,
    private val request: PayPaymentSessionRequest,
    private val sessionId: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Reading the handler into a local lets the null check smart-cast it, so the same value
        // that was checked is the one passed on.
        val handleSubmit = callback.handleSubmit
        if (handleSubmit != null) {
            components.handleCustomSubmission(paymentComponent, callback, request, handleSubmit)
        } else {
            components.handleDirectApiCall(paymentComponent, callback, request, sessionId)
        }
    }
}

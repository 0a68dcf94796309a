package com.garvatro.components.core

import com.garvatro.components.core.common.components.InternalCheckoutComponents
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.model.PaymentState

/**
 * Marks the payment as in progress while the submit function runs and resets it
 * when the submission fails or is not accepted.
 */
internal class PaymentStateTrackingLambda(
    private val components: InternalCheckoutComponents,
    private val submitFunction: suspend (PaymentMethodComponent) -> Boolean,
) {
    suspend operator fun invoke(paymentComponent: PaymentMethodComponent): Boolean {
        val name = paymentComponent.name.value
        // State is set before submitting, so it reads InProgress for the whole call.
        components.updatePaymentState(PaymentState.InProgress, name)
        val success = try {
            submitFunction(paymentComponent)
        } catch (e: Throwable) {
            // Reset before rethrowing so a throw, including cancellation, never leaves the state
            // stuck in InProgress.
            components.updatePaymentState(PaymentState.Default, name)
            throw e
        }
        if (!success) components.updatePaymentState(PaymentState.Default, name)
        return success
    }
}

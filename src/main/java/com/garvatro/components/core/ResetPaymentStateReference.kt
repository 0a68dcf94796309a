package com.garvatro.components.core

import com.garvatro.components.core.common.components.InternalCheckoutComponents
import com.garvatro.components.interfaces.model.PaymentState

/**
 * Resets the payment state for the given component to [PaymentState.Default].
 */
internal class ResetPaymentStateReference(
    private val components: InternalCheckoutComponents
) : (String) -> Unit {

    /**
     * The componentId is passed through unchanged. updatePaymentState takes the state first, then
     * the id.
     */
    override fun invoke(componentId: String) {
        components.updatePaymentState(PaymentState.Default, componentId)
    }
}

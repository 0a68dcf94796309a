/*
 * Adapts updatePaymentState on the checkout components into a (PaymentState) -> Unit function,
 * forwarding each state unchanged whenever it is invoked.
 */
package com.garvatro.components.core

import com.garvatro.components.core.common.components.InternalCheckoutComponents
import com.garvatro.components.interfaces.model.PaymentState

internal class PaymentStateUpdateAdapter(
    private val components: InternalCheckoutComponents
) : (PaymentState) -> Unit {
    override fun invoke(p1: PaymentState) {
        components.updatePaymentState(p1)
    }
}

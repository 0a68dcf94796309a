/*
 * Acts as a (PaymentMethodComponent) -> Unit selection callback. Each call hands the chosen
 * component to the flow component's handleMethodSelected.
 */
package com.garvatro.components.core

import com.garvatro.components.core.ui.FlowComponent
import com.garvatro.components.interfaces.api.PaymentMethodComponent

/**
 * Function handler for payment method selection
 */
class HandleMethodSelectedFunction(
    private val flowComponent: FlowComponent
) : (PaymentMethodComponent) -> Unit {
    override fun invoke(paymentMethodComponent: PaymentMethodComponent) {
        flowComponent.handleMethodSelected(paymentMethodComponent)
    }
}

package com.garvatro.components.interfaces.component

import com.garvatro.components.interfaces.api.PaymentMethodComponent

/**
 * Told each time the shopper changes what an alternative payment method's form holds.
 */
fun interface ApmChangeHandler {
    fun onChange(component: PaymentMethodComponent)
}

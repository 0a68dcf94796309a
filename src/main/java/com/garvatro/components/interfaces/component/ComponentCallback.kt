package com.garvatro.components.interfaces.component

import com.garvatro.components.interfaces.annotations.CkoPublicApi
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.error.CheckoutError

/**
 * The merchant's callbacks: onSubmit when a component starts a payment, handleTap before it does
 * (false cancels it), onSuccess with the payment id once the payment is approved, and onError
 * with what failed (a declined payment too).
 */
@CkoPublicApi
data class ComponentCallback(
    val onSubmit: ((PaymentMethodComponent) -> Unit)? = null,
    val handleTap: ((PaymentMethodComponent) -> Boolean)? = null,
    val onSuccess: ((PaymentMethodComponent, String) -> Unit)? = null,
    val onError: ((PaymentMethodComponent, CheckoutError) -> Unit)? = null,
) {
    companion object {
        /** Callbacks that do nothing, for components that report through their own handlers. */
        val NO_OPS = ComponentCallback()
    }
}

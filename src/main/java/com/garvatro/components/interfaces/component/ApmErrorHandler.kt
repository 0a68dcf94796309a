/*
 * Defines a single-method callback for errors raised by a payment method component, with a noOp
 * instance that ignores every error.
 */
package com.garvatro.components.interfaces.component

import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.error.CheckoutError

fun interface ApmErrorHandler {

    fun onError(component: PaymentMethodComponent, cause: CheckoutError)

    companion object {

        val noOp: ApmErrorHandler = ApmErrorHandler { _, _ -> }
    }
}

package com.garvatro.components.interfaces.component

import com.garvatro.components.interfaces.api.PaymentMethodComponent

/**
 * The base of the alternative payment methods' components: a payment method component with the
 * merchant's callbacks it reports to.
 */
abstract class BasePaymentMethodComponent(
    val componentCallback: ComponentCallback,
) : PaymentMethodComponent

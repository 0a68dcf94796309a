package com.garvatro.components.interfaces.insight

/**
 * Optional properties attached to product events.
 *
 * All fields are optional.
 */
data class ProductEventProperties(
    val componentName: String? = null,
    val paymentMethodName: String? = null,
    val actionType: String? = null,
    val renderer: String? = null,
    val paymentId: String? = null,
    val result: String? = null,
    val name: String? = null,
)

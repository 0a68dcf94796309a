/*
 * Action with a required type and an optional url, null by default.
 */
package com.garvatro.components.interfaces.model.paymentsession

import com.garvatro.components.interfaces.annotations.CkoPublicApi

@CkoPublicApi
data class PaymentAction(
    val type: String,
    val url: String? = null
)

package com.garvatro.components.interfaces.model

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * The payment session the merchant's server created for this checkout: its id and the secret
 * the components present when they load and submit it.
 */
@CkoPublicApi
data class PaymentSessionResponse(
    val id: String,
    val paymentSessionSecret: String,
)

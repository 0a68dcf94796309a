/*
 * Top-level payment payload holding required payment method data, parsed by Moshi.
 */
package com.garvatro.components.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PaymentDataJson(
    val paymentMethodData: PaymentMethodData
)

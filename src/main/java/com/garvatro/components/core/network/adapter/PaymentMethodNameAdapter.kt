/*
 * Maps payment method names to and from JSON strings for Moshi.
 */
package com.garvatro.components.core.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import com.garvatro.components.interfaces.model.PaymentMethodName

internal class PaymentMethodNameAdapter {

    /**
     * A string matching no known entry is wrapped in a new PaymentMethodName, so its text survives
     * a round trip.
     */
    @FromJson
    fun fromJson(value: String): PaymentMethodName =
        PaymentMethodName.entries.firstOrNull { it.value == value } ?: PaymentMethodName(value)

    @ToJson
    fun toJson(name: PaymentMethodName): String =
        name.value
}

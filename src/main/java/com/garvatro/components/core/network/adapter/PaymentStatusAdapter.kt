/*
 * Maps payment statuses to and from JSON strings for Moshi.
 */
package com.garvatro.components.core.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import com.garvatro.components.core.network.model.response.PaymentStatus

internal class PaymentStatusAdapter {

    /**
     * There is no fallback here: an unknown string makes first throw NoSuchElementException and
     * fails the parse.
     */
    @FromJson
    fun fromJson(value: String): PaymentStatus =
        PaymentStatus.entries.first { it.value == value }

    @ToJson
    fun toJson(reason: PaymentStatus): String {
        return reason.value
    }
}

/*
 * Maps decline reasons to and from their JSON strings for Moshi.
 */
package com.garvatro.components.core.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import com.garvatro.components.core.network.model.response.DeclineReason

internal class DeclineReasonAdapter {

    /**
     * Unknown strings fall back to TryAgain and so lose their original text when written again.
     */
    @FromJson
    fun fromJson(value: String): DeclineReason =
        DeclineReason.entries.firstOrNull { it.value == value } ?: DeclineReason.TryAgain

    @ToJson
    fun toJson(reason: DeclineReason): String {
        return reason.value
    }
}

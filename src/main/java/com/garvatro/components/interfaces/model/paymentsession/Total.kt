package com.garvatro.components.interfaces.model.paymentsession

import com.squareup.moshi.JsonClass

/**
 * One line of the session's totals: its label, its type and the amount (as the server sends it).
 * All three are required (TotalJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class Total(
    val label: String,
    val type: String,
    val amount: String,
)

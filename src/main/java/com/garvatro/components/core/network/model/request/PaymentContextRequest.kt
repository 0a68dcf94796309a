/*
 * Pairs a required type string with a field map of nullable values that defaults to empty.
 */
package com.garvatro.components.core.network.model.request

data class PaymentContextRequest(
    val type: String,
    val fields: Map<String, Any?> = emptyMap(),
)

/*
 * Holds one enabled flag, mapped to JSON by a Moshi-generated adapter.
 */
package com.garvatro.components.interfaces.model.paymentsession

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Risk(
    val enabled: Boolean
)

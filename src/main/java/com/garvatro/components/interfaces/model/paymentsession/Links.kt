/*
 * Moshi model wrapping a single required self link value.
 */
package com.garvatro.components.interfaces.model.paymentsession

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Links(
    val self: Self
)

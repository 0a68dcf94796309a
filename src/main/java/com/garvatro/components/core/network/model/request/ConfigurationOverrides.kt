/*
 * Moshi model with a required integer amount and an optional currency that defaults to null.
 */
package com.garvatro.components.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigurationOverrides(
    val amount: Int,
    val currency: String? = null,
)

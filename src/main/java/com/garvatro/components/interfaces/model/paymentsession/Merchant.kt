/*
 * Moshi model of a merchant with required id, name and origin.
 */
package com.garvatro.components.interfaces.model.paymentsession

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Merchant(
    val id: String,
    val name: String,
    val origin: String
)

/*
 * Moshi-mapped holder of an optional id and hint item list, both defaulting to null.
 */
package com.garvatro.components.interfaces.model.paymentsession

import com.squareup.moshi.JsonClass

import com.garvatro.components.interfaces.model.rememberme.HintItem

@JsonClass(generateAdapter = true)
data class AuthenticationHints(
    val id: String? = null,
    val items: List<HintItem>? = null
)

/*
 * Holds one hint entry; ordinal is required, and type and value may be null.
 */
package com.garvatro.components.interfaces.model.rememberme

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HintItem(
    val ordinal: Int,
    val type: HintType?,
    val value: String?,
)

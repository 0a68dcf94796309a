/*
 * Holds one required preferred-scheme string, mapped to the JSON key preferred_scheme for a
 * generated Moshi adapter.
 */
package com.garvatro.components.core.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Processing(
    @Json(name = "preferred_scheme")
    val preferredScheme: String,
)

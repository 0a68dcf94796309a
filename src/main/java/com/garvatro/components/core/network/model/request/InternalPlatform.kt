/*
 * Moshi model pairing a required name and version, both non-null strings.
 */
package com.garvatro.components.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternalPlatform(
    val name: String,
    val version: String,
)

/*
 * Holds a single bin string, serialized by Moshi under its property name.
 */
package com.garvatro.components.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardMetadata(val bin: String)

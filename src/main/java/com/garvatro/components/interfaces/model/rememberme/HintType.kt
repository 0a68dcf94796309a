/*
 * Lists hint kinds; each @Json name sets the JSON string for a constant, and value repeats that
 * same string.
 */
package com.garvatro.components.interfaces.model.rememberme

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class HintType(val value:String) {
    @Json(name ="email") EMAIL("email"),
    @Json(name ="phone") PHONE("phone"),
    @Json(name ="whatsapp") WHATSAPP("whatsapp");
}

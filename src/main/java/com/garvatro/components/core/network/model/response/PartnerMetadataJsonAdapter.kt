/*
 * Converts PartnerMetadata to and from JSON objects with the keys session_id and client_token,
 * using one shared string adapter for both fields. Reading collects each known key, skips unknown
 * ones, and records in a bit mask which keys appeared. Writing always emits both keys, including
 * null values.
 */
package com.garvatro.components.core.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class PartnerMetadataJsonAdapter(moshi : Moshi) : JsonAdapter<PartnerMetadata>() {
  /**
   * The position in this list is the value selectName returns, so 0 maps to sessionId and 1 to
   * clientToken, and reordering it breaks fromJson.
   */
  private val options : Options = Options.of("session_id",
      "client_token"
      )

  private val stringAdapter : JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "sessionId"
      )

  @Volatile
  private var cachedConstructor: Constructor<PartnerMetadata>? = null

  @OptIn(ExperimentalStdlibApi::class)
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PartnerMetadata").append(')')
      }

  override fun fromJson(reader: JsonReader): PartnerMetadata {
    var sessionId : String? = null
    var clientToken : String? = null
    // Bits still set mark parameters that were absent and take their defaults
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sessionId = stringAdapter.fromJson(reader)
          // Clears bit 0 to mark session_id as read, for example turning -1 into 0xfffffffe; bit 1
          // is cleared the same way for client_token.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          clientToken = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both bits are cleared, both keys were read and the plain constructor is used. Otherwise
    // the reflective constructor receives the mask, so absent fields take their defaults.
    if (mask0 == 0xfffffffc.toInt()) {
      return PartnerMetadata(
          sessionId = sessionId,
          clientToken = clientToken,
          )
    } else {
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")

      val localConstructor: Constructor<PartnerMetadata> = cachedConstructor ?: PartnerMetadata::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caching the constructor means the lookup normally runs once, and a race between threads
        // only repeats it.
        cachedConstructor = it }
      return localConstructor.newInstance(sessionId, clientToken, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PartnerMetadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("session_id")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("client_token")
    stringAdapter.toJson(writer, value_.clientToken)
    writer.endObject()
  }
}

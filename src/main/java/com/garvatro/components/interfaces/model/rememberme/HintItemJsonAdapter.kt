/*
 * Converts a HintItem to and from a JSON object with Moshi, keyed by ordinal, type and value.
 * Three field adapters share the work, and the options table maps each known key to the index that
 * picks a branch in fromJson. Only ordinal is required: type and value may be null or missing and
 * pass through as null. toJson writes all three keys.
 */
package com.garvatro.components.interfaces.model.rememberme

import com.garvatro.components.interfaces.ServiceResolver
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import app.util.GeneralUtils

class HintItemJsonAdapter(moshi: Moshi) : JsonAdapter<HintItem>() {

    /**
     * Order matters: selectName returns the position in this list, so reordering it breaks the
     * when branches below.
     */
    private val options: Options = Options.of("ordinal", "type", "value")

    private val intAdapter: JsonAdapter<Int> =
        ServiceResolver.resolve(moshi, Int::class.java, "ordinal", "adapter(...)")

    private val hintTypeAdapter: JsonAdapter<HintType> =
        ServiceResolver.resolve(moshi, HintType::class.java, "type", "adapter(...)")

    private val stringAdapter: JsonAdapter<String> =
        ServiceResolver.resolve(moshi, String::class.java, "value", "adapter(...)")

    override fun toString(): String {
        return GeneralUtils.buildString(30, "GeneratedJsonAdapter(HintItem)").orEmpty()
    }

    override fun fromJson(reader: JsonReader): HintItem {
        reader.beginObject()
        var ordinal: Int? = null
        var type: HintType? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
                // ordinal is a non-null Int, so an explicit null throws here, while a missing key
                // throws after the loop instead.
                0 -> ordinal = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ordinal", "ordinal", reader)
                // There is no null check here, so {"type":null} and an absent type both leave type
                // null in the result.
                1 -> type = hintTypeAdapter.fromJson(reader)
                2 -> value = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return HintItem(
            ordinal ?: throw Util.missingProperty("ordinal", "ordinal", reader),
            type,
            value,
        )
    }

    override fun toJson(writer: JsonWriter, value_: HintItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ordinal")
        intAdapter.toJson(writer, value_.ordinal)
        writer.name("type")
        hintTypeAdapter.toJson(writer, value_.type)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

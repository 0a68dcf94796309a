/*
 * Converts a Total between a JSON object and the Kotlin type using Moshi, with all three fields
 * held as strings. The options table fixes the key indices that fromJson dispatches on, and one
 * shared string adapter reads and writes every field. fromJson collects fields in any order into
 * locals and builds Total only after the object closes. toJson writes them back in a fixed order.
 */
package com.garvatro.components.interfaces.model.paymentsession

import com.garvatro.components.interfaces.ServiceResolver
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import app.util.GeneralUtils

class TotalJsonAdapter(moshi: Moshi) : JsonAdapter<Total>() {

    /**
     * Order matters: selectName returns the position in this list, so 0 is label, 1 type and 2
     * amount, matching the when branches below.
     */
    private val options: Options = Options.of("label", "type", "amount")

    private val stringAdapter: JsonAdapter<String> =
        ServiceResolver.resolve(moshi, String::class.java, "label", "adapter(...)")

    override fun toString(): String {
        return GeneralUtils.buildString(27, "GeneratedJsonAdapter(Total)").orEmpty()
    }

    override fun fromJson(reader: JsonReader): Total {
        reader.beginObject()
        var label: String? = null
        var type: String? = null
        var amount: String? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here, while an absent key is caught after the loop,
                // so {"label":null} and {} raise different errors.
                0 -> label = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "label", reader)
                1 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> amount = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
            }
        }
        reader.endObject()
        return Total(
            label ?: throw Util.missingProperty("label", "label", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            amount ?: throw Util.missingProperty("amount", "amount", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Total?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("amount")
        stringAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}

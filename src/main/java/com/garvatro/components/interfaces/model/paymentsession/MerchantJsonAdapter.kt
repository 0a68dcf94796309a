/*
 * Reads and writes Merchant as a JSON object with the keys "id", "name" and "origin", all handled
 * by one shared non-null String adapter. fromJson collects each field and skips unknown keys. It
 * then builds the Merchant, failing if any key held null or never appeared. toJson rejects a null
 * Merchant and always writes all three keys.
 */
package com.garvatro.components.interfaces.model.paymentsession

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class MerchantJsonAdapter(moshi: Moshi) : JsonAdapter<Merchant>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "origin")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "id"
    )

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Merchant").append(')')
    }

    override fun fromJson(reader: JsonReader): Merchant {
        var id: String? = null
        var name: String? = null
        var origin: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for names that are not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws unexpectedNull here, which is a different error
                // from the missing-key error raised after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> origin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origin",
                    "origin", reader)
            }
        }
        reader.endObject()
        // Keys may arrive in any order, and a repeated key keeps its last value.
        return Merchant(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            origin = origin ?: throw Util.missingProperty("origin", "origin", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Merchant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("origin")
        stringAdapter.toJson(writer, value_.origin)
        writer.endObject()
    }
}

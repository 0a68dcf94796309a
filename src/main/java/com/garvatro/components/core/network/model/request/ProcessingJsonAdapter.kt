/*
 * Converts Processing to and from a JSON object with the single key preferred_scheme. fromJson
 * reads each key and keeps a non-null string, failing on an explicit null or on a missing key.
 * toJson writes that one field back.
 */
package com.garvatro.components.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.garvatro.components.core.InstanceResolver
import kotlin.text.buildString

class ProcessingJsonAdapter(moshi: Moshi) : JsonAdapter<Processing>() {
    /**
     * selectName returns 0 for the only key here and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("preferred_scheme")
    private val preferredSchemeAdapter: JsonAdapter<String> = InstanceResolver.resolveInstance(moshi, String::class.java, "preferredScheme", "adapter(...)")

    override fun toString(): String {
        return buildString(32) { append("GeneratedJsonAdapter(Processing)") }
    }

    override fun fromJson(reader: JsonReader): Processing {
        reader.beginObject()
        var preferredSchemeResult: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    preferredSchemeResult = this.preferredSchemeAdapter.fromJson(reader)
                    // An explicit JSON null fails here, before the object is finished.
                    if (preferredSchemeResult == null) {
                        throw Util.unexpectedNull("preferredScheme", "preferred_scheme", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Still null after the loop means the key never appeared, which missingProperty reports.
        return if (preferredSchemeResult != null) {
            Processing(preferredSchemeResult)
        } else {
            throw Util.missingProperty("preferredScheme", "preferred_scheme", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Processing?) {
        // A null value throws; callers wrap the adapter with nullSafe() to allow it.
        val processing: Processing = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("preferred_scheme")
        preferredSchemeAdapter.toJson(writer, processing.preferredScheme)
        writer.endObject()
    }
}

/*
 * Converts Risk to and from a JSON object with the single key device_session_id, handling that
 * field through an adapter obtained once at construction. fromJson scans every name, skips unknown
 * keys and their values, and throws when the key is absent or its value is JSON null; toJson
 * throws on a null Risk rather than writing null.
 */
package com.garvatro.components.core.network.model.request

import com.garvatro.components.core.InstanceResolver
import com.garvatro.components.core.StringResolver
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RiskJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Risk>() {

    /**
     * Key list for selectName: device_session_id maps to index 0, and any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "device_session_id"
    )

    private val deviceSessionIdAdapter: JsonAdapter<String> = InstanceResolver.resolveInstance (
        moshi,
        String::class.java,
        "deviceSessionId",
        "adapter(...)",
    )

    override fun toJson(writer: JsonWriter, value: Risk?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_session_id")
        deviceSessionIdAdapter.toJson(writer, value.deviceSessionId)
        writer.endObject()
    }

    override fun toString(): String = StringResolver.lookupString(26, "GeneratedJsonAdapter(Risk)")

    override fun fromJson(reader: JsonReader): Risk {
        var deviceSessionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated device_session_id overwrites the earlier value, so the last occurrence
            // wins.
            when (reader.selectName(options)) {
                0 -> {
                    deviceSessionId = deviceSessionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deviceSessionId",
                        "device_session_id",
                        reader
                    )
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Risk(
            deviceSessionId = deviceSessionId ?: throw Util.missingProperty(
                "deviceSessionId",
                "device_session_id", reader
            )
        )
    }
}

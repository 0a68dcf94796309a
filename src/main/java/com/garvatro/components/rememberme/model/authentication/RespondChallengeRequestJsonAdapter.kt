/*
 * Reads and writes RespondChallengeRequest as a JSON object with the single key "response".
 * Unknown keys are skipped, and the object is built after endObject, so a missing or null
 * "response" throws JsonDataException.
 */
package com.garvatro.components.rememberme.model.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RespondChallengeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RespondChallengeRequest>() {
    /**
     * Index 0 is the only match, and it maps to "response".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("response")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "response")

    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(RespondChallengeRequest)") }

    override fun fromJson(reader: JsonReader): RespondChallengeRequest {
        reader.beginObject()
        var response: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "response" appears twice, the last value wins. A JSON null throws here.
                0 ->
                    response =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "response",
                            "response",
                            reader,
                        )

                -1 -> {
                    // Consuming both the name and the value keeps the reader aligned for the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached when the key never appeared, for example with {}.
        return RespondChallengeRequest(
            response = response ?: throw Util.missingProperty("response", "response", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RespondChallengeRequest?,
    ) {
        // Writing null requires wrapping with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("response")
        stringAdapter.toJson(writer, value_.response)
        writer.endObject()
    }
}

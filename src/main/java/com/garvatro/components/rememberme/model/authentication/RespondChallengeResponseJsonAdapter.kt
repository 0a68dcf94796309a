/*
 * Maps RespondChallengeResponse to and from the JSON keys "challenge", "success" and
 * "client_token". The nested challenge is handled by the Moshi adapter for
 * CreateChallengeResponse. Only "success" is required: challenge and clientToken stay null when
 * their keys are absent or hold JSON null, while a missing or null success throws.
 */
package com.garvatro.components.rememberme.model.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RespondChallengeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RespondChallengeResponse>() {
    /**
     * The indices are 0 for challenge, 1 for success and 2 for client_token. The JSON name
     * client_token differs from the Kotlin property clientToken.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("challenge", "success", "client_token")

    private val challengeAdapter: JsonAdapter<CreateChallengeResponse?> =
        moshi.adapter(CreateChallengeResponse::class.java, emptySet(), "challenge")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "clientToken")

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(RespondChallengeResponse)") }

    override fun fromJson(reader: JsonReader): RespondChallengeResponse {
        reader.beginObject()
        var challenge: CreateChallengeResponse? = null
        // Holding success as Boolean? lets an absent key be told apart from false.
        var success: Boolean? = null
        var clientToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so a JSON null or a missing key leaves challenge null.
                0 -> challenge = challengeAdapter.fromJson(reader)
                1 ->
                    success =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "success",
                            "success",
                            reader,
                        )

                // A null client_token is accepted as is.
                2 -> clientToken = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only success is checked here; the other two fields pass through even when null.
        return RespondChallengeResponse(
            challenge = challenge,
            success = success ?: throw Util.missingProperty("success", "success", reader),
            clientToken = clientToken,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RespondChallengeResponse?,
    ) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("challenge")
        challengeAdapter.toJson(writer, value_.challenge)
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        // A null clientToken is written as null or has its key dropped, depending on the writer's
        // serializeNulls setting.
        writer.name("client_token")
        nullableStringAdapter.toJson(writer, value_.clientToken)
        writer.endObject()
    }
}

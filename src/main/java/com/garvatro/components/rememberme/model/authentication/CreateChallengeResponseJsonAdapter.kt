/*
 * Converts CreateChallengeResponse to and from a JSON object in which all four keys are required.
 * fromJson collects id, expires_at, attempt_count and max_attempt_count into nullable locals while
 * skipping unknown keys. It then calls the constructor directly and fails on any key that was
 * never seen. There is no default mask or reflective constructor, because the class declares no
 * optional properties.
 */
package com.garvatro.components.rememberme.model.authentication

import com.garvatro.components.rememberme.ViewModelFactoryHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [CreateChallengeResponse].
 */
internal class CreateChallengeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateChallengeResponse>() {

    /**
     * The list order is the index order used by the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "expires_at",
        "attempt_count",
        "max_attempt_count",
    )

    private val stringAdapter: JsonAdapter<String> =
        ViewModelFactoryHelper.createViewModel(moshi, String::class.java, "id", "adapter(...)")
    /**
     * Requested with the primitive Int type, so attempt counts are read as non-null numbers. The
     * single adapter serves both count fields.
     */
    private val intAdapter: JsonAdapter<Int> =
        ViewModelFactoryHelper.createViewModel(moshi, Int::class.java, "attemptCount", "adapter(...)")

    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(CreateChallengeResponse)") }

    override fun fromJson(reader: JsonReader): CreateChallengeResponse {
        var id: String?
        var expiresAt: String?
        var attemptCount: Int?
        var maxAttemptCount: Int?

        reader.beginObject()
        id = null
        expiresAt = null
        attemptCount = null
        maxAttemptCount = null

        // Each pass consumes one name and its value. A JSON null for any known key throws
        // unexpectedNull at once, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> expiresAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt", "expires_at", reader)
                2 -> attemptCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attemptCount", "attempt_count", reader)
                3 -> maxAttemptCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAttemptCount", "max_attempt_count", reader)
            }
        }
        reader.endObject()
        // Runs after endObject, so each missing-property error is raised only once the whole
        // object has been read. Absent keys are reported using both the Kotlin name and the JSON
        // name.
        return CreateChallengeResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expires_at", reader),
            attemptCount = attemptCount ?:
                throw Util.missingProperty("attemptCount", "attempt_count", reader),
            maxAttemptCount = maxAttemptCount ?: throw Util.missingProperty(
                "maxAttemptCount",
                "max_attempt_count",
                reader
            )
        )
    }

    /**
     * Writes all four keys in a fixed order and rejects a null value, so nullable use requires
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CreateChallengeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("expires_at")
        stringAdapter.toJson(writer, value_.expiresAt)
        writer.name("attempt_count")
        intAdapter.toJson(writer, value_.attemptCount)
        writer.name("max_attempt_count")
        intAdapter.toJson(writer, value_.maxAttemptCount)
        writer.endObject()
    }
}

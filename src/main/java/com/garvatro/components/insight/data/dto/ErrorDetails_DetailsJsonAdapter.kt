/*
 * Reads and writes ErrorDetails.Details as a JSON object whose request fields use snake-case keys.
 * Every constructor parameter has a default, so fromJson tracks all four keys in a bitmask. It
 * uses the primary constructor only when all four keys appeared; otherwise it calls a cached
 * defaults-aware constructor found by reflection. No key is required, and toJson writes all four
 * keys.
 */
package com.garvatro.components.insight.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ErrorDetails_DetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorDetails.Details>() {
    /**
     * Indices 0 to 3 match the when branches below and mask bits 0 to 3.
     */
    private val options = JsonReader.Options.of(
        "type",
        "request_error_codes",
        "request_id",
        "status",
    )

    /**
     * Serves both type and request_id, and each of them may be null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * A parameterized List of String type, so Moshi supplies a list adapter whose elements are
     * read as strings.
     */
    private val listOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "requestErrorCodes",
    )
    /**
     * Uses the boxed Int type, so a JSON null reads as null instead of failing as a primitive int
     * would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    @Volatile
    private var constructorCache: Constructor<ErrorDetails.Details>? = null

    /**
     * 42 is 21 for the prefix, 20 for the nested class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ErrorDetails.Details").append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorDetails.Details {
        var type: String? = null
        var requestErrorCodes: List<String>? = null
        var requestId: String? = null
        var status: Int? = null
        // Bits 0 to 3 map to type, request_error_codes, request_id and status; each read clears
        // its bit even when the value is null.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    requestErrorCodes = listOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    requestId = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A cleared bit marks a defaulted parameter that was present; if any is missing, the synthetic defaults constructor fills it in.
        return if (mask == 0xfffffff0.toInt()) {
            // 0xfffffff0 means bits 0 to 3 are all cleared, so every key appeared.
            ErrorDetails.Details(
                type = type,
                requestErrorCodes = requestErrorCodes,
                requestId = requestId,
                status = status,
            )
        } else {
            // Example: {"status": 500} leaves the mask at 0xfffffff7, so this path runs and the
            // other three fields take their defaults; an empty object keeps the mask at -1, so all
            // four fields take their defaults. status is a boxed Integer in this signature, while
            // the mask that follows it is a primitive int.
            val localConstructor: Constructor<ErrorDetails.Details> = this.constructorCache ?:
            ErrorDetails.Details::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorCache = it }
            // The trailing null fills the marker parameter that sets this constructor's signature
            // apart from the primary one.
            localConstructor.newInstance(
                type,
                requestErrorCodes,
                requestId,
                status,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ErrorDetails.Details?) {
        // A bare null is rejected, so nullable values must be written through a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written in the same order as the read options.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("request_error_codes")
        listOfStringAdapter.toJson(writer, value.requestErrorCodes)
        writer.name("request_id")
        stringAdapter.toJson(writer, value.requestId)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}

/*
 * Reads and writes ErrorDetails as a JSON object, passing each value to the String and Details
 * adapters taken from the given Moshi instance at construction. fromJson collects the fields into
 * locals and records in a bitmask which defaulted parameters appeared. It then calls either the
 * primary constructor or a defaults-aware constructor that it finds by reflection and caches. A
 * missing or null name or message raises an error. toJson writes all five keys in a fixed order.
 */
package com.garvatro.components.insight.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ErrorDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorDetails>() {
    /**
     * selectName returns the position in this list, so the when branches below rely on this order:
     * 0 is name and 4 is type.
     */
    private val options = JsonReader.Options.of(
        "name",
        "message",
        "stack",
        "details",
        "type",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "stack")
    private val detailsAdapter: JsonAdapter<ErrorDetails.Details?> =
        moshi.adapter(ErrorDetails.Details::class.java, emptySet(), "details")

    /**
     * Holds the defaults constructor after the first lookup; concurrent first calls may each look
     * it up, and the last write is kept.
     */
    @Volatile
    private var constructorCache: Constructor<ErrorDetails>? = null

    /**
     * Capacity 34 equals the result length: 21 for the prefix, 12 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ErrorDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorDetails {
        var name: String? = null
        var message: String? = null
        var stack: String? = null
        var details: ErrorDetails.Details? = null
        var errorType: String? = null
        // -1 sets every bit; bit 3 stands for details and bit 4 for type, the only parameters with
        // defaults, and each bit is cleared when its key is read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for name fails here, while an absent name fails later
                    // with missingProperty.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }

                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                }

                2 -> {
                    // stack has no default, so it needs no mask bit; when absent it stays null and
                    // is passed that way.
                    stack = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    details = detailsAdapter.fromJson(reader)
                    // Clears bit 3 (0x8) even when the value read is null, so an explicit null is
                    // passed through rather than replaced by the default.
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    errorType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A cleared bit marks a defaulted parameter that was present; if any is missing, the synthetic defaults constructor fills it in.
        return if (mask == 0xffffffe7.toInt()) {
            // 0xffffffe7 is -1 with 0x8 and 0x10 removed, so both defaulted keys were present and
            // no defaults are needed.
            ErrorDetails(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                message = message ?: throw Util.missingProperty("message", "message",
                    reader),
                stack = stack,
                details = details,
                errorType = errorType,
            )
        } else {
            // Example: a payload with only name and message leaves mask at -1, so this constructor
            // receives the five values, the mask as an int and a null marker, and it substitutes
            // defaults for details and type.
            val localConstructor: Constructor<ErrorDetails> = this.constructorCache ?:
            ErrorDetails::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                ErrorDetails.Details::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorCache = it }
            localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                message ?: throw Util.missingProperty("message", "message",
                    reader),
                stack,
                details,
                errorType,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ErrorDetails?) {
        // A bare null is rejected, so nullable values must go through a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the read options, and null values are handed to
        // the value adapters unchanged.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("stack")
        nullableStringAdapter.toJson(writer, value.stack)
        writer.name("details")
        detailsAdapter.toJson(writer, value.details)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.errorType)
        writer.endObject()
    }
}

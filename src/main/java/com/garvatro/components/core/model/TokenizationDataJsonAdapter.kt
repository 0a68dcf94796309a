/*
 * Reads and writes TokenizationData as a JSON object whose only field is the string token, using
 * Moshi's String adapter for the value. It follows the same steps as the PaymentDataJson adapter:
 * unknown names are skipped, a null or missing token throws, and a null value cannot be written.
 */
package com.garvatro.components.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class TokenizationDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenizationData>() {
    private val options = JsonReader.Options.of("token")
    private val tokenAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "token")

    /**
     * Capacity 38 is the exact length: 21 for the prefix, 16 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TokenizationData").append(')')
    }

    override fun fromJson(reader: JsonReader): TokenizationData {
        reader.beginObject()
        var token: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If token appears twice, the later value replaces the earlier one. A JSON
                    // null throws here instead.
                    token = tokenAdapter.fromJson(reader)
                        ?: throw unexpectedNull("token", "token", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object without a token key throws here, so an empty object never yields a
        // TokenizationData.
        return TokenizationData(
            token = token ?: throw missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TokenizationData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        tokenAdapter.toJson(writer, value_.token)

        writer.endObject()
    }
}

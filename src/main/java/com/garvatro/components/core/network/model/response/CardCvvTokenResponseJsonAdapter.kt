/*
 * Reads and writes CardCvvTokenResponse with Moshi, using one String adapter for all three fields.
 * fromJson stores each known name in a local and skips unknown names. It checks that all three
 * were seen only after the object closes, so missing fields are reported in the order expires_on,
 * token, type.
 */
package com.garvatro.components.core.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardCvvTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CardCvvTokenResponse>() {
    /**
     * The indices 0, 1 and 2 returned by selectName follow this name order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("expires_on", "token", "type")
    /**
     * This one adapter is reused for all three properties, even though it carries the expiresOn
     * label.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "expiresOn")

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(").append("CardCvvTokenResponse").append(')') }

    override fun fromJson(reader: JsonReader): CardCvvTokenResponse {
        reader.beginObject()
        var expiresOn: String? = null
        var token: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            // A present name with a JSON null value fails at once with unexpectedNull. A duplicate
            // name overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> expiresOn = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expiresOn", "expires_on", reader)
                1 -> token = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)
                2 -> type = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        // Example: an object holding only token reaches this point with expiresOn null, so it
        // fails on expires_on before token or type is checked.
        if (expiresOn == null) throw Util.missingProperty("expiresOn", "expires_on", reader)
        if (token == null) throw Util.missingProperty("token", "token", reader)
        if (type == null) throw Util.missingProperty("type", "type", reader)
        return CardCvvTokenResponse(expiresOn, token, type)
    }

    /**
     * Fields are written in declaration order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: CardCvvTokenResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("expires_on")
        this.stringAdapter.toJson(writer, value_.expiresOn)
        writer.name("token")
        this.stringAdapter.toJson(writer, value_.token)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}

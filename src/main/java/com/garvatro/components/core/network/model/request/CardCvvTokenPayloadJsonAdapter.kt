/*
 * Converts CardCvvTokenPayload to and from JSON with keys "token_data" and "type", and hands the
 * token data to the CardCvvTokenData adapter. fromJson records in mask0 whether "type" was read.
 * If it was, fromJson calls the primary constructor. If not, it calls a constructor found by
 * reflection, which applies the declared default. That constructor is looked up once and kept in
 * constructorRef.
 */
package com.garvatro.components.core.network.model.request

import com.garvatro.components.core.StringResolver
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardCvvTokenPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<CardCvvTokenPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token_data", "type")
    private val tokenDataAdapter: JsonAdapter<CardCvvTokenData> = moshi.adapter(CardCvvTokenData::class.java, emptySet(), "tokenData")
    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Volatile, so a constructor stored by one thread is visible to others. Concurrent first calls
     * may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<CardCvvTokenPayload>? = null

    override fun toString(): String = StringResolver.lookupString(41, "GeneratedJsonAdapter(CardCvvTokenPayload)")

    override fun fromJson(reader: JsonReader): CardCvvTokenPayload {
        var tokenData: CardCvvTokenData? = null
        var type: String? = null
        // Bit set for each defaulted parameter that was not read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // token_data is required: a JSON null throws unexpectedNull here, and an absent
                // key throws missingProperty below.
                0 -> tokenData = tokenDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenData", "token_data", reader)
                1 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    // -3 clears bit 1, the bit for type, the second parameter. If "type" is not
                    // read, -1 keeps every bit set.
                    mask0 = -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means every defaulted parameter was read, so the primary constructor is enough and no
        // reflection is needed.
        if (mask0 == -3) {
            return CardCvvTokenPayload(
                tokenData = tokenData ?: throw Util.missingProperty("tokenData", "token_data", reader),
                type = type as String,
            )
        }
        // Missing "type": use the synthetic defaults constructor so the declared default applies
        val localConstructor: Constructor<CardCvvTokenPayload> = this.constructorRef
            ?: CardCvvTokenPayload::class.java.getDeclaredConstructor(
                CardCvvTokenData::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // With mask0 at -1, the null type passed here is ignored and the default applies, e.g.
        // {"token_data":{"cvv":"123"}} yields type "cvv".
        return localConstructor.newInstance(
            tokenData ?: throw Util.missingProperty("tokenData", "token_data", reader),
            type,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardCvvTokenPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, so a type left at its default is still emitted.
        writer.beginObject()
        writer.name("token_data")
        tokenDataAdapter.toJson(writer, value_.tokenData)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}

/*
 * Converts CardCvvTokenData to and from a JSON object with one "cvv" string. fromJson matches each
 * name against the options table and hands the value to Moshi's String adapter. It builds the
 * object only after the whole JSON object is read.
 */
package com.garvatro.components.core.network.model.request

import com.garvatro.components.core.StringResolver
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardCvvTokenDataJsonAdapter(moshi: Moshi) : JsonAdapter<CardCvvTokenData>() {
    /**
     * In selectName results, index 0 means "cvv" and -1 means any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cvv")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cvv")

    override fun toString(): String = StringResolver.lookupString(38, "GeneratedJsonAdapter(CardCvvTokenData)")

    override fun fromJson(reader: JsonReader): CardCvvTokenData {
        var cvv: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here. A repeated key overwrites the earlier value, so the last
                // one wins.
                0 -> cvv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cvv", "cvv", reader)
                -1 -> {
                    // Unknown keys are skipped with their values, e.g. {"cvv":"1","x":2} yields
                    // cvv "1".
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "cvv" never appeared, it is still null here and missingProperty is thrown.
        return CardCvvTokenData(
            cvv = cvv ?: throw Util.missingProperty("cvv", "cvv", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardCvvTokenData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cvv")
        stringAdapter.toJson(writer, value_.cvv)
        writer.endObject()
    }
}

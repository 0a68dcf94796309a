/*
 * Reads and writes PaymentDataJson as a JSON object with a single paymentMethodData field, passing
 * the nested value to Moshi's adapter for PaymentMethodData. fromJson matches each name against a
 * prebuilt options list, skips unknown names and fails if the field is null or absent. toJson
 * rejects a null value and writes the one field.
 */
package com.garvatro.components.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class PaymentDataJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentDataJson>() {
    /**
     * Index 0 is the only name fromJson acts on. selectName returns -1 for any other name, and
     * that name is skipped.
     */
    private val options = JsonReader.Options.of("paymentMethodData")

    private val paymentMethodDataAdapter: JsonAdapter<PaymentMethodData> =
        moshi.adapter<PaymentMethodData>(PaymentMethodData::class.java, emptySet(), "paymentMethodData")

    /**
     * Capacity 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PaymentDataJson").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentDataJson {
        reader.beginObject()
        var paymentMethodData: PaymentMethodData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate key overwrites the earlier value, so the last one wins. An explicit
                // JSON null throws at once.
                0 -> paymentMethodData = paymentMethodDataAdapter.fromJson(reader) ?: throw unexpectedNull("paymentMethodData", "paymentMethodData", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing key leaves the variable null, and the exception is thrown here, after the
        // whole object has been read.
        return PaymentDataJson(
            paymentMethodData = paymentMethodData
                ?: throw missingProperty(
                    "paymentMethodData",
                    "paymentMethodData",
                    reader
                )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PaymentDataJson?
    ) {
        // A null is never written as JSON null here. Callers that need that must wrap the adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentMethodData")
        paymentMethodDataAdapter.toJson(writer, value_.paymentMethodData)

        writer.endObject()
    }
}

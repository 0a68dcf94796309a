/*
 * Serializes payment-context requests as one flat JSON object for Moshi and refuses to read them
 * back.
 */
package com.garvatro.components.core.network.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.garvatro.components.core.network.model.request.PaymentContextRequest

import java.lang.reflect.Type

internal class PaymentContextRequestJsonAdapter : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null lets Moshi try its other factories for every other type.
        if (type != PaymentContextRequest::class.java) return null
        // The adapter for Any picks a concrete adapter from each field value's runtime type at
        // write time.
        val delegate = moshi.adapter<Any>(Any::class.java, emptySet(), null)
        return object : JsonAdapter<PaymentContextRequest>() {

            override fun fromJson(reader: JsonReader): PaymentContextRequest {
                throw UnsupportedOperationException("Deserialization of payment-context requests is not supported")
            }

            // Writes the type followed by every field flat in the same object.
            override fun toJson(writer: JsonWriter, value: PaymentContextRequest?) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                // For type "x" and fields {a=1, b="y"} the output is {"type":"x","a":1,"b":"y"}.
                writer.beginObject()
                writer.name("type").value(value.type)
                for ((key, fieldValue) in value.fields) {
                    writer.name(key)
                    delegate.toJson(writer, fieldValue)
                }
                writer.endObject()
            }
        }
    }
}

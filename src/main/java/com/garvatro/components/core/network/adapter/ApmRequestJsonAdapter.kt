/*
 * A Moshi factory that writes PayPaymentSessionRequest.Apm by hand, so that the entries of its
 * fields map land at the top level of the JSON object instead of nested under a key. Moshi calls
 * create for each type it needs to write, and this factory answers only for Apm. Each value is
 * written through Moshi's Any adapter, which picks an adapter by the value's runtime type.
 */
package com.garvatro.components.core.network.adapter

import com.garvatro.components.core.network.model.request.PayPaymentSessionRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Writes an alternative payment method's submission: its type, the fields the customer filled in
 * flat beside it, then the session metadata and risk blocks. Other types are left to the other
 * adapters.
 */
internal class ApmRequestJsonAdapter : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // The match is on the exact class, so the sealed parent type also gets null here.
        if (type != PayPaymentSessionRequest.Apm::class.java) return null
        // Looked up once per create call and reused for every value the returned adapter writes.
        val delegate = moshi.adapter<Any>(Any::class.java, emptySet(), null)
        return object : JsonAdapter<PayPaymentSessionRequest.Apm>() {

            override fun fromJson(reader: JsonReader): PayPaymentSessionRequest.Apm {
                throw UnsupportedOperationException("Deserialization of payment method requests is not supported")
            }

            override fun toJson(writer: JsonWriter, value: PayPaymentSessionRequest.Apm?) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                // Example: Apm(type = "x", fields = {"a": 1}, sessionData = s, risk = null) is
                // written as {"type":"x","a":1,"session_metadata":{…}}, with no risk key.
                writer.beginObject()
                writer.name("type").value(value.type)
                // Keys are written exactly as given, in the map's iteration order, after type.
                for ((key, fieldValue) in value.fields) {
                    writer.name(key)
                    delegate.toJson(writer, fieldValue)
                }
                writer.name("session_metadata")
                delegate.toJson(writer, value.sessionData)
                // A null risk leaves the key out entirely; it is not written as an explicit null.
                value.risk?.let {
                    writer.name("risk")
                    delegate.toJson(writer, it)
                }
                writer.endObject()
            }
        }
    }
}

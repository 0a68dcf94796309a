/*
 * Reads and writes AuthenticationHints as JSON objects with the keys "id" and "items". Each value
 * is handed to a Moshi adapter that is built once in the constructor. fromJson records in a bit
 * mask which keys appeared, then builds the object either directly or through the synthetic
 * defaults constructor. That constructor is looked up by reflection once and cached. toJson always
 * writes both keys, even when their values are null.
 */
package com.garvatro.components.interfaces.model.paymentsession

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import com.garvatro.components.interfaces.model.rememberme.HintItem

import java.lang.reflect.Constructor

internal class AuthenticationHintsJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationHints>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "items")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "id"
    )

    private val itemsAdapter: JsonAdapter<List<HintItem>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            HintItem::class.java
        ), emptySet(), "items"
    )

    /**
     * Volatile so that a constructor looked up by one thread becomes visible to others; a race
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AuthenticationHints>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AuthenticationHints").append(')')
    }

    override fun fromJson(reader: JsonReader): AuthenticationHints {
        var id: String? = null
        var items: List<HintItem>? = null
        // Starts as all ones; clearing bit 0 marks id as seen and clearing bit 1 marks items as
        // seen.
        var maskV0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values rather than causing a
                    // failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    maskV0 = maskV0 and 1.inv()
                }
                1 -> {
                    items = itemsAdapter.fromJson(reader)
                    maskV0 = maskV0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // All defaults overridden: call the primary constructor directly
        return if (maskV0 == -4) {
            AuthenticationHints(id, items)
        } else {
            // A missing key keeps its bit set, so the defaults constructor applies that field's
            // null default; e.g. when only "id" is present the mask is -2, and items gets its
            // default.
            val constructorV0 = constructorRef ?: AuthenticationHints::class
                .java
                .getDeclaredConstructor(String::class.java, MutableList::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter.
            constructorV0.newInstance(id, items, maskV0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AuthenticationHints?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}

/*
 * Converts StoredCardSource to and from JSON with Moshi. fromJson matches each name against a
 * fixed options table, skips unknown names, and records in a bit mask whether cvv appeared. That
 * mask decides between calling the constructor directly and calling a cached default-argument
 * constructor by reflection. toJson writes both names in a fixed order.
 */
package com.garvatro.components.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoredCardSourceJsonAdapter(moshi: Moshi) : JsonAdapter<StoredCardSource>() {
    // Cached constructor taking the default-argument mask, used when "cvv" is absent
    @Volatile
    private var constructorCache: Constructor<StoredCardSource>? = null
    /**
     * The order of names here fixes the indices that fromJson branches on: 0 is
     * instrument_reference and 1 is cvv.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("instrument_reference", "cvv")
    private val instrumentReferenceAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "instrumentReference")
    private val cvvTokenAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cvvToken")

    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(").append("StoredCardSource").append(')') }

    override fun fromJson(reader: JsonReader): StoredCardSource {
        // A mask of -1 marks every parameter that has a default as omitted. A mask of -3 is -1
        // with bit value 2 cleared, which means parameter index 1 (cvvToken) was supplied.
        var constructorMask = -1
        reader.beginObject()
        var instrumentReference: String? = null
        var cvvToken: String? = null
        while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (index == 0) {
                // A JSON null here fails at once with unexpectedNull instead of leaving the field
                // unset.
                val raw = this.instrumentReferenceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("instrumentReference", "instrument_reference", reader)
                instrumentReference = raw
            } else if (index == 1) {
                cvvToken = this.cvvTokenAdapter.fromJson(reader)
                constructorMask = -3
            }
        }
        reader.endObject()
        // When cvv is present no default is needed, so the primary constructor is called directly.
        // An explicit JSON null for cvv also takes this path.
        if (constructorMask == -3) {
            val ref = instrumentReference
            if (ref != null) {
                return StoredCardSource(ref, cvvToken)
            }
            throw Util.missingProperty("instrumentReference", "instrument_reference", reader)
        }
        // Two threads calling this at the same time may both look up the constructor. The field is
        // volatile, so other threads see a stored constructor.
        val constructor = constructorCache
                ?: StoredCardSource::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorCache = it }
        val ref = instrumentReference
            ?: throw Util.missingProperty("instrumentReference", "instrument_reference", reader)
        // A mask of -1 makes the constructor apply the default for cvvToken. The trailing null
        // fills the marker parameter.
        val newInstance = constructor.newInstance(ref, cvvToken, constructorMask, null)
        return newInstance
    }

    override fun toJson(writer: JsonWriter, value_: StoredCardSource?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("instrument_reference")
        this.instrumentReferenceAdapter.toJson(writer, value_.instrumentReference)
        // The cvv name is passed to the writer even when cvvToken is null.
        writer.name("cvv")
        this.cvvTokenAdapter.toJson(writer, value_.cvvToken)
        writer.endObject()
    }
}

/*
 * Converts CreateHintRequest to and from a JSON object whose only required key is type, read as a
 * HintType. fromJson reads the optional email, phone and country_code strings and records each one
 * it sees by clearing a bit in mask0. When all three optional keys are present, it builds the
 * object through the primary constructor. Otherwise it uses a cached synthetic constructor that
 * takes the mask and applies defaults for the missing ones. toJson always writes all four keys.
 */
package com.garvatro.components.rememberme.model.authentication

import com.garvatro.components.interfaces.model.rememberme.HintType
import com.garvatro.components.rememberme.ViewModelFactoryHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [CreateHintRequest].
 */
internal class CreateHintRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateHintRequest>() {

    /**
     * These indexes drive both the when branches and the mask bit chosen for each optional key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "email",
        "phone",
        "country_code",
    )

    /**
     * Any HintType conversion is delegated to the adapter obtained here, and a null result for
     * type is rejected in fromJson.
     */
    private val typeAdapter: JsonAdapter<HintType> =
        ViewModelFactoryHelper.createViewModel(moshi, HintType::class.java, "type", "adapter(...)")
    private val stringAdapter: JsonAdapter<String?> =
        ViewModelFactoryHelper.createViewModel(moshi, String::class.java, "email", "adapter(...)")

    // Synthetic constructor taking the default-value mask, used when optional properties are absent.
    @Volatile
    private var constructorRef: Constructor<CreateHintRequest>? = null

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(CreateHintRequest)") }

    override fun fromJson(reader: JsonReader): CreateHintRequest {
        var type: HintType?
        var email: String?
        var phone: String?
        var countryCode: String?
        var mask0 = -1

        reader.beginObject()
        type = null
        email = null
        phone = null
        countryCode = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> {
                    email = stringAdapter.fromJson(reader)
                    // Email is constructor parameter index 1, so clearing bit 1 marks it as
                    // supplied. This happens even for a JSON null, which then overrides the
                    // default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    phone = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 is -1 with bits 1 through 3 cleared, meaning email, phone and country_code
        // all appeared. For example, a body carrying only type and phone leaves mask0 at
        // 0xfffffffb, which takes the reflective branch.
        return if (mask0 == 0xfffffff1.toInt()) {
            CreateHintRequest(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                email = email,
                phone = phone,
                countryCode = countryCode
            )
        } else {
            // The constructor is looked up on first need and stored in constructorRef. Its
            // signature is the four properties, then an int mask, then the marker type.
            val localConstructor: Constructor<CreateHintRequest> = this.constructorRef
                ?: CreateHintRequest::class.java.getDeclaredConstructor(
                    HintType::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Bits still set in mask0 tell the constructor which of the three optional parameters
            // take their defaults. The final null fills the marker slot.
            localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                email,
                phone,
                countryCode,
                mask0,
                null
            )
        }
    }

    /**
     * Every key is written, including optional ones holding null, and how those nulls appear
     * depends on the delegate adapter and the writer. A null value_ is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: CreateHintRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("country_code")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.endObject()
    }
}

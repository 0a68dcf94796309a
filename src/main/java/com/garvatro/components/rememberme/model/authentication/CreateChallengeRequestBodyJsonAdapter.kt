/*
 * Converts CreateChallengeRequestBody to and from a JSON object with keys type, merchant, email,
 * phone, country_code, hint and ordinal. fromJson reads each known key through one of three
 * delegate adapters and skips unknown keys. It records in mask0 which optional keys were present.
 * If all five were present, it calls the primary constructor. Otherwise it calls a cached
 * synthetic constructor that receives mask0 and fills in defaults for absent keys. toJson writes
 * all seven keys in a fixed order.
 */
package com.garvatro.components.rememberme.model.authentication

import com.garvatro.components.rememberme.ViewModelFactoryHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [CreateChallengeRequestBody].
 */
internal class CreateChallengeRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateChallengeRequestBody>() {

    /**
     * The position of each name here is the index returned by selectName, so reordering this list
     * means renumbering the when branches and the mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "merchant",
        "email",
        "phone",
        "country_code",
        "hint",
        "ordinal",
    )

    /**
     * Both required string properties, type and merchant, go through this adapter, and fromJson
     * rejects a null result for either.
     */
    private val typeAdapter: JsonAdapter<String> =
        ViewModelFactoryHelper.createViewModel(moshi, String::class.java, "type", "adapter(...)")
    private val stringAdapter: JsonAdapter<String?> =
        ViewModelFactoryHelper.createViewModel(moshi, String::class.java, "email", "adapter(...)")
    /**
     * The boxed Integer type lets a JSON null or an absent ordinal come through as a Kotlin null
     * instead of failing as a primitive int would.
     */
    private val ordinalAdapter: JsonAdapter<Int?> =
        ViewModelFactoryHelper.createViewModel(moshi, Int::class.javaObjectType, "ordinal", "adapter(...)")

    // Synthetic constructor taking the default-value mask, used when optional properties are absent.
    @Volatile
    private var constructorRef: Constructor<CreateChallengeRequestBody>? = null

    /**
     * The builder capacity of 48 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(CreateChallengeRequestBody)") }

    override fun fromJson(reader: JsonReader): CreateChallengeRequestBody {
        var type: String?
        var merchant: String?
        var mask0 = -1
        var email: String?
        var phone: String?
        var countryCode: String?
        var hint: String?
        var ordinal: Int?

        reader.beginObject()
        // Null here means the key has not been seen yet; after endObject, a still-null required
        // property produces a missing-property error.
        type = null
        merchant = null
        email = null
        phone = null
        countryCode = null
        hint = null
        ordinal = null

        while (reader.hasNext()) {
            // selectName returns the index of a matched name in options, or -1 without consuming
            // the name when it does not match.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both skips are needed to step past an unknown key and its whole value,
                    // including nested objects, before the next hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for type throws unexpectedNull immediately; if a key
                // repeats, the last value wins.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> merchant = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchant", "merchant", reader)
                2 -> {
                    email = stringAdapter.fromJson(reader)
                    // Clearing bit 2 marks email (constructor parameter index 2) as supplied. The
                    // bit is cleared even when the JSON value is null, so an explicit null
                    // overrides any default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    phone = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    hint = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    ordinal = ordinalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff83 is -1 with bits 2 through 6 cleared, so equality means all five optional keys
        // were present. For example, if only email was read, mask0 is 0xfffffffb and control takes
        // the reflective branch.
        return if (mask0 == 0xffffff83.toInt()) {
            CreateChallengeRequestBody(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                merchant = merchant ?: throw Util.missingProperty("merchant", "merchant", reader),
                email = email,
                phone = phone,
                countryCode = countryCode,
                hint = hint,
                ordinal = ordinal
            )
        } else {
            // The lookup runs only while constructorRef is null, and its result is stored for
            // later calls. The parameter list is the seven properties, then an int mask, then the
            // marker type.
            val localConstructor: Constructor<CreateChallengeRequestBody> = this.constructorRef
                ?: CreateChallengeRequestBody::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 is passed with bits still set for the optional keys that were absent, so the
            // constructor uses their defaults. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                merchant ?: throw Util.missingProperty("merchant", "merchant", reader),
                email,
                phone,
                countryCode,
                hint,
                ordinal,
                mask0,
                null
            )
        }
    }

    /**
     * Null values are rejected here, so callers needing a nullable body must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CreateChallengeRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("merchant")
        typeAdapter.toJson(writer, value_.merchant)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("country_code")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("hint")
        stringAdapter.toJson(writer, value_.hint)
        writer.name("ordinal")
        ordinalAdapter.toJson(writer, value_.ordinal)
        writer.endObject()
    }
}

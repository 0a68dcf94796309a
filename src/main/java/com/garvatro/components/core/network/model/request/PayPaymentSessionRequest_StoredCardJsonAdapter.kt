/*
 * Reads and writes the stored-card variant of a payment-session request as a JSON object with
 * snake_case keys. The constructor resolves one delegate adapter per property through
 * InstanceResolver. fromJson matches each key to an index in the options table and hands the value
 * to that property's adapter. It also clears bits in a mask for the defaulted properties that
 * arrived. When both type and risk were read, it calls the primary constructor directly; otherwise
 * it calls the defaults-taking constructor once found by reflection. toJson always writes the same
 * five keys in a fixed order.
 */
package com.garvatro.components.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.garvatro.components.core.InstanceResolver
import kotlin.text.buildString
import java.lang.reflect.Constructor

class PayPaymentSessionRequest_StoredCardJsonAdapter(moshi: Moshi) : JsonAdapter<PayPaymentSessionRequest.StoredCard>() {
    /**
     * The key order fixes the indices 0 to 4 that selectName returns in fromJson, so reordering
     * these names means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("card_metadata", "session_metadata", "source", "type", "risk")
    /**
     * Typed as nullable, so an explicit JSON null for card_metadata is accepted; it also stays
     * null when the key is absent.
     */
    private val cardMetadataAdapter: JsonAdapter<CardMetadata?> = InstanceResolver.resolveInstance(moshi, CardMetadata::class.java, "cardMetadata", "adapter(...)")
    private val sessionMetaDataAdapter: JsonAdapter<SessionMetaData> = InstanceResolver.resolveInstance(moshi, SessionMetaData::class.java, "sessionMetaData", "adapter(...)")
    private val sourceAdapter: JsonAdapter<StoredCardSource> = InstanceResolver.resolveInstance(moshi, StoredCardSource::class.java, "source", "adapter(...)")
    private val typeAdapter: JsonAdapter<String> = InstanceResolver.resolveInstance(moshi, String::class.java, "type", "adapter(...)")
    private val riskAdapter: JsonAdapter<Risk?> = InstanceResolver.resolveInstance(moshi, Risk::class.java, "risk", "adapter(...)")

    // Constructor taking the defaults mask, looked up once when a defaulted value is missing.
    @Volatile
    private var cachedConstructor: Constructor<PayPaymentSessionRequest.StoredCard>? = null

    override fun toString(): String {
        return buildString(57) { append("GeneratedJsonAdapter(PayPaymentSessionRequest.StoredCard)") }
    }

    override fun fromJson(reader: JsonReader): PayPaymentSessionRequest.StoredCard {
        reader.beginObject()
        var cardMetadata: CardMetadata? = null
        // Each bit cleared marks a parameter with a default value that was read from JSON.
        var mask = -1
        var sessionMetaData: SessionMetaData? = null
        var source: StoredCardSource? = null
        var type: String? = null
        var risk: Risk? = null
        // Keys not in options return -1 and are skipped with their values, so unknown fields never
        // fail the parse.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> cardMetadata = cardMetadataAdapter.fromJson(reader)
                1 -> {
                    sessionMetaData = sessionMetaDataAdapter.fromJson(reader)
                    // session_metadata, source and type reject an explicit null here, separately
                    // from the missing-key checks after the loop.
                    if (sessionMetaData == null) {
                        throw Util.unexpectedNull("sessionMetaData", "session_metadata", reader)
                    }
                }
                2 -> {
                    source = sourceAdapter.fromJson(reader)
                    if (source == null) {
                        throw Util.unexpectedNull("source", "source", reader)
                    }
                }
                3 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    // ANDing with -9 clears bit 3 (value 8) to record that type was read. Because
                    // the mask starts at -1, every defaulted parameter counts as missing until its
                    // key is seen.
                    mask = mask and -9
                }
                4 -> {
                    risk = riskAdapter.fromJson(reader)
                    // Clears bit 4 (value 16) even when risk is an explicit null, since a null
                    // that was present still overrides the default.
                    mask = mask and -17
                }
            }
        }
        reader.endObject()
        // -25 is -1 with bits 3 and 4 cleared, meaning both type and risk were read. If only type
        // arrived, the mask stays -9 and the reflective branch runs so that risk takes its
        // default.
        if (mask == -25) {
            if (sessionMetaData == null) {
                throw Util.missingProperty("sessionMetaData", "session_metadata", reader)
            } else if (source != null) {
                // The cast on type holds because branch 3 threw on null and this branch is reached
                // only after that key was read.
                return PayPaymentSessionRequest.StoredCard(cardMetadata, sessionMetaData, source, type as String, risk)
            } else {
                throw Util.missingProperty("source", "source", reader)
            }
        } else {
            // A race between threads can only repeat the lookup, which finds the same constructor.
            var constructor: Constructor<PayPaymentSessionRequest.StoredCard>? = cachedConstructor
            if (constructor == null) {
                val cls: Class<*> = CardMetadata::class.java
                val cls2: Class<*> = SessionMetaData::class.java
                // Holds the five property types, then the Int mask, then the marker class of
                // Kotlin's synthetic defaults constructor.
                val objArray = arrayOfNulls<Class<*>>(7)
                objArray[0] = cls
                objArray[1] = cls2
                objArray[2] = StoredCardSource::class.java
                objArray[3] = String::class.java
                objArray[4] = Risk::class.java
                objArray[5] = Integer.TYPE
                objArray[6] = Util.DEFAULT_CONSTRUCTOR_MARKER
                constructor = PayPaymentSessionRequest.StoredCard::class.java.getDeclaredConstructor(*objArray as Array<Class<*>?>)
                cachedConstructor = constructor
            }
            if (sessionMetaData == null) {
                throw Util.missingProperty("sessionMetaData", "session_metadata", reader)
            } else if (source != null) {
                // type and risk may be null here when their keys were absent; the set bits in the
                // mask make the constructor use their defaults, and the trailing null fills the
                // marker slot.
                val obj: Any = constructor.newInstance(*arrayOf(cardMetadata, sessionMetaData, source, type, risk, Integer.valueOf(mask), null))
                return obj as PayPaymentSessionRequest.StoredCard
            } else {
                throw Util.missingProperty("source", "source", reader)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: PayPaymentSessionRequest.StoredCard?) {
        // A null value throws instead of writing JSON null; nullSafe() is the route for nullable
        // values.
        val storedCard: PayPaymentSessionRequest.StoredCard = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written even when its value is null.
        writer.name("card_metadata")
        cardMetadataAdapter.toJson(writer, storedCard.cardMetadata)
        writer.name("session_metadata")
        sessionMetaDataAdapter.toJson(writer, storedCard.sessionMetaData)
        writer.name("source")
        sourceAdapter.toJson(writer, storedCard.source)
        writer.name("type")
        typeAdapter.toJson(writer, storedCard.type)
        writer.name("risk")
        riskAdapter.toJson(writer, storedCard.risk)
        writer.endObject()
    }
}

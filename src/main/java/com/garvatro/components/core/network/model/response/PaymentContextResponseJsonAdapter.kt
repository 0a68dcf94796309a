/*
 * Converts PaymentContextResponse to and from JSON using three delegate adapters, which are
 * resolved once when the adapter is built. fromJson gathers each known key into a local variable
 * and then builds the object. Required fields are checked only after the object has been read.
 * toJson writes all five names in a fixed order.
 */
package com.garvatro.components.core.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.garvatro.components.core.StringResolver
import com.garvatro.components.core.InstanceResolver

internal class PaymentContextResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentContextResponse>() {
    /**
     * The order of these names sets the index that selectName returns: 0 for id through 4 for
     * partner_metadata.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "status", "type", "decline_reason", "partner_metadata")
    /**
     * This one String adapter serves id, status and type.
     */
    private val stringAdapter: JsonAdapter<String> =
        InstanceResolver.resolveInstance(moshi, String::class.java, "id", "adapter(...)")
    private val nullableStringAdapter: JsonAdapter<String?> =
        InstanceResolver.resolveInstance(moshi, String::class.java, "declineReason", "adapter(...)")
    private val partnerMetadataAdapter: JsonAdapter<PartnerMetadata?> =
        InstanceResolver.resolveInstance(moshi, PartnerMetadata::class.java, "partnerMetadata", "adapter(...)")

    override fun fromJson(reader: JsonReader): PaymentContextResponse {
        // Each local stays null until its key is seen. If a key appears twice, the later value
        // wins.
        var string: String? = null
        var string2: String? = null
        var string3: String? = null
        var string4: String? = null
        var partnerMetadata: PartnerMetadata? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id, status or type fails here straight away. A key
                // that is absent fails later, in missingProperty.
                0 -> string = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> string2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                2 -> string3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // For decline_reason and partner_metadata, null and absence give the same result.
                3 -> string4 = nullableStringAdapter.fromJson(reader)
                4 -> partnerMetadata = partnerMetadataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"id":"a","status":"Created"} reads fully, then throws missingProperty for
        // type.
        return PaymentContextResponse(
            id = string ?: throw Util.missingProperty("id", "id", reader),
            status = string2 ?: throw Util.missingProperty("status", "status", reader),
            type = string3 ?: throw Util.missingProperty("type", "type", reader),
            declineReason = string4,
            partnerMetadata = partnerMetadata
        )
    }

    override fun toString(): String = StringResolver.lookupString(44, "GeneratedJsonAdapter(PaymentContextResponse)")

    override fun toJson(writer: JsonWriter, value: PaymentContextResponse?) {
        // A null value is rejected. Callers must wrap the adapter with nullSafe to emit a JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        // Null optional values are passed to the writer, so whether decline_reason appears as null
        // depends on the writer's serializeNulls setting.
        writer.name("decline_reason")
        nullableStringAdapter.toJson(writer, value.declineReason)
        writer.name("partner_metadata")
        partnerMetadataAdapter.toJson(writer, value.partnerMetadata)
        writer.endObject()
    }
}

/*
 * Holds a payment context that Moshi decodes from JSON. isCreated is true only when status exactly
 * equals the case-sensitive constant "Created".
 */
package com.garvatro.components.core.network.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PaymentContextResponse(
    val id: String,
    val status: String,
    val type: String,
    @Json(name = "decline_reason")
    val declineReason: String? = null,
    @Json(name = "partner_metadata")
    val partnerMetadata: PartnerMetadata? = null,
) {
    fun isCreated(): Boolean = status == STATUS_CREATED

    internal companion object {
        @Deprecated("Use Context.isCreated instead")
        const val STATUS_CREATED = "Created"
    }
}

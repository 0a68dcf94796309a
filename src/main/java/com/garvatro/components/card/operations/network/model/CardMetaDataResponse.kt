package com.garvatro.components.card.operations.network.model

import com.squareup.moshi.Json

/**
 * The card service's answer to a [CardMetaDataRequest]; mapped onto the merchant's CardMetadata.
 */
data class CardMetaDataResponse(
    @Json(name = "bin") val bin: String,
    @Json(name = "scheme") val scheme: String,
    @Json(name = "scheme_local") val schemeLocal: String? = null,
    @Json(name = "card_type") val cardType: String? = null,
    @Json(name = "card_category") val cardCategory: String? = null,
    @Json(name = "issuer") val issuer: String? = null,
    @Json(name = "issuer_country") val issuerCountry: String? = null,
    @Json(name = "product_id") val productId: String? = null,
    @Json(name = "product_type") val productType: String? = null,
)

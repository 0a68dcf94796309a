package com.garvatro.components.interfaces.model

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * What is known of a card from its BIN, handed to the merchant's BIN callback. Only the scheme
 * name and the BIN are always there.
 */
@CkoPublicApi
data class CardMetadata(
    val bin: String,
    val schemeName: String,
    val schemeLocal: String? = null,
    val cardTypeName: String? = null,
    val cardCategoryName: String? = null,
    val issuer: String? = null,
    val issuerCountry: String? = null,
    val productId: String? = null,
    val productName: String? = null,
)

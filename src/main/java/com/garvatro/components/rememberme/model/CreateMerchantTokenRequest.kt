package com.garvatro.components.rememberme.model

import com.squareup.moshi.Json

/**
 * The body of a merchant-token request for one of the shopper's saved cards: the public key of the
 * merchant the token is made for.
 */
data class CreateMerchantTokenRequest(
    @Json(name = "public_key") val publicKey: String,
)

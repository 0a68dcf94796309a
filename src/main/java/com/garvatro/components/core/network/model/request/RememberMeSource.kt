package com.garvatro.components.core.network.model.request

import com.squareup.moshi.Json

/**
 * The source of a remember-me payment: the card's token and its reference, whether to keep it for
 * later, and the CVV token when one was asked for.
 */
data class RememberMeSource(
    @Json(name = "id") val id: String,
    @Json(name = "reference") val reference: String,
    @Json(name = "store_for_future_use") val storeForFutureUse: Boolean? = null,
    @Json(name = "cvv") val cvv: String? = null,
)

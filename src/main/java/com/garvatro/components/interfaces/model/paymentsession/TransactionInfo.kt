/*
 * Holds transaction price data; each @Json name maps a snake_case key such as total_price to its
 * property, and all four are non-null.
 */
package com.garvatro.components.interfaces.model.paymentsession

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionInfo(

    @Json(name = "total_price_status") val totalPriceStatus : String,
    @Json(name = "total_price") val totalPrice : String,
    @Json(name = "country_code") val countryCode : String,
    @Json(name = "currency_code") val currencyCode : String,
)

package com.garvatro.components.interfaces.model

import com.garvatro.components.interfaces.annotations.CkoPublicApi
import com.squareup.moshi.Json

/**
 * A phone number as the payment service reads and writes it.
 */
@CkoPublicApi
data class PhoneNetworkEntity(
    @Json(name = "country_code") val countryCode: String,
    @Json(name = "number") val number: String,
)

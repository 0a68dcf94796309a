/*
 * Gson model of a loyalty-points redemption, with @Expose on every field; since every parameter
 * has a default, Kotlin provides a no-arg constructor and absent JSON fields keep these defaults.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoyaltyPointsPosRedemption(
        @Expose @SerializedName("points") val points: Int = 0,
        @Expose @SerializedName("value") val value: Double = 0.0,
        @Expose @SerializedName("code") val code: String = "",
        @Expose @SerializedName("expires-at") val expiresAt: String = "",
        @Expose @SerializedName("qr-data") val qrData: QrData? = null
)

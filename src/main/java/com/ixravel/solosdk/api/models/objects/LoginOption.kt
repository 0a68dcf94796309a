/*
 * Maps login-method strings to a two-value enum: Gson reads the SerializedName keys, while get
 * also accepts short forms like "email" and falls back to MOBILE_NUMBER.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName

enum class LoginOption {
    @SerializedName("mobile-number")
    MOBILE_NUMBER,

    @SerializedName("email-address")
    EMAIL;

    companion object {

        @JvmStatic
        fun get(value: String): LoginOption =
                when (value) {
                    "email-address" -> EMAIL
                    "mobile-number" -> MOBILE_NUMBER
                    "mobile" -> MOBILE_NUMBER
                    "email" -> EMAIL
                    else -> {
                        // Any other string, including case variants such as "Email", becomes
                        // MOBILE_NUMBER rather than failing.
                        MOBILE_NUMBER
                    }
                }
    }
}

/*
 * Gson model for a status: a code, a success flag and a message, each left null when absent from
 * the JSON.
 */
package com.telverix.hydra.android.sdk.response

import com.google.gson.annotations.SerializedName

class Status {
    @SerializedName("code")
    var code: Int? = null

    @SerializedName("success")
    var success: Boolean? = null

    @SerializedName("message")
    var message: String? = null
}

/*
 * Gson model for a response holding an overall status and a list of per-event results.
 */
package com.telverix.hydra.android.sdk.response

import com.google.gson.annotations.SerializedName

class EventResponse {
    @SerializedName("status")
    var status: Status? = null

    @SerializedName("events")
    var events: List<Event?>? = null
}

/*
 * Gson model for one event result: its event id and status.
 */
package com.telverix.hydra.android.sdk.response

import com.google.gson.annotations.SerializedName

class Event {
    @SerializedName("event_id")
    var eventId: String? = null

    @SerializedName("status")
    var status: Status? = null
}

package com.garvatro.components.insight.data.remote

import Qk.P_2
import Tk.a_2
import Tk.i_2
import Tk.o_2
import com.garvatro.components.insight.data.dto.Events

/**
 * Only publicKey and body lack defaults, so callers normally pass just those two values.
 */
internal interface InsightApi {
    @o_2("/v1/insights")
    suspend fun sendLogBatch(
        @i_2("Content-Type") contentType: String = "application/json",
        @i_2("Authorization") publicKey: String,
        @i_2("Cko-Service-Name") ckoServiceName: String = "CheckoutAndroidComponents",
        @i_2("Cko-Service-Version") ckoServiceVersion: String = "2.9.0",
        @a_2 body: Events
    ): P_2<Unit>
}

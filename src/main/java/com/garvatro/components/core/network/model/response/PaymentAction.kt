/*
 * Describes a follow-up step, Redirect or ThreeDS, each holding a URL. The type is a fixed body
 * property, so equals and copy ignore it.
 */
package com.garvatro.components.core.network.model.response

import com.squareup.moshi.JsonClass

sealed class PaymentAction {

    abstract val type: String

    @JsonClass(generateAdapter = true)
    data class Redirect(val url: String): PaymentAction() {
        override val type: String = PaymentActionType.Redirect.value
    }

    @JsonClass(generateAdapter = true)
    data class ThreeDS(val url: String): PaymentAction() {
        override val type: String = PaymentActionType.ThreeDS.value
    }

}

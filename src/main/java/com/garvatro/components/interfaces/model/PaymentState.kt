package com.garvatro.components.interfaces.model

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * Where the payment of the current session stands; the pay buttons and stored-card rows follow
 * it. A declined payment carries the reason the server gave, which the rows show.
 */
@CkoPublicApi
sealed class PaymentState {
    data object Default : PaymentState()
    data object InProgress : PaymentState()
    data object Completed : PaymentState()
    data class Declined(val reason: String) : PaymentState() {
        /** The reason exactly as the server gave it, for a merchant's decline-message mapping. */
        val rawReason: String get() = reason
    }
}

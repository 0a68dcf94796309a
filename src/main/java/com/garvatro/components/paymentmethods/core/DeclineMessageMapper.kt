package com.garvatro.components.paymentmethods.core

/**
 * Converts a back-end failure reason code into a user-facing message.
 *
 * Implementations may return custom messages or simply return the raw
 * [com.garvatro.components.interfaces.model.FailReason] / [PaymentState.Declined] code unchanged.
 */
fun interface DeclineMessageMapper {
    /**
     * A null return means there is no mapped message. A null input is allowed.
     */
    fun map(declineReason: String?): String?

    companion object {
        /**
         * Default implementation – maps every reason to null.
         * SDK consumers can supply their own to produce localised / user-friendly strings.
         */
        val NoOp: DeclineMessageMapper = DeclineMessageMapper { null }

        /** The same mapper ([NoOp]). */
        @get:JvmName("getNoOpMapper")
        val noOp: DeclineMessageMapper get() = NoOp
    }
}

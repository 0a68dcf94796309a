/*
 * Sends card metadata for a device session id through the card component that the provider returns
 * on each call.
 */
package com.garvatro.components.core

import com.garvatro.components.card.CardComponent

/**
 * Function wrapper for sending card metadata
 */
class SendCardMetaDataLambda(
    private val cardComponentProvider: () -> CardComponent?
) {
    suspend operator fun invoke(deviceSessionId: String): Result<Any?>? {
        // If the provider returns no card component, no request is made and the result is null.
        return cardComponentProvider()?.onSendCardMetaDataRequest(deviceSessionId)
    }
}

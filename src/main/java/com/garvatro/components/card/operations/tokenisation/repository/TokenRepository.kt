package com.garvatro.components.card.operations.tokenisation.repository

import com.garvatro.components.card.operations.tokenisation.network.model.CardTokenRequest

/**
 * Sends the card form's token requests: one whose token pays the payment session, or one whose
 * token is only handed back.
 */
internal interface TokenRepository {
    fun sendCardTokenRequest(request: CardTokenRequest)

    fun sendCardTokenOnly(request: CardTokenRequest)
}

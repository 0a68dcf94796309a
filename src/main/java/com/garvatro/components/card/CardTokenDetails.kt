package com.garvatro.components.card

/** The token the card service issued, as a payment takes it: the token and the card's [bin]. */
internal fun TokenDetails(cardToken: String, bin: String?) =
    com.garvatro.components.interfaces.model.TokenDetails(token = cardToken, bin = bin.orEmpty())

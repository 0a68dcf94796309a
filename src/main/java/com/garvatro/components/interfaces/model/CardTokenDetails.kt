package com.garvatro.components.interfaces.model

/** The tokenized card a card payment is made with (token, BIN, remember-me reference): [TokenDetails]. */
typealias CardTokenDetails = TokenDetails

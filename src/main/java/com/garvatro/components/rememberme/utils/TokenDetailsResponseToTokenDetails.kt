package com.garvatro.components.rememberme.utils

import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.interfaces.model.TokenDetails
import com.garvatro.components.interfaces.model.TokenDetailsResponse

/**
 * A merchant token of a remember-me card as the payment takes it: the token and the card's BIN
 * (empty when the service sent none), the scheme as the preferred one.
 */
class TokenDetailsResponseToTokenDetails : Mapper<TokenDetailsResponse, TokenDetails> {
    override fun map(from: TokenDetailsResponse): TokenDetails = TokenDetails(
        token = from.token,
        bin = from.bin.orEmpty(),
        preferredScheme = from.scheme,
    )
}

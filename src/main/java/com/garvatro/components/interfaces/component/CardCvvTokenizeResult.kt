package com.garvatro.components.interfaces.component

import com.garvatro.components.interfaces.annotations.CkoPublicApi
import com.garvatro.components.interfaces.error.CheckoutError

/**
 * What tokenizing a CVV gave: the token and when it expires, or the error.
 */
@CkoPublicApi
sealed class CardCvvTokenizeResult {
    data class Success(val token: String, val expiresOn: String) : CardCvvTokenizeResult()

    data class Failure(val error: CheckoutError) : CardCvvTokenizeResult()
}

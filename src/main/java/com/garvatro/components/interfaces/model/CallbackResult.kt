package com.garvatro.components.interfaces.model

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * The merchant's answer to a callback that may veto a card: accepted, or rejected with the
 * message shown to the shopper.
 */
@CkoPublicApi
sealed interface CallbackResult {
    data object Accepted : CallbackResult

    data class Rejected(val errorMessage: String) : CallbackResult
}

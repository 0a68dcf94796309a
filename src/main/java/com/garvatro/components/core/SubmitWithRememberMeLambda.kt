/*
 * Looks up the card component on each call and, when there is one, submits with the client SDK
 * secret, the remember-me flag and the invalid-configuration callback.
 */
package com.garvatro.components.core

import com.garvatro.components.card.CardComponent

/**
 * Function wrapper for submit with remember me
 */
class SubmitWithRememberMeLambda(
    private val cardComponentProvider: () -> CardComponent?
) {
    suspend operator fun invoke(
        checkoutClientSdkSecret: String,
        requestRememberMe: Boolean,
        onErrorInvalidConfiguration: () -> Unit
    ) {
        // When the provider yields null, nothing is submitted and this code never calls the
        // callback.
        cardComponentProvider()?.submitWithRememberMe(
            checkoutClientSdkSecret,
            requestRememberMe,
            onErrorInvalidConfiguration
        )
    }
}

package com.garvatro.components.core.common.components

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that resumes the payment with the card of the given [authentication].
 */
internal class AuthenticationCardLambda(
    private val coordinator: BlendedRememberMeCoordinator,
    private val authentication: BlendedRememberMeContent.Authentication,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused. The card comes from the authentication captured at construction, so
        // later content changes do not affect it.
        authentication.card?.let { coordinator.resumePayment(it) }
    }
}

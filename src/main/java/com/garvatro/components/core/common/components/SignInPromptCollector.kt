package com.garvatro.components.core.common.components

import kotlinx.coroutines.flow.FlowCollector

/**
 * Opens the account sign-in on each emission, unless authentication or the merged wallet is
 * already shown, the customer is authenticated, or the prompt was dismissed.
 */
internal class SignInPromptCollector(
    private val coordinator: BlendedRememberMeCoordinator,
) : FlowCollector<Boolean> {

    /**
     * The emitted value is ignored. Every emission, true or false, re-checks the current state, so
     * a later dismissal or sign-in stops further prompts.
     */
    override suspend fun emit(value: Boolean) {
        if (coordinator.content.value !is BlendedRememberMeContent.Authentication &&
            !coordinator.isAuthenticated() &&
            coordinator.content.value != BlendedRememberMeContent.MergedWallet &&
            !coordinator.dismissed.value
        ) {
            coordinator.openAccountSignIn()
        }
    }
}

/*
 * Adapts the remember-me coordinator's account-detected notification into a plain function that
 * takes no arguments.
 */
package com.garvatro.components.core

import com.garvatro.components.core.common.components.BlendedRememberMeCoordinator

class AccountDetectedCallback(
    private val coordinator: BlendedRememberMeCoordinator,
) : () -> Unit {
    override fun invoke() {
        coordinator.onAccountDetected()
    }
}

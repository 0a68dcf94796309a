/*
 * Wraps returnToRememberMe in a () -> Unit. Every invoke calls it on the coordinator given at
 * construction.
 */
package com.garvatro.components.core

import com.garvatro.components.core.common.components.BlendedRememberMeCoordinator

/**
 * Adapter for `BlendedRememberMeCoordinator.returnToRememberMe()`.
 */
class ReturnToRememberMeAction(
    private val coordinator: BlendedRememberMeCoordinator,
) : Function0<Unit> {
    override fun invoke() {
        coordinator.returnToRememberMe()
    }
}

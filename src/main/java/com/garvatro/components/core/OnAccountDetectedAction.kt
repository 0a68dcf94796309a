/*
 * Wraps onAccountDetected in a () -> Unit. Every invoke calls it on the coordinator given at
 * construction.
 */
package com.garvatro.components.core

import com.garvatro.components.core.common.components.BlendedRememberMeCoordinator

/**
 * Adapter for `BlendedRememberMeCoordinator.onAccountDetected()`.
 */
class OnAccountDetectedAction(
    private val coordinator: BlendedRememberMeCoordinator,
) : Function0<Unit> {
    override fun invoke() {
        coordinator.onAccountDetected()
    }
}

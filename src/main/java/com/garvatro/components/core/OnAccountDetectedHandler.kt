/*
 * Does the same as OnAccountDetectedAction: each invoke calls onAccountDetected on the coordinator
 * given at construction.
 */
package com.garvatro.components.core

import com.garvatro.components.core.common.components.BlendedRememberMeCoordinator

/**
 * Function wrapper for `BlendedRememberMeCoordinator.onAccountDetected()`.
 */
class OnAccountDetectedHandler(
    private val coordinator: BlendedRememberMeCoordinator,
) : Function0<Unit> {
    override fun invoke() {
        coordinator.onAccountDetected()
    }
}

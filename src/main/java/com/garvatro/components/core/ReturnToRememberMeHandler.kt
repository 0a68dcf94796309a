/*
 * Does the same as ReturnToRememberMeAction: each invoke calls returnToRememberMe on the
 * coordinator given at construction.
 */
package com.garvatro.components.core

import com.garvatro.components.core.common.components.BlendedRememberMeCoordinator

/**
 * Function wrapper for `BlendedRememberMeCoordinator.returnToRememberMe()`.
 */
class ReturnToRememberMeHandler(
    private val coordinator: BlendedRememberMeCoordinator,
) : Function0<Unit> {
    override fun invoke() {
        coordinator.returnToRememberMe()
    }
}

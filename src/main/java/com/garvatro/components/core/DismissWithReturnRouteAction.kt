/*
 * Exposes the coordinator's dismissWithReturnRoute as a no-argument function, so it can be passed
 * wherever a () -> Unit is expected.
 */
package com.garvatro.components.core

import com.garvatro.components.core.common.components.BlendedRememberMeCoordinator

/**
 * Adapter for `BlendedRememberMeCoordinator.dismissWithReturnRoute()`.
 */
class DismissWithReturnRouteAction(
    private val coordinator: BlendedRememberMeCoordinator,
) : Function0<Unit> {
    override fun invoke() {
        coordinator.dismissWithReturnRoute()
    }
}

/*
 * Exposes the coordinator's reauthenticateWallet as a () -> Unit. Each invoke triggers it again on
 * that coordinator.
 */
package com.garvatro.components.core

import com.garvatro.components.core.common.components.BlendedRememberMeCoordinator

/**
 * Function wrapper for `BlendedRememberMeCoordinator.reauthenticateWallet()`.
 */
class ReauthenticateWalletAction(
    private val coordinator: BlendedRememberMeCoordinator,
) : Function0<Unit> {
    override fun invoke() {
        coordinator.reauthenticateWallet()
    }
}

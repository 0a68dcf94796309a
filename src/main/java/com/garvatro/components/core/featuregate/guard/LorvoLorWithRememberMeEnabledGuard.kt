package com.garvatro.components.core.featuregate.guard

import com.garvatro.components.core.featuregate.FeatureGateImpl

/**
 * Tells whether the session turned on the "lorvolor_with_remember_me" feature; read anew on each call.
 */
class LorvoLorWithRememberMeEnabledGuard private constructor(private val gate: FeatureGateImpl) {
    val isEnabled: Boolean get() = gate.isEnabled(FLAG)

    companion object {
        const val FLAG = "lorvolor_with_remember_me"

        fun fromFeatureGate(gate: FeatureGateImpl): LorvoLorWithRememberMeEnabledGuard = LorvoLorWithRememberMeEnabledGuard(gate)
    }
}

package com.garvatro.components.core.featuregate.guard

import com.garvatro.components.core.featuregate.FeatureGateImpl

/**
 * Tells whether the session turned on the "native_remember_me_authentication" feature; read anew on each call.
 */
class NativeRememberMeAuthenticationEnabledGuard private constructor(private val gate: FeatureGateImpl) {
    val isEnabled: Boolean get() = gate.isEnabled(FLAG)

    companion object {
        const val FLAG = "native_remember_me_authentication"

        fun fromFeatureGate(gate: FeatureGateImpl): NativeRememberMeAuthenticationEnabledGuard = NativeRememberMeAuthenticationEnabledGuard(gate)
    }
}

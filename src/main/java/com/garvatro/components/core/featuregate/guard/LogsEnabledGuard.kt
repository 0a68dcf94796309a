package com.garvatro.components.core.featuregate.guard

import com.garvatro.components.core.featuregate.FeatureGateImpl

/**
 * Tells whether the session turned on the "logs" feature; read anew on each call.
 */
class LogsEnabledGuard private constructor(private val gate: FeatureGateImpl) {
    val isEnabled: Boolean get() = gate.isEnabled(FLAG)

    companion object {
        const val FLAG = "logs"

        fun fromFeatureGate(gate: FeatureGateImpl): LogsEnabledGuard = LogsEnabledGuard(gate)
    }
}

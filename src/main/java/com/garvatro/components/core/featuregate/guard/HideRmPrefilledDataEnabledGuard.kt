package com.garvatro.components.core.featuregate.guard

import com.garvatro.components.core.featuregate.FeatureGateImpl

/**
 * Tells whether the session turned on the "hide_rm_prefilled_data" feature; read anew on each call.
 */
class HideRmPrefilledDataEnabledGuard private constructor(private val gate: FeatureGateImpl) {
    val isEnabled: Boolean get() = gate.isEnabled(FLAG)

    companion object {
        const val FLAG = "hide_rm_prefilled_data"

        fun fromFeatureGate(gate: FeatureGateImpl): HideRmPrefilledDataEnabledGuard = HideRmPrefilledDataEnabledGuard(gate)
    }
}

package com.garvatro.components.core.featuregate

/**
 * The feature gate of one checkout: a feature is on only when the payment session named its flag.
 * Before a session is written every feature is off.
 */
class FeatureGateImpl : SessionFlagWriter {
    @Volatile
    private var sessionFlags: Set<String> = emptySet()

    override fun writeSessionFlags(flags: Collection<String>) {
        sessionFlags = flags.toSet()
    }

    fun isEnabled(flag: String): Boolean = flag in sessionFlags
}

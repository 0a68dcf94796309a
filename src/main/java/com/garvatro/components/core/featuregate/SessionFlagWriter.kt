package com.garvatro.components.core.featuregate

/**
 * Takes the feature flags a loaded payment session carries, so the feature gate answers from them.
 */
interface SessionFlagWriter {
    fun writeSessionFlags(flags: Collection<String>)
}

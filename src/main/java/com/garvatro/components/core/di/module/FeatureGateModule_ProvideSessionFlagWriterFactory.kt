/*
 * Exposes FeatureGateImpl under the SessionFlagWriter type for Dagger. get() reads the gate from
 * the provider and returns it unchanged through the static provide method.
 */
package com.garvatro.components.core.di.module

import com.garvatro.components.core.featuregate.FeatureGateImpl
import com.garvatro.components.core.featuregate.SessionFlagWriter
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * [Factory] that provides the [FeatureGateImpl] itself as the [SessionFlagWriter].
 */
public class FeatureGateModule_ProvideSessionFlagWriterFactory(
    module: FeatureGateModule,
    impl: Provider<FeatureGateImpl>,
) : Factory<SessionFlagWriter> {
    private val module: FeatureGateModule
    private val impl: Provider<FeatureGateImpl>

    init {
        this.module = module
        this.impl = impl
    }

    override fun `get`(): SessionFlagWriter = provideSessionFlagWriter(module, impl.`get`())

    public companion object {
        @JvmStatic
        public fun create(
            module: FeatureGateModule,
            impl: Provider<FeatureGateImpl>,
        ): FeatureGateModule_ProvideSessionFlagWriterFactory =
            FeatureGateModule_ProvideSessionFlagWriterFactory(module, impl)

        // Returns the same FeatureGateImpl object upcast, so calls through this binding reach that
        // gate directly; unlike the guard factories, no null check is made.
        @JvmStatic
        public fun provideSessionFlagWriter(module: FeatureGateModule, impl: FeatureGateImpl): SessionFlagWriter = impl
    }
}

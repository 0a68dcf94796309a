/*
 * Supplies a HideRmPrefilledDataEnabledGuard to Dagger. get() reads the current FeatureGateImpl
 * from its provider on every call and passes it to the static provide method. That method derives
 * the guard through fromFeatureGate and checks it for null before returning it. create is the
 * static entry point that binds the module and the provider.
 */
package com.garvatro.components.core.di.module

import com.garvatro.components.core.featuregate.FeatureGateImpl
import com.garvatro.components.core.featuregate.guard.HideRmPrefilledDataEnabledGuard
import dagger.internal.Preconditions
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * [Factory] that provides a [HideRmPrefilledDataEnabledGuard] built from a [FeatureGateImpl].
 */
public class FeatureGateModule_ProvideHideRmPrefilledDataEnabledGuardFactory(
    module: FeatureGateModule,
    impl: Provider<FeatureGateImpl>,
) : Factory<HideRmPrefilledDataEnabledGuard> {
    private val module: FeatureGateModule
    private val impl: Provider<FeatureGateImpl>

    init {
        this.module = module
        this.impl = impl
    }

    override fun `get`(): HideRmPrefilledDataEnabledGuard =
        provideHideRmPrefilledDataEnabledGuard(module, impl.`get`())

    public companion object {
        @JvmStatic
        public fun create(
            module: FeatureGateModule,
            impl: Provider<FeatureGateImpl>,
        ): FeatureGateModule_ProvideHideRmPrefilledDataEnabledGuardFactory =
            FeatureGateModule_ProvideHideRmPrefilledDataEnabledGuardFactory(module, impl)

        @JvmStatic
        public fun provideHideRmPrefilledDataEnabledGuard(
            module: FeatureGateModule,
            impl: FeatureGateImpl,
        ): HideRmPrefilledDataEnabledGuard {
            val guard = HideRmPrefilledDataEnabledGuard.fromFeatureGate(impl)
            // A null guard throws NullPointerException here, so consumers of this binding never
            // receive null.
            Preconditions.checkNotNullFromProvides(guard)
            return guard
        }
    }
}

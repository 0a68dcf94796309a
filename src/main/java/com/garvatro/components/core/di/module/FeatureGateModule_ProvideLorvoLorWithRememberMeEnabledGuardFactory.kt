/*
 * Supplies a LorvoLorWithRememberMeEnabledGuard to Dagger. Each get() reads a FeatureGateImpl from
 * the provider and hands it to the static provide method. That method converts the gate with
 * fromFeatureGate and null-checks the result. The guard is therefore derived again on every get()
 * rather than held by this factory.
 */
package com.garvatro.components.core.di.module

import com.garvatro.components.core.featuregate.FeatureGateImpl
import com.garvatro.components.core.featuregate.guard.LorvoLorWithRememberMeEnabledGuard
import dagger.internal.Preconditions
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * [Factory] that provides a [LorvoLorWithRememberMeEnabledGuard] built from a [FeatureGateImpl].
 */
public class FeatureGateModule_ProvideLorvoLorWithRememberMeEnabledGuardFactory(
    module: FeatureGateModule,
    impl: Provider<FeatureGateImpl>,
) : Factory<LorvoLorWithRememberMeEnabledGuard> {
    private val module: FeatureGateModule
    private val impl: Provider<FeatureGateImpl>

    init {
        this.module = module
        this.impl = impl
    }

    override fun `get`(): LorvoLorWithRememberMeEnabledGuard =
        provideLorvoLorWithRememberMeEnabledGuard(module, impl.`get`())

    public companion object {
        @JvmStatic
        public fun create(
            module: FeatureGateModule,
            impl: Provider<FeatureGateImpl>,
        ): FeatureGateModule_ProvideLorvoLorWithRememberMeEnabledGuardFactory =
            FeatureGateModule_ProvideLorvoLorWithRememberMeEnabledGuardFactory(module, impl)

        @JvmStatic
        public fun provideLorvoLorWithRememberMeEnabledGuard(
            module: FeatureGateModule,
            impl: FeatureGateImpl,
        ): LorvoLorWithRememberMeEnabledGuard {
            val guard = LorvoLorWithRememberMeEnabledGuard.fromFeatureGate(impl)
            // Turns a null from fromFeatureGate into an immediate NullPointerException at
            // injection time.
            Preconditions.checkNotNullFromProvides(guard)
            return guard
        }
    }
}

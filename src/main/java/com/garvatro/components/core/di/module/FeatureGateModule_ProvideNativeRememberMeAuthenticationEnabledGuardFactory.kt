/*
 * Supplies a NativeRememberMeAuthenticationEnabledGuard to Dagger. get() reads a FeatureGateImpl
 * from the provider on each call, and provideNativeRememberMeAuthenticationEnabledGuard turns it
 * into the guard with fromFeatureGate. create binds the module and provider; the static provide
 * method can also be called directly with a gate already in hand.
 */
package com.garvatro.components.core.di.module

import com.garvatro.components.core.featuregate.FeatureGateImpl
import com.garvatro.components.core.featuregate.guard.NativeRememberMeAuthenticationEnabledGuard
import dagger.internal.Preconditions
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * [Factory] that provides a [NativeRememberMeAuthenticationEnabledGuard] built from a [FeatureGateImpl].
 */
public class FeatureGateModule_ProvideNativeRememberMeAuthenticationEnabledGuardFactory(
    module: FeatureGateModule,
    impl: Provider<FeatureGateImpl>,
) : Factory<NativeRememberMeAuthenticationEnabledGuard> {
    private val module: FeatureGateModule
    private val impl: Provider<FeatureGateImpl>

    init {
        this.module = module
        this.impl = impl
    }

    /**
     * No guard is cached here, so whether callers share one gate depends on what the provider
     * returns.
     */
    override fun `get`(): NativeRememberMeAuthenticationEnabledGuard =
        provideNativeRememberMeAuthenticationEnabledGuard(module, impl.`get`())

    public companion object {
        @JvmStatic
        public fun create(
            module: FeatureGateModule,
            impl: Provider<FeatureGateImpl>,
        ): FeatureGateModule_ProvideNativeRememberMeAuthenticationEnabledGuardFactory =
            FeatureGateModule_ProvideNativeRememberMeAuthenticationEnabledGuardFactory(module, impl)

        @JvmStatic
        public fun provideNativeRememberMeAuthenticationEnabledGuard(
            module: FeatureGateModule,
            impl: FeatureGateImpl,
        ): NativeRememberMeAuthenticationEnabledGuard {
            val guard = NativeRememberMeAuthenticationEnabledGuard.fromFeatureGate(impl)
            // A null guard fails here with NullPointerException rather than reaching the
            // authentication code that depends on it.
            Preconditions.checkNotNullFromProvides(guard)
            return guard
        }
    }
}

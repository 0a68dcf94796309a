/*
 * Supplies a LogsEnabledGuard to Dagger. get() pulls a FeatureGateImpl from the provider each time
 * and hands it to provideLogsEnabledGuard, which builds the guard with fromFeatureGate. create
 * binds the module and provider for later calls.
 */
package com.garvatro.components.core.di.module

import com.garvatro.components.core.featuregate.FeatureGateImpl
import com.garvatro.components.core.featuregate.guard.LogsEnabledGuard
import dagger.internal.Preconditions
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * [Factory] that provides a [LogsEnabledGuard] built from a [FeatureGateImpl].
 */
public class FeatureGateModule_ProvideLogsEnabledGuardFactory(
    module: FeatureGateModule,
    impl: Provider<FeatureGateImpl>,
) : Factory<LogsEnabledGuard> {
    private val module: FeatureGateModule
    private val impl: Provider<FeatureGateImpl>

    init {
        this.module = module
        this.impl = impl
    }

    override fun `get`(): LogsEnabledGuard = provideLogsEnabledGuard(module, impl.`get`())

    public companion object {
        @JvmStatic
        public fun create(
            module: FeatureGateModule,
            impl: Provider<FeatureGateImpl>,
        ): FeatureGateModule_ProvideLogsEnabledGuardFactory =
            FeatureGateModule_ProvideLogsEnabledGuardFactory(module, impl)

        @JvmStatic
        public fun provideLogsEnabledGuard(module: FeatureGateModule, impl: FeatureGateImpl): LogsEnabledGuard {
            val guard = LogsEnabledGuard.fromFeatureGate(impl)
            // If fromFeatureGate yields null, this throws NullPointerException instead of passing
            // null on to whatever depends on logging.
            Preconditions.checkNotNullFromProvides(guard)
            return guard
        }
    }
}

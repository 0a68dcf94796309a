/*
 * Dagger factory for the EnvironmentConfig binding: it holds the module and an Environment
 * provider, and on each get() it resolves the provider and wraps that Environment in a new config.
 */
package com.garvatro.components.insight.di

import com.garvatro.components.insight.config.EnvironmentConfig
import com.garvatro.components.interfaces.Environment
import dagger.internal.Factory
import dagger.internal.Provider

internal class NetworkModule_ProvideEnvironmentConfigFactory(
    private val module: NetworkModule,
    private val environmentProvider: Provider<Environment>
) : Factory<EnvironmentConfig> {
    /**
     * Each call builds a new EnvironmentConfig, and this factory keeps no instance between calls.
     */
    public override fun `get`(): EnvironmentConfig =
        provideEnvironmentConfig(module, environmentProvider.get())

    public companion object {
        // create only stores its arguments, so the Environment is not resolved until get() is
        // first called.
        @JvmStatic
        public fun create(module: NetworkModule, environmentProvider: Provider<Environment>):
                NetworkModule_ProvideEnvironmentConfigFactory =
            NetworkModule_ProvideEnvironmentConfigFactory(module, environmentProvider)

        @JvmStatic
        public fun provideEnvironmentConfig(module: NetworkModule, environment: Environment):
                EnvironmentConfig = EnvironmentConfig(environment)
    }
}

package com.garvatro.components.insight.di

import com.garvatro.components.insight.config.EnvironmentConfig
import com.garvatro.components.interfaces.Environment
import ph.b_2
import ph.e_2

internal class NetworkModule_ProvideEnvironmentConfigFactory(
    private val module: NetworkModule,
    private val environmentProvider: e_2<Environment>
) : b_2<EnvironmentConfig> {
    /**
     * Reads the environment from its provider on every call, so each get builds a new
     * EnvironmentConfig.
     */
    public override fun `get`(): EnvironmentConfig =
        provideEnvironmentConfig(module, environmentProvider.get())

    public companion object {
        @JvmStatic
        public fun create(module: NetworkModule, environmentProvider: e_2<Environment>):
                NetworkModule_ProvideEnvironmentConfigFactory =
            NetworkModule_ProvideEnvironmentConfigFactory(module, environmentProvider)

        // Static, so a caller already holding an Environment can build the config without a
        // provider.
        @JvmStatic
        public fun provideEnvironmentConfig(module: NetworkModule, environment: Environment):
                EnvironmentConfig = EnvironmentConfig(environment)
    }
}

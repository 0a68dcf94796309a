package com.garvatro.components.core.di.module

import com.garvatro.components.interfaces.Environment

/** Provides the payment service environment the components are configured with. */
internal class EnvironmentModule(private val environment: Environment) {
    fun provideEnvironment(): Environment = environment
}

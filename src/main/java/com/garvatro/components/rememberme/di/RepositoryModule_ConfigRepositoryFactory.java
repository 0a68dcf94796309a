/*
 * Dagger factory that wraps the RememberMeComponentConfig from its provider in
 * RepositoryModule$configRepository$1 and returns it as a PrimitiveStateFlowRepository.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository;
import com.garvatro.components.rememberme.model.RememberMeComponentConfig;

import dagger.internal.Provider;

public final class RepositoryModule_ConfigRepositoryFactory implements dagger.internal.Factory {
    private final Provider configProvider;
    private final RepositoryModule module;

    public RepositoryModule_ConfigRepositoryFactory(RepositoryModule repositoryModule, Provider configProvider) {
        this.module = repositoryModule;
        this.configProvider = configProvider;
    }

    public static PrimitiveStateFlowRepository<RememberMeComponentConfig> configRepository(RepositoryModule repositoryModule, RememberMeComponentConfig rememberMeComponentConfig) {
        // Only throws NullPointerException for a null module; the module does not affect the
        // repository.
        repositoryModule.getClass();
        // The wrapper is constructed with the config taken from the provider.
        return new RepositoryModule$configRepository$1(rememberMeComponentConfig);
    }

    public static RepositoryModule_ConfigRepositoryFactory create(RepositoryModule repositoryModule, Provider configProvider) {
        return new RepositoryModule_ConfigRepositoryFactory(repositoryModule, configProvider);
    }

    @Override
    public PrimitiveStateFlowRepository<RememberMeComponentConfig> get() {
        // The config provider is asked on each get, and each call wraps that value in a new
        // repository; a value of another type throws ClassCastException.
        return configRepository(this.module, (RememberMeComponentConfig) this.configProvider.get());
    }
}

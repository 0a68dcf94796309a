/*
 * Dagger factory that supplies a Boolean PrimitiveStateFlowRepository by creating
 * RepositoryModule$isAccountAvailableRepository$1, which takes no arguments.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository;

public final class RepositoryModule_IsAccountAvailableRepositoryFactory implements dagger.internal.Factory {
    private final RepositoryModule module;

    public RepositoryModule_IsAccountAvailableRepositoryFactory(RepositoryModule repositoryModule) {
        this.module = repositoryModule;
    }

    public static RepositoryModule_IsAccountAvailableRepositoryFactory create(RepositoryModule repositoryModule) {
        return new RepositoryModule_IsAccountAvailableRepositoryFactory(repositoryModule);
    }

    public static PrimitiveStateFlowRepository<Boolean> isAccountAvailableRepository(RepositoryModule repositoryModule) {
        // Only throws NullPointerException for a null module; nothing from the module reaches the
        // repository.
        repositoryModule.getClass();
        return new RepositoryModule$isAccountAvailableRepository$1();
    }

    @Override
    public PrimitiveStateFlowRepository<Boolean> get() {
        // Each get constructs a new repository, so separate calls return distinct objects.
        return isAccountAvailableRepository(this.module);
    }
}

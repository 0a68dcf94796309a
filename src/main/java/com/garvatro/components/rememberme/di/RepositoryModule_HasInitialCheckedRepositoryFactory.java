/*
 * Dagger factory that supplies a Boolean PrimitiveStateRepository by creating
 * RepositoryModule$hasInitialCheckedRepository$1, which takes no arguments.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.data.PrimitiveStateRepository;

public final class RepositoryModule_HasInitialCheckedRepositoryFactory implements dagger.internal.Factory {
    private final RepositoryModule module;

    public RepositoryModule_HasInitialCheckedRepositoryFactory(RepositoryModule repositoryModule) {
        this.module = repositoryModule;
    }

    public static RepositoryModule_HasInitialCheckedRepositoryFactory create(RepositoryModule repositoryModule) {
        return new RepositoryModule_HasInitialCheckedRepositoryFactory(repositoryModule);
    }

    public static PrimitiveStateRepository<Boolean> hasInitialCheckedRepository(RepositoryModule repositoryModule) {
        // Only throws NullPointerException for a null module; the result is discarded.
        repositoryModule.getClass();
        return new RepositoryModule$hasInitialCheckedRepository$1();
    }

    @Override
    public PrimitiveStateRepository<Boolean> get() {
        // Each get constructs a new repository, so separate calls return distinct objects.
        return hasInitialCheckedRepository(this.module);
    }
}

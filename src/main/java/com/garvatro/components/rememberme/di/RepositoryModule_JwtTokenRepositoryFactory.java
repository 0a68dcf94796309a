/*
 * Dagger factory that supplies a String PrimitiveStateFlowRepository by creating
 * RepositoryModule$jwtTokenRepository$1 with no arguments.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository;

public final class RepositoryModule_JwtTokenRepositoryFactory implements dagger.internal.Factory {
    private final RepositoryModule module;

    public RepositoryModule_JwtTokenRepositoryFactory(RepositoryModule repositoryModule) {
        this.module = repositoryModule;
    }

    public static RepositoryModule_JwtTokenRepositoryFactory create(RepositoryModule repositoryModule) {
        return new RepositoryModule_JwtTokenRepositoryFactory(repositoryModule);
    }

    public static PrimitiveStateFlowRepository<String> jwtTokenRepository(RepositoryModule repositoryModule) {
        // Only throws NullPointerException for a null module; its result is discarded.
        repositoryModule.getClass();
        return new RepositoryModule$jwtTokenRepository$1();
    }

    @Override
    public PrimitiveStateFlowRepository<String> get() {
        // Each get constructs a new repository, so separate calls return distinct objects.
        return jwtTokenRepository(this.module);
    }
}

/*
 * Dagger factory that supplies a ChallengeRepository by creating a ChallengeRepositoryImpl.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.rememberme.data.ChallengeRepository;
import com.garvatro.components.rememberme.data.ChallengeRepositoryImpl;

public final class RepositoryModule_ChallengeRepositoryFactory implements dagger.internal.Factory {
    private final RepositoryModule module;

    public RepositoryModule_ChallengeRepositoryFactory(RepositoryModule repositoryModule) {
        this.module = repositoryModule;
    }

    public static ChallengeRepository challengeRepository(RepositoryModule repositoryModule) {
        // Only throws NullPointerException for a null module; its result is discarded.
        repositoryModule.getClass();
        return new ChallengeRepositoryImpl();
    }

    public static RepositoryModule_ChallengeRepositoryFactory create(RepositoryModule repositoryModule) {
        return new RepositoryModule_ChallengeRepositoryFactory(repositoryModule);
    }

    @Override
    public ChallengeRepository get() {
        // Each get creates a new ChallengeRepositoryImpl, so separate calls return distinct
        // objects.
        return challengeRepository(this.module);
    }
}

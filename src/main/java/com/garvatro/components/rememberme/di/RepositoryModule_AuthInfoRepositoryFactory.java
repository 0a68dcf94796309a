/*
 * Dagger factory that supplies an AuthInfoRepository by creating an AuthInfoRepositoryImpl.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.rememberme.data.AuthInfoRepository;
import com.garvatro.components.rememberme.data.AuthInfoRepositoryImpl;

public final class RepositoryModule_AuthInfoRepositoryFactory implements dagger.internal.Factory {
    private final RepositoryModule module;

    public RepositoryModule_AuthInfoRepositoryFactory(RepositoryModule repositoryModule) {
        this.module = repositoryModule;
    }

    public static AuthInfoRepository authInfoRepository(RepositoryModule repositoryModule) {
        // Only throws NullPointerException for a null module; the module adds nothing to the
        // result.
        repositoryModule.getClass();
        return new AuthInfoRepositoryImpl();
    }

    public static RepositoryModule_AuthInfoRepositoryFactory create(RepositoryModule repositoryModule) {
        return new RepositoryModule_AuthInfoRepositoryFactory(repositoryModule);
    }

    @Override
    public AuthInfoRepository get() {
        // Each get returns a separate repository object, so two calls never hand back the same
        // instance.
        return authInfoRepository(this.module);
    }
}

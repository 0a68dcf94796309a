/*
 * Supplies a RespondChallengeUseCase from UseCaseModule, given an AuthenticationRepository and a
 * Logger. get() resolves both providers on each call and passes them to the static builder, which
 * throws if the module returns null.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.insight.Logger;
import com.garvatro.components.rememberme.data.AuthenticationRepository;
import com.garvatro.components.rememberme.usecase.RespondChallengeUseCase;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UseCaseModule_RespondChallengeUseCaseFactory implements Factory<RespondChallengeUseCase> {
    private final UseCaseModule module;

    private final Provider<AuthenticationRepository> repositoryProvider;

    private final Provider<Logger> loggerProvider;

    public UseCaseModule_RespondChallengeUseCaseFactory(UseCaseModule module,
            Provider<AuthenticationRepository> repositoryProvider,
            Provider<Logger> loggerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public RespondChallengeUseCase get() {
        // Resolves repository, then logger, on every call; each call asks the module again.
        return respondChallengeUseCase(module, repositoryProvider.get(), loggerProvider.get());
    }

    public static UseCaseModule_RespondChallengeUseCaseFactory create(UseCaseModule module,
            Provider<AuthenticationRepository> repositoryProvider,
            Provider<Logger> loggerProvider) {
        return new UseCaseModule_RespondChallengeUseCaseFactory(module, repositoryProvider, loggerProvider);
    }

    public static RespondChallengeUseCase respondChallengeUseCase(UseCaseModule instance,
            AuthenticationRepository repository, Logger logger) {
        RespondChallengeUseCase useCase = instance.respondChallengeUseCase(repository, logger);
        // A null from the module surfaces here as a NullPointerException.
        Preconditions.checkNotNullFromProvides(useCase);
        return useCase;
    }
}

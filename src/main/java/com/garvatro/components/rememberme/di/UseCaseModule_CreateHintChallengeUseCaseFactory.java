/*
 * Supplies a CreateHintChallengeUseCase from UseCaseModule, given an AuthenticationRepository, a
 * Logger and a String. get() resolves the three providers on each call and forwards them to the
 * static builder, which throws if the module returns null.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.insight.Logger;
import com.garvatro.components.rememberme.data.AuthenticationRepository;
import com.garvatro.components.rememberme.usecase.CreateHintChallengeUseCase;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UseCaseModule_CreateHintChallengeUseCaseFactory implements Factory<CreateHintChallengeUseCase> {
    private final UseCaseModule module;

    private final Provider<AuthenticationRepository> repositoryProvider;

    private final Provider<Logger> loggerProvider;

    /**
     * The only String dependency; its value comes from whatever binding supplies Provider<String>,
     * and it is passed unchanged as the module's third argument.
     */
    private final Provider<String> stringProvider;

    public UseCaseModule_CreateHintChallengeUseCaseFactory(UseCaseModule module,
            Provider<AuthenticationRepository> repositoryProvider,
            Provider<Logger> loggerProvider, Provider<String> stringProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.loggerProvider = loggerProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public CreateHintChallengeUseCase get() {
        // Resolves repository, logger, then string on every call; nothing is cached here.
        return createHintChallengeUseCase(module, repositoryProvider.get(), loggerProvider.get(), stringProvider.get());
    }

    public static UseCaseModule_CreateHintChallengeUseCaseFactory create(UseCaseModule module,
            Provider<AuthenticationRepository> repositoryProvider,
            Provider<Logger> loggerProvider, Provider<String> stringProvider) {
        return new UseCaseModule_CreateHintChallengeUseCaseFactory(module, repositoryProvider, loggerProvider, stringProvider);
    }

    public static CreateHintChallengeUseCase createHintChallengeUseCase(UseCaseModule instance,
            AuthenticationRepository repository, Logger logger, String string) {
        CreateHintChallengeUseCase useCase = instance.createHintChallengeUseCase(repository, logger, string);
        // Rejects a null module result with NullPointerException.
        Preconditions.checkNotNullFromProvides(useCase);
        return useCase;
    }
}

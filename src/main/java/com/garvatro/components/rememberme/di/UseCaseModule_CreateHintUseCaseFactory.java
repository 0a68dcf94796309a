/*
 * Supplies a CreateHintUseCase from UseCaseModule, given the authentication, challenge and
 * auth-info repositories plus a Logger. get() resolves all four providers on each call and
 * forwards them, in the same order, to the static builder, which rejects a null module result. The
 * CreateHintUseCase it yields is an input to both account-availability factories in this package.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.insight.Logger;
import com.garvatro.components.rememberme.data.AuthInfoRepository;
import com.garvatro.components.rememberme.data.AuthenticationRepository;
import com.garvatro.components.rememberme.data.ChallengeRepository;
import com.garvatro.components.rememberme.usecase.CreateHintUseCase;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UseCaseModule_CreateHintUseCaseFactory implements Factory<CreateHintUseCase> {
    private final UseCaseModule module;

    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    private final Provider<ChallengeRepository> challengeRepositoryProvider;

    private final Provider<AuthInfoRepository> authInfoRepositoryProvider;

    private final Provider<Logger> loggerProvider;

    /**
     * All four provider types differ, so passing them to this constructor or to create in the
     * wrong order fails to compile.
     */
    public UseCaseModule_CreateHintUseCaseFactory(UseCaseModule module,
            Provider<AuthenticationRepository> authenticationRepositoryProvider,
            Provider<ChallengeRepository> challengeRepositoryProvider,
            Provider<AuthInfoRepository> authInfoRepositoryProvider,
            Provider<Logger> loggerProvider) {
        this.module = module;
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.challengeRepositoryProvider = challengeRepositoryProvider;
        this.authInfoRepositoryProvider = authInfoRepositoryProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public CreateHintUseCase get() {
        // Resolves authentication, challenge, auth-info, then logger on every call, and builds
        // through the module each time.
        return createHintUseCase(module, authenticationRepositoryProvider.get(), challengeRepositoryProvider.get(), authInfoRepositoryProvider.get(), loggerProvider.get());
    }

    public static UseCaseModule_CreateHintUseCaseFactory create(UseCaseModule module,
            Provider<AuthenticationRepository> authenticationRepositoryProvider,
            Provider<ChallengeRepository> challengeRepositoryProvider,
            Provider<AuthInfoRepository> authInfoRepositoryProvider,
            Provider<Logger> loggerProvider) {
        return new UseCaseModule_CreateHintUseCaseFactory(module, authenticationRepositoryProvider, challengeRepositoryProvider, authInfoRepositoryProvider, loggerProvider);
    }

    public static CreateHintUseCase createHintUseCase(UseCaseModule instance,
            AuthenticationRepository authenticationRepository,
            ChallengeRepository challengeRepository, AuthInfoRepository authInfoRepository,
            Logger logger) {
        // Positional call: the module's parameter order must stay authentication, challenge,
        // auth-info, logger.
        CreateHintUseCase useCase = instance.createHintUseCase(authenticationRepository, challengeRepository, authInfoRepository, logger);
        // Throws NullPointerException if the module returned null.
        Preconditions.checkNotNullFromProvides(useCase);
        return useCase;
    }
}

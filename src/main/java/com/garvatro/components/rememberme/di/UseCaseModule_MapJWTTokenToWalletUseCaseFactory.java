/*
 * Supplies a MapJWTTokenToWalletUseCase from UseCaseModule, given a JWTDecoder, a
 * ConsumerRepository, a String token state-flow repository, a LogDetails and a Logger. The factory
 * stores five providers and resolves all of them on each get(). The static builder forwards them
 * in the same order to the module and turns a null result into a NullPointerException.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository;
import com.garvatro.components.interfaces.insight.LogDetails;
import com.garvatro.components.interfaces.insight.Logger;
import com.garvatro.components.rememberme.data.ConsumerRepository;
import com.garvatro.components.rememberme.usecase.MapJWTTokenToWalletUseCase;
import com.garvatro.components.rememberme.utils.JWTDecoder;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UseCaseModule_MapJWTTokenToWalletUseCaseFactory implements Factory<MapJWTTokenToWalletUseCase> {
    private final UseCaseModule module;

    private final Provider<JWTDecoder> decoderProvider;

    private final Provider<ConsumerRepository> consumerRepositoryProvider;

    private final Provider<PrimitiveStateFlowRepository<String>> tokenRepositoryProvider;

    /**
     * LogDetails and Logger are separate dependencies with distinct types; both go to the module,
     * details before logger.
     */
    private final Provider<LogDetails> detailsProvider;

    private final Provider<Logger> loggerProvider;

    public UseCaseModule_MapJWTTokenToWalletUseCaseFactory(UseCaseModule module,
            Provider<JWTDecoder> decoderProvider,
            Provider<ConsumerRepository> consumerRepositoryProvider,
            Provider<PrimitiveStateFlowRepository<String>> tokenRepositoryProvider,
            Provider<LogDetails> detailsProvider, Provider<Logger> loggerProvider) {
        this.module = module;
        this.decoderProvider = decoderProvider;
        this.consumerRepositoryProvider = consumerRepositoryProvider;
        this.tokenRepositoryProvider = tokenRepositoryProvider;
        this.detailsProvider = detailsProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public MapJWTTokenToWalletUseCase get() {
        // Resolves decoder, consumer repository, token repository, details, then logger on every
        // call; each call builds a new use case through the module.
        return mapJWTTokenToWalletUseCase(module, decoderProvider.get(), consumerRepositoryProvider.get(), tokenRepositoryProvider.get(), detailsProvider.get(), loggerProvider.get());
    }

    public static UseCaseModule_MapJWTTokenToWalletUseCaseFactory create(UseCaseModule module,
            Provider<JWTDecoder> decoderProvider,
            Provider<ConsumerRepository> consumerRepositoryProvider,
            Provider<PrimitiveStateFlowRepository<String>> tokenRepositoryProvider,
            Provider<LogDetails> detailsProvider, Provider<Logger> loggerProvider) {
        return new UseCaseModule_MapJWTTokenToWalletUseCaseFactory(module, decoderProvider, consumerRepositoryProvider, tokenRepositoryProvider, detailsProvider, loggerProvider);
    }

    public static MapJWTTokenToWalletUseCase mapJWTTokenToWalletUseCase(UseCaseModule instance,
            JWTDecoder decoder, ConsumerRepository consumerRepository,
            PrimitiveStateFlowRepository<String> tokenRepository, LogDetails details,
            Logger logger) {
        // Positional call whose order must match the module's parameters: decoder, consumer
        // repository, token repository, details, logger.
        MapJWTTokenToWalletUseCase useCase = instance.mapJWTTokenToWalletUseCase(decoder, consumerRepository, tokenRepository, details, logger);
        // Throws NullPointerException if the module returned null.
        Preconditions.checkNotNullFromProvides(useCase);
        return useCase;
    }
}

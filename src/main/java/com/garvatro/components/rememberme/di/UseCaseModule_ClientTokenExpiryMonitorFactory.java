/*
 * Builds a ClientTokenExpiryMonitor through UseCaseModule from a String state-flow repository, a
 * JWTDecoder and a Logger. get() resolves the three providers in that order on every call and
 * passes them to the static builder. The builder asks the module for the monitor and throws if it
 * gets null.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository;
import com.garvatro.components.interfaces.insight.Logger;
import com.garvatro.components.rememberme.utils.ClientTokenExpiryMonitor;
import com.garvatro.components.rememberme.utils.JWTDecoder;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UseCaseModule_ClientTokenExpiryMonitorFactory implements Factory<ClientTokenExpiryMonitor> {
    private final UseCaseModule module;

    private final Provider<PrimitiveStateFlowRepository<String>> repositoryProvider;

    private final Provider<JWTDecoder> decoderProvider;

    private final Provider<Logger> loggerProvider;

    public UseCaseModule_ClientTokenExpiryMonitorFactory(UseCaseModule module,
            Provider<PrimitiveStateFlowRepository<String>> repositoryProvider,
            Provider<JWTDecoder> decoderProvider, Provider<Logger> loggerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.decoderProvider = decoderProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public ClientTokenExpiryMonitor get() {
        // Each call makes a new module call, so two get() calls ask the module twice; this class
        // does nothing to share one monitor.
        return clientTokenExpiryMonitor(module, repositoryProvider.get(), decoderProvider.get(), loggerProvider.get());
    }

    public static UseCaseModule_ClientTokenExpiryMonitorFactory create(UseCaseModule module,
            Provider<PrimitiveStateFlowRepository<String>> repositoryProvider,
            Provider<JWTDecoder> decoderProvider, Provider<Logger> loggerProvider) {
        return new UseCaseModule_ClientTokenExpiryMonitorFactory(module, repositoryProvider, decoderProvider, loggerProvider);
    }

    public static ClientTokenExpiryMonitor clientTokenExpiryMonitor(UseCaseModule instance,
            PrimitiveStateFlowRepository<String> repository, JWTDecoder decoder,
            Logger logger) {
        ClientTokenExpiryMonitor monitor = instance.clientTokenExpiryMonitor(repository, decoder, logger);
        // Fails with NullPointerException when the module returns null, so callers can rely on a
        // non-null monitor.
        Preconditions.checkNotNullFromProvides(monitor);
        return monitor;
    }
}

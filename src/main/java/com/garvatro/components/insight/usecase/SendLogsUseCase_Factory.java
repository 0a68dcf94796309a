/*
 * Dagger factory for SendLogsUseCase: it holds a Provider of the repository. On each get it pulls
 * a repository from that provider and builds a new use case through newInstance.
 */
package com.garvatro.components.insight.usecase;

import com.garvatro.components.insight.domain.repository.InsightRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SendLogsUseCase_Factory implements Factory {
    private final Provider insightRepositoryProvider;

    public SendLogsUseCase_Factory(Provider insightRepositoryProvider) {
        this.insightRepositoryProvider = insightRepositoryProvider;
    }

    public static SendLogsUseCase_Factory create(Provider insightRepository) {
        return new SendLogsUseCase_Factory(insightRepository);
    }

    public static SendLogsUseCase newInstance(InsightRepository insightRepository) {
        return new SendLogsUseCase(insightRepository);
    }

    @Override
    public final SendLogsUseCase get() {
        // The provider is consulted on each call, not at construction, so every use case gets
        // whatever repository the provider hands out at that moment. A value that is not an
        // InsightRepository fails the cast.
        return newInstance((InsightRepository) this.insightRepositoryProvider.get());
    }
}

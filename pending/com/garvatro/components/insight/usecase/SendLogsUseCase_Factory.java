package com.garvatro.components.insight.usecase;

import com.garvatro.components.insight.domain.repository.InsightRepository;

import ph.b_2;
import ph.e_2;

public final class SendLogsUseCase_Factory implements b_2 {
    private final e_2 insightRepositoryProvider;

    public SendLogsUseCase_Factory(e_2 insightRepositoryProvider) {
        this.insightRepositoryProvider = insightRepositoryProvider;
    }

    public static SendLogsUseCase_Factory create(e_2 insightRepository) {
        return new SendLogsUseCase_Factory(insightRepository);
    }

    public static SendLogsUseCase newInstance(InsightRepository insightRepository) {
        return new SendLogsUseCase(insightRepository);
    }

    /**
     * Builds a new SendLogsUseCase on every call. A provider value that is not an
     * InsightRepository fails here with ClassCastException.
     */
    @Override
    public final SendLogsUseCase get() {
        return newInstance((InsightRepository) this.insightRepositoryProvider.get());
    }
}

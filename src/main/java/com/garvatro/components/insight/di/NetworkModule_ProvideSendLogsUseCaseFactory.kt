/*
 * Dagger factory for SendLogsUseCase: get() asks the repository provider for an InsightRepository
 * and passes it to the static method, which builds the use case around it. The chain is therefore
 * use case, then repository, then API.
 */
package com.garvatro.components.insight.di

import com.garvatro.components.insight.domain.repository.InsightRepository
import com.garvatro.components.insight.usecase.SendLogsUseCase
import dagger.internal.Factory
import dagger.internal.Provider

internal class NetworkModule_ProvideSendLogsUseCaseFactory(
    private val module: NetworkModule,
    private val repositoryProvider: Provider<InsightRepository>
) : Factory<SendLogsUseCase> {
    /**
     * Because the repository is looked up on every call, each new use case uses whatever instance
     * the provider currently supplies.
     */
    public override fun `get`(): SendLogsUseCase = provideSendLogsUseCase(module,
            repositoryProvider.get())

    public companion object {
        // Stores the module and provider only, and nothing is resolved at creation.
        @JvmStatic
        public fun create(module: NetworkModule, repositoryProvider: Provider<InsightRepository>):
                NetworkModule_ProvideSendLogsUseCaseFactory =
            NetworkModule_ProvideSendLogsUseCaseFactory(module, repositoryProvider)

        @JvmStatic
        public fun provideSendLogsUseCase(module: NetworkModule, repository: InsightRepository):
                SendLogsUseCase = SendLogsUseCase(repository)
    }
}

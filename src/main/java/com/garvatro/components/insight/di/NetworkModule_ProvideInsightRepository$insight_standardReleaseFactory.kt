/*
 * Dagger factory for the InsightRepository binding. It keeps an InsightApi provider and, on each
 * get(), pulls the API and hands it to the static provision method. That method returns an
 * InsightRepositoryImpl over the API, so code that already holds an API can build the repository
 * without the factory.
 */
package com.garvatro.components.insight.di

import com.garvatro.components.insight.data.remote.InsightApi
import com.garvatro.components.insight.data.repository.InsightRepositoryImpl
import com.garvatro.components.insight.domain.repository.InsightRepository
import dagger.internal.Factory
import dagger.internal.Provider

internal class `NetworkModule_ProvideInsightRepository$insight_standardReleaseFactory`(
    private val module: NetworkModule,
    private val apiProvider: Provider<InsightApi>
) : Factory<InsightRepository> {
    /**
     * A new repository is created per call, but calls share one API object whenever the provider
     * returns the same instance.
     */
    public override fun `get`(): InsightRepository = `provideInsightRepository$insight_standardRelease`(module,
            apiProvider.get())

    public companion object {
        // Building the factory resolves nothing, and the API is first requested inside get().
        @JvmStatic
        public fun create(module: NetworkModule, apiProvider: Provider<InsightApi>):
                `NetworkModule_ProvideInsightRepository$insight_standardReleaseFactory` =
            `NetworkModule_ProvideInsightRepository$insight_standardReleaseFactory`(module, apiProvider)

        @JvmStatic
        public fun `provideInsightRepository$insight_standardRelease`(module: NetworkModule, api: InsightApi):
                InsightRepository = InsightRepositoryImpl(api)
    }
}

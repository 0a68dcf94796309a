package com.garvatro.components.insight.di

import com.garvatro.components.insight.config.EnvironmentConfig
import com.garvatro.components.insight.data.remote.InsightApi
import com.garvatro.components.insight.di.extension.addUserAgentInterceptor
import com.garvatro.components.insight.data.dto.EventData
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The insight (log) network graph: Moshi, the HTTP client and the insights API that
 * LoggerComponentImpl's factories ask for.
 */
internal class NetworkModule {

    /** Each uploaded event names its kind in "type" ("product_event" or "log"). */
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(EventData::class.java, "type")
                .withSubtype(EventData.ProductEvent::class.java, "product_event")
                .withSubtype(EventData.Log::class.java, "log"),
        )
        .add(KotlinJsonAdapterFactory())
        .build()

    /** Attached to the client but silent; raising the level logs every insights call. */
    fun `provideLoggingInterceptor$insight_standardRelease`(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }

    fun `provideOkHttpClient$insight_standardRelease`(interceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addUserAgentInterceptor()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(50L, TimeUnit.SECONDS)
            .protocols(listOf(Protocol.HTTP_1_1))
            .addInterceptor(interceptor)
            .build()

    /** The base URL is the log endpoint of the configured environment. */
    fun `provideInsightApi$insight_standardRelease`(
        moshi: Moshi,
        okHttpClient: OkHttpClient,
        environmentConfig: EnvironmentConfig,
    ): InsightApi =
        Retrofit.Builder()
            .baseUrl(environmentConfig.getLogEndpoint() + "/")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .build()
            .create(InsightApi::class.java)
}

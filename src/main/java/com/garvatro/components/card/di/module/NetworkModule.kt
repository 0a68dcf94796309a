package com.garvatro.components.card.di.module

import com.garvatro.components.card.operations.network.NetworkApiClientImpl
import com.garvatro.components.insight.di.extension.addUserAgentInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The card component's network objects: its JSON, its HTTP client and the card service's client.
 */
class NetworkModule {
    fun provideMoshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /** The card service's HTTP client: every request carries the SDK's user agent and the public [key]. */
    fun provideOkHttpClient(key: String): OkHttpClient = OkHttpClient.Builder()
        .addUserAgentInterceptor()
        .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Authorization", key).build()) }
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(50L, TimeUnit.SECONDS)
        .build()

    /** The client of the card service at base URL [s], authorised with [bearerKey]. */
    fun provideNetworkApiClientImpl(okHttpClient: OkHttpClient, moshi: Moshi, s: String, bearerKey: String): NetworkApiClientImpl =
        NetworkApiClientImpl(okHttpClient, moshi, s, bearerKey)
}

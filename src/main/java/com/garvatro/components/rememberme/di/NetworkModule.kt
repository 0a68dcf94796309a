/*
 * Builds the remember-me HTTP stack in dependency order. First comes a Moshi instance with Kotlin
 * reflection adapters, then a silent logging interceptor and one OkHttp client. Last, each API
 * gets a Retrofit on the environment's base URL. The two API functions each call retrofit
 * separately, so each API gets its own Retrofit instance while using the client and Moshi passed
 * in.
 */
package com.garvatro.components.rememberme.di

import com.garvatro.components.core.utils.extension.baseUrl
import com.garvatro.components.insight.di.extension.addUserAgentInterceptor
import com.garvatro.components.interfaces.Environment
import com.garvatro.components.rememberme.data.AuthenticationApi
import com.garvatro.components.rememberme.data.ConsumerApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The remember-me network graph: the authentication (hints, challenges) and consumer (wallet,
 * merchant token) APIs on the environment's API host.
 */
internal class NetworkModule {

    /**
     * KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection, honouring constructor
     * defaults and nullability.
     */
    fun moshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /** Attached but silent; raising the level logs every remember-me call. */
    fun loggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }

    /**
     * The read timeout of 50 s is longer than the 30 s for connect and write, leaving slower
     * responses time to arrive. Limiting protocols to HTTP/1.1 means OkHttp never negotiates
     * HTTP/2.
     */
    fun httpClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addUserAgentInterceptor()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(50L, TimeUnit.SECONDS)
            .protocols(listOf(Protocol.HTTP_1_1))
            .addInterceptor(loggingInterceptor)
            .build()

    fun authenticationApi(okHttpClient: OkHttpClient, moshi: Moshi, environment: Environment): AuthenticationApi =
        retrofit(okHttpClient, moshi, environment).create(AuthenticationApi::class.java)

    fun consumerApi(okHttpClient: OkHttpClient, moshi: Moshi, environment: Environment): ConsumerApi =
        retrofit(okHttpClient, moshi, environment).create(ConsumerApi::class.java)

    private fun retrofit(okHttpClient: OkHttpClient, moshi: Moshi, environment: Environment): Retrofit =
        Retrofit.Builder()
            .baseUrl(environment.baseUrl())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .build()
}

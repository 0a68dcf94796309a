/*
 * Dagger factory for ConsumerApi that, on each get, fetches an OkHttpClient, a Moshi and an
 * Environment from its providers and hands them to NetworkModule.consumerApi. The static
 * consumerApi method performs that step for callers that already hold the values.
 */
package com.garvatro.components.rememberme.di;

import com.squareup.moshi.Moshi;

import com.garvatro.components.interfaces.Environment;
import com.garvatro.components.rememberme.data.ConsumerApi;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ConsumerApiFactory implements dagger.internal.Factory {
    private final Provider environmentProvider;
    private final Provider moshiProvider;
    private final NetworkModule module;
    private final Provider okHttpClientProvider;

    public NetworkModule_ConsumerApiFactory(NetworkModule networkModule, Provider okHttpClientProvider, Provider moshiProvider, Provider environmentProvider) {
        this.module = networkModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.moshiProvider = moshiProvider;
        this.environmentProvider = environmentProvider;
    }

    public static ConsumerApi consumerApi(NetworkModule networkModule, OkHttpClient okHttpClient, Moshi moshi, Environment environment) {
        ConsumerApi api = networkModule.consumerApi(okHttpClient, moshi, environment);
        // A null ConsumerApi from the module becomes a NullPointerException here instead of
        // reaching the caller.
        dagger.internal.Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * The three providers are stored in the order given; get casts them to client, Moshi and
     * environment in that order.
     */
    public static NetworkModule_ConsumerApiFactory create(NetworkModule networkModule, Provider okHttpClientProvider, Provider moshiProvider, Provider environmentProvider) {
        return new NetworkModule_ConsumerApiFactory(networkModule, okHttpClientProvider, moshiProvider, environmentProvider);
    }

    @Override
    public ConsumerApi get() {
        // All three providers are asked again on every get, so nothing is reused between calls; a
        // mismatched type throws ClassCastException.
        return consumerApi(this.module, (OkHttpClient) this.okHttpClientProvider.get(), (Moshi) this.moshiProvider.get(), (Environment) this.environmentProvider.get());
    }
}

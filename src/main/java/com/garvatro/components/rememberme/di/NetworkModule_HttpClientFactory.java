/*
 * Dagger factory that builds an OkHttpClient by passing an HttpLoggingInterceptor from its
 * provider to NetworkModule.httpClient.
 */
package com.garvatro.components.rememberme.di;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_HttpClientFactory implements dagger.internal.Factory {
    private final Provider loggingInterceptorProvider;
    private final NetworkModule module;

    public NetworkModule_HttpClientFactory(NetworkModule networkModule, Provider loggingInterceptorProvider) {
        this.module = networkModule;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    public static NetworkModule_HttpClientFactory create(NetworkModule networkModule, Provider loggingInterceptorProvider) {
        return new NetworkModule_HttpClientFactory(networkModule, loggingInterceptorProvider);
    }

    public static OkHttpClient httpClient(NetworkModule networkModule, HttpLoggingInterceptor loggingInterceptor) {
        OkHttpClient client = networkModule.httpClient(loggingInterceptor);
        // A null client from the module throws NullPointerException instead of being returned.
        dagger.internal.Preconditions.checkNotNullFromProvides(client);
        return client;
    }

    @Override
    public OkHttpClient get() {
        // The interceptor provider is asked on each get, so each call builds a client from
        // whatever interceptor it supplies at that moment.
        return httpClient(this.module, (HttpLoggingInterceptor) this.loggingInterceptorProvider.get());
    }
}

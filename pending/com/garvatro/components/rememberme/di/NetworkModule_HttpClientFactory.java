package com.garvatro.components.rememberme.di;

import Fk.c_2;

import ph.e_2;

import sk.z_2;

public final class NetworkModule_HttpClientFactory implements ph.b_2 {
    private final e_2 loggingInterceptorProvider;
    private final NetworkModule module;

    public NetworkModule_HttpClientFactory(NetworkModule networkModule, e_2 loggingInterceptorProvider) {
        this.module = networkModule;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    public static NetworkModule_HttpClientFactory create(NetworkModule networkModule, e_2 loggingInterceptorProvider) {
        return new NetworkModule_HttpClientFactory(networkModule, loggingInterceptorProvider);
    }

    /**
     * Asks the module for a client on every call, using whichever interceptor the provider returns
     * at that moment.
     */
    public static z_2 httpClient(NetworkModule networkModule, c_2 loggingInterceptor) {
        z_2 client = networkModule.httpClient(loggingInterceptor);
        mi.b_2.h(client);
        return client;
    }

    @Override
    public z_2 get() {
        return httpClient(this.module, (c_2) this.loggingInterceptorProvider.get());
    }
}

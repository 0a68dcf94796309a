package com.garvatro.components.rememberme.di;

import Pg.M_2;

import com.garvatro.components.interfaces.Environment;
import com.garvatro.components.rememberme.data.ConsumerApi;

import ph.e_2;

import sk.z_2;

public final class NetworkModule_ConsumerApiFactory implements ph.b_2 {
    private final e_2 environmentProvider;
    private final e_2 moshiProvider;
    private final NetworkModule module;
    private final e_2 okHttpClientProvider;

    /**
     * Provider order must match create and get. All share one type, so a mix-up compiles and only
     * throws ClassCastException when get runs.
     */
    public NetworkModule_ConsumerApiFactory(NetworkModule networkModule, e_2 okHttpClientProvider, e_2 moshiProvider, e_2 environmentProvider) {
        this.module = networkModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.moshiProvider = moshiProvider;
        this.environmentProvider = environmentProvider;
    }

    public static ConsumerApi consumerApi(NetworkModule networkModule, z_2 okHttpClient, M_2 moshi, Environment environment) {
        ConsumerApi api = networkModule.consumerApi(okHttpClient, moshi, environment);
        mi.b_2.h(api);
        return api;
    }

    public static NetworkModule_ConsumerApiFactory create(NetworkModule networkModule, e_2 okHttpClientProvider, e_2 moshiProvider, e_2 environmentProvider) {
        return new NetworkModule_ConsumerApiFactory(networkModule, okHttpClientProvider, moshiProvider, environmentProvider);
    }

    @Override
    public ConsumerApi get() {
        return consumerApi(this.module, (z_2) this.okHttpClientProvider.get(), (M_2) this.moshiProvider.get(), (Environment) this.environmentProvider.get());
    }
}

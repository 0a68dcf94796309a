package com.garvatro.components.rememberme.di;

import Pg.M_2;

import com.garvatro.components.interfaces.Environment;
import com.garvatro.components.rememberme.data.AuthenticationApi;

import ph.e_2;

import sk.z_2;

public final class NetworkModule_AuthenticationApiFactory implements ph.b_2 {
    private final e_2 environmentProvider;
    private final e_2 moshiProvider;
    private final NetworkModule module;
    private final e_2 okHttpClientProvider;

    /**
     * The three providers share one type, so their order here, in create and in get must stay
     * aligned. A swap compiles and fails only at the casts in get.
     */
    public NetworkModule_AuthenticationApiFactory(NetworkModule networkModule, e_2 okHttpClientProvider, e_2 moshiProvider, e_2 environmentProvider) {
        this.module = networkModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.moshiProvider = moshiProvider;
        this.environmentProvider = environmentProvider;
    }

    public static AuthenticationApi authenticationApi(NetworkModule networkModule, z_2 okHttpClient, M_2 moshi, Environment environment) {
        AuthenticationApi api = networkModule.authenticationApi(okHttpClient, moshi, environment);
        mi.b_2.h(api);
        return api;
    }

    public static NetworkModule_AuthenticationApiFactory create(NetworkModule networkModule, e_2 okHttpClientProvider, e_2 moshiProvider, e_2 environmentProvider) {
        return new NetworkModule_AuthenticationApiFactory(networkModule, okHttpClientProvider, moshiProvider, environmentProvider);
    }

    @Override
    public AuthenticationApi get() {
        return authenticationApi(this.module, (z_2) this.okHttpClientProvider.get(), (M_2) this.moshiProvider.get(), (Environment) this.environmentProvider.get());
    }
}

/*
 * Dagger factory for AuthenticationApi. get pulls an OkHttpClient, a Moshi and an Environment from
 * three providers and passes them to NetworkModule.authenticationApi. The static method runs the
 * same construction for callers that already hold the three values.
 */
package com.garvatro.components.rememberme.di;

import com.squareup.moshi.Moshi;

import com.garvatro.components.interfaces.Environment;
import com.garvatro.components.rememberme.data.AuthenticationApi;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_AuthenticationApiFactory implements dagger.internal.Factory {
    private final Provider environmentProvider;
    private final Provider moshiProvider;
    private final NetworkModule module;
    private final Provider okHttpClientProvider;

    public NetworkModule_AuthenticationApiFactory(NetworkModule networkModule, Provider okHttpClientProvider, Provider moshiProvider, Provider environmentProvider) {
        this.module = networkModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.moshiProvider = moshiProvider;
        this.environmentProvider = environmentProvider;
    }

    public static AuthenticationApi authenticationApi(NetworkModule networkModule, OkHttpClient okHttpClient, Moshi moshi, Environment environment) {
        AuthenticationApi api = networkModule.authenticationApi(okHttpClient, moshi, environment);
        // Throws NullPointerException if the module method returned null, so get never yields
        // null.
        dagger.internal.Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * Arguments are positional; providers passed in another order would make the casts in get
     * fail.
     */
    public static NetworkModule_AuthenticationApiFactory create(NetworkModule networkModule, Provider okHttpClientProvider, Provider moshiProvider, Provider environmentProvider) {
        return new NetworkModule_AuthenticationApiFactory(networkModule, okHttpClientProvider, moshiProvider, environmentProvider);
    }

    @Override
    public AuthenticationApi get() {
        // The providers are queried on each call in the order client, Moshi, environment; a value
        // of the wrong type throws ClassCastException.
        return authenticationApi(this.module, (OkHttpClient) this.okHttpClientProvider.get(), (Moshi) this.moshiProvider.get(), (Environment) this.environmentProvider.get());
    }
}

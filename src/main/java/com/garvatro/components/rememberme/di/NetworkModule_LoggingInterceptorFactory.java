/*
 * Dagger factory that returns the HttpLoggingInterceptor made by NetworkModule.loggingInterceptor;
 * it needs no other dependencies.
 */
package com.garvatro.components.rememberme.di;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_LoggingInterceptorFactory implements dagger.internal.Factory {
    private final NetworkModule module;

    public NetworkModule_LoggingInterceptorFactory(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public static NetworkModule_LoggingInterceptorFactory create(NetworkModule networkModule) {
        return new NetworkModule_LoggingInterceptorFactory(networkModule);
    }

    public static HttpLoggingInterceptor loggingInterceptor(NetworkModule networkModule) {
        HttpLoggingInterceptor interceptor = networkModule.loggingInterceptor();
        // A null interceptor from the module is rejected with NullPointerException.
        dagger.internal.Preconditions.checkNotNullFromProvides(interceptor);
        return interceptor;
    }

    @Override
    public HttpLoggingInterceptor get() {
        // Calls the module again on every get; nothing is stored between calls.
        return loggingInterceptor(this.module);
    }
}

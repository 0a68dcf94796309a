package com.garvatro.components.rememberme.di;

import Fk.c_2;

public final class NetworkModule_LoggingInterceptorFactory implements ph.b_2 {
    private final NetworkModule module;

    public NetworkModule_LoggingInterceptorFactory(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public static NetworkModule_LoggingInterceptorFactory create(NetworkModule networkModule) {
        return new NetworkModule_LoggingInterceptorFactory(networkModule);
    }

    /**
     * Calls the module on every invocation; no interceptor is kept between calls.
     */
    public static c_2 loggingInterceptor(NetworkModule networkModule) {
        c_2 interceptor = networkModule.loggingInterceptor();
        mi.b_2.h(interceptor);
        return interceptor;
    }

    @Override
    public c_2 get() {
        return loggingInterceptor(this.module);
    }
}

package com.garvatro.components.rememberme.di;

import Pg.M_2;

public final class NetworkModule_MoshiFactory implements ph.b_2 {
    private final NetworkModule module;

    public NetworkModule_MoshiFactory(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public static NetworkModule_MoshiFactory create(NetworkModule networkModule) {
        return new NetworkModule_MoshiFactory(networkModule);
    }

    public static M_2 moshi(NetworkModule networkModule) {
        M_2 moshi = networkModule.moshi();
        mi.b_2.h(moshi);
        return moshi;
    }

    @Override
    public M_2 get() {
        return moshi(this.module);
    }
}

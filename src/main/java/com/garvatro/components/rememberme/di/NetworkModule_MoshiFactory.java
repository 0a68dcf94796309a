/*
 * Dagger factory that returns the Moshi instance built by NetworkModule.moshi, rejecting a null
 * result with NullPointerException.
 */
package com.garvatro.components.rememberme.di;

import com.squareup.moshi.Moshi;

public final class NetworkModule_MoshiFactory implements dagger.internal.Factory {
    private final NetworkModule module;

    public NetworkModule_MoshiFactory(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public static NetworkModule_MoshiFactory create(NetworkModule networkModule) {
        return new NetworkModule_MoshiFactory(networkModule);
    }

    public static Moshi moshi(NetworkModule networkModule) {
        Moshi moshi = networkModule.moshi();
        dagger.internal.Preconditions.checkNotNullFromProvides(moshi);
        return moshi;
    }

    @Override
    public Moshi get() {
        // Each get calls the module again; nothing is cached.
        return moshi(this.module);
    }
}

/*
 * Dagger factory that builds a ConsumerRepository around a ConsumerApi taken from its provider.
 */
package com.garvatro.components.rememberme.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConsumerRepository_Factory implements Factory {
    private final Provider provider;

    public ConsumerRepository_Factory(Provider provider) {
        this.provider = provider;
    }

    public static ConsumerRepository_Factory create(Provider provider) {
        return new ConsumerRepository_Factory(provider);
    }

    public static ConsumerRepository newInstance(ConsumerApi consumerApi) {
        return new ConsumerRepository(consumerApi);
    }

    @Override
    public ConsumerRepository get() {
        // The provider is asked on every get and a new repository is created each time; a value
        // that is not a ConsumerApi throws ClassCastException.
        return newInstance((ConsumerApi) provider.get());
    }
}

package com.garvatro.components.rememberme.data;

import ph.b_2;
import ph.e_2;

public final class ConsumerRepository_Factory implements b_2 {
    private final e_2 provider;

    public ConsumerRepository_Factory(e_2 provider) {
        this.provider = provider;
    }

    public static ConsumerRepository_Factory create(e_2 provider) {
        return new ConsumerRepository_Factory(provider);
    }

    public static ConsumerRepository newInstance(ConsumerApi consumerApi) {
        return new ConsumerRepository(consumerApi);
    }

    @Override
    public ConsumerRepository get() {
        return newInstance((ConsumerApi) provider.get());
    }
}

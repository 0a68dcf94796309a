/*
 * Dagger factory that passes the error callback from its provider through as a Function1 taking
 * CheckoutError.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.error.CheckoutError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import dagger.internal.Provider;

public final class RememberMeModule_OnErrorFactory implements dagger.internal.Factory {
    private final Provider provider;

    public RememberMeModule_OnErrorFactory(RememberMeModule rememberMeModule, Provider provider) {
        this.module = rememberMeModule;
        this.provider = provider;
    }

    public static RememberMeModule_OnErrorFactory create(RememberMeModule rememberMeModule, Provider provider) {
        return new RememberMeModule_OnErrorFactory(rememberMeModule, provider);
    }

    public static Function1<CheckoutError, Unit> onError(RememberMeModule rememberMeModule, Function1<? super CheckoutError, Unit> callback) {
        // Throws NullPointerException when the module is null; otherwise it has no effect.
        rememberMeModule.getClass();
        // A function accepting a supertype of CheckoutError also accepts CheckoutError, so the
        // cast only narrows the declared type and returns the same object.
        return (Function1<CheckoutError, Unit>) callback;
    }

    @Override
    public Function1<CheckoutError, Unit> get() {
        // The callback is returned exactly as the provider gives it, with no null check.
        return onError(this.module, (Function1) this.provider.get());
    }

    private final RememberMeModule module;
}

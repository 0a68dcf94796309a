/*
 * Dagger factory that builds a KMPRememberMeClickHandler from two providers: one for the component
 * config state-flow repository and one for the screen shared-flow repository. create wraps the
 * providers, get pulls a repository from each and hands both to newInstance, and newInstance calls
 * the handler constructor.
 */
package com.garvatro.components.rememberme.utils;

import com.garvatro.components.interfaces.data.PrimitiveSharedFlowRepository;
import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository;
import com.garvatro.components.rememberme.model.RememberMeComponentConfig;
import com.garvatro.components.rememberme.model.RememberMeScreen;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class KMPRememberMeClickHandler_Factory implements Factory {
    private final Provider sharedFlowProvider;
    private final Provider stateFlowProvider;

    /**
     * The state flow provider comes first and the shared flow provider second, and create keeps
     * that order. Both are Provider, so swapped arguments compile and hand the handler the wrong
     * repository.
     */
    public KMPRememberMeClickHandler_Factory(Provider stateFlowProvider, Provider sharedFlowProvider) {
        this.stateFlowProvider = stateFlowProvider;
        this.sharedFlowProvider = sharedFlowProvider;
    }

    /**
     * The static entry point Dagger-generated code uses to obtain this factory. It creates a new
     * factory on every call, unlike the JWT factories, which return a shared instance.
     */
    public static KMPRememberMeClickHandler_Factory create(Provider provider, Provider provider2) {
        return new KMPRememberMeClickHandler_Factory(provider, provider2);
    }

    /**
     * Callers that already hold both repositories can call this directly and skip the providers.
     */
    public static KMPRememberMeClickHandler newInstance(PrimitiveStateFlowRepository<RememberMeComponentConfig> primitiveStateFlowRepository, PrimitiveSharedFlowRepository<RememberMeScreen> primitiveSharedFlowRepository) {
        return new KMPRememberMeClickHandler(primitiveStateFlowRepository, primitiveSharedFlowRepository);
    }

    @Override
    public final KMPRememberMeClickHandler get() {
        // Each get asks both providers again and builds a new handler, so whether the repositories
        // are shared depends on how the providers are scoped. A provider that returns the wrong
        // repository class fails here with a ClassCastException.
        return newInstance((PrimitiveStateFlowRepository) this.stateFlowProvider.get(), (PrimitiveSharedFlowRepository) this.sharedFlowProvider.get());
    }
}

/*
 * Dagger factory for SavedCardCvvComponents. get takes a CardCvvComponentFactory and a
 * RememberMeComponentConfig from two providers and lets RememberMeModule.savedCardCvvComponents
 * combine them. A null result is rejected with NullPointerException.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.component.CardCvvComponentFactory;
import com.garvatro.components.paymentmethods.core.savedcard.SavedCardCvvComponents;
import com.garvatro.components.rememberme.model.RememberMeComponentConfig;

import dagger.internal.Provider;

public final class RememberMeModule_SavedCardCvvComponentsFactory implements dagger.internal.Factory {
    private final Provider configProvider;
    private final Provider factoryProvider;
    private final RememberMeModule module;

    /**
     * The factory provider comes before the config provider; create and get rely on that same
     * order.
     */
    public RememberMeModule_SavedCardCvvComponentsFactory(RememberMeModule rememberMeModule, Provider factoryProvider, Provider configProvider) {
        this.module = rememberMeModule;
        this.factoryProvider = factoryProvider;
        this.configProvider = configProvider;
    }

    public static RememberMeModule_SavedCardCvvComponentsFactory create(RememberMeModule rememberMeModule, Provider factoryProvider, Provider configProvider) {
        return new RememberMeModule_SavedCardCvvComponentsFactory(rememberMeModule, factoryProvider, configProvider);
    }

    public static SavedCardCvvComponents savedCardCvvComponents(RememberMeModule rememberMeModule, CardCvvComponentFactory cardCvvComponentFactory, RememberMeComponentConfig rememberMeComponentConfig) {
        SavedCardCvvComponents components = rememberMeModule.savedCardCvvComponents(cardCvvComponentFactory, rememberMeComponentConfig);
        dagger.internal.Preconditions.checkNotNullFromProvides(components);
        return components;
    }

    @Override
    public SavedCardCvvComponents get() {
        // Both providers are queried on every get, factory first, so each call builds components
        // from the config value current at that time; wrong types throw ClassCastException.
        return savedCardCvvComponents(this.module, (CardCvvComponentFactory) this.factoryProvider.get(), (RememberMeComponentConfig) this.configProvider.get());
    }
}

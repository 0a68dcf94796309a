package com.garvatro.components.card.ui.component.savecard;

import gh.a_2;

import ph.e_2;

/**
 * Sets subComponentProvider on a StorePaymentDetailsConsentViewModelFactory. Any earlier value is
 * replaced, and null is stored as given.
 */
public final class StorePaymentDetailsConsentViewModelFactory_MembersInjector implements a_2 {
    private final e_2 subComponentProvider;

    public StorePaymentDetailsConsentViewModelFactory_MembersInjector(e_2 subComponentProvider) {
        this.subComponentProvider = subComponentProvider;
    }

    public static a_2 create(e_2 subComponentProvider) {
        return new StorePaymentDetailsConsentViewModelFactory_MembersInjector(subComponentProvider);
    }

    /**
     * This static form is for a caller already holding the typed instance. There is no cast, so a
     * wrong type fails at compile time rather than at run time.
     */
    public static void injectSubComponentProvider(StorePaymentDetailsConsentViewModelFactory storePaymentDetailsConsentViewModelFactory, Li.a_2 subComponentProvider) {
        storePaymentDetailsConsentViewModelFactory.subComponentProvider = subComponentProvider;
    }

    // The provider itself is injected, not a value obtained from it.
    @Override
    public final void injectMembers(Object instance) {
        ((StorePaymentDetailsConsentViewModelFactory) instance).subComponentProvider = this.subComponentProvider;
    }

    public final void injectMembers(StorePaymentDetailsConsentViewModelFactory storePaymentDetailsConsentViewModelFactory) {
        storePaymentDetailsConsentViewModelFactory.subComponentProvider = this.subComponentProvider;
    }
}

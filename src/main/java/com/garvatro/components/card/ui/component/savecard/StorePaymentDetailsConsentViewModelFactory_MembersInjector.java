/*
 * Assigns a subComponentProvider into a StorePaymentDetailsConsentViewModelFactory that already
 * exists. The static method accepts a javax.inject.Provider from the caller. The injectMembers
 * overloads reuse the Provider stored in this injector and give that same instance to every
 * factory they are applied to.
 */
package com.garvatro.components.card.ui.component.savecard;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class StorePaymentDetailsConsentViewModelFactory_MembersInjector implements MembersInjector {
    private final Provider subComponentProvider;

    public StorePaymentDetailsConsentViewModelFactory_MembersInjector(Provider subComponentProvider) {
        this.subComponentProvider = subComponentProvider;
    }

    public static MembersInjector create(Provider subComponentProvider) {
        return new StorePaymentDetailsConsentViewModelFactory_MembersInjector(subComponentProvider);
    }

    /**
     * Lets code that holds only the standard javax.inject.Provider set the field directly, with no
     * injector instance involved.
     */
    public static void injectSubComponentProvider(StorePaymentDetailsConsentViewModelFactory storePaymentDetailsConsentViewModelFactory, javax.inject.Provider subComponentProvider) {
        storePaymentDetailsConsentViewModelFactory.subComponentProvider = subComponentProvider;
    }

    // The provider itself is injected, not a value obtained from it.
    @Override
    public final void injectMembers(Object instance) {
        ((StorePaymentDetailsConsentViewModelFactory) instance).subComponentProvider = this.subComponentProvider;
    }

    /**
     * Compile-time-typed form of the Object overload, with the same effect: the field always ends
     * up holding this injector's stored Provider.
     */
    public final void injectMembers(StorePaymentDetailsConsentViewModelFactory storePaymentDetailsConsentViewModelFactory) {
        storePaymentDetailsConsentViewModelFactory.subComponentProvider = this.subComponentProvider;
    }
}

/*
 * Fills the subComponentProvider field of a SaveCardContainerViewModelFactory that already exists.
 * It offers two paths. The static one takes a caller-supplied value typed Li.a_2. The instance
 * overloads copy the Provider passed to create or to the constructor, and the same Provider is
 * handed to every target.
 */
package com.garvatro.components.card.ui.component.savecard;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class SaveCardContainerViewModelFactory_MembersInjector implements MembersInjector {
    private final Provider subComponentProvider;

    public SaveCardContainerViewModelFactory_MembersInjector(Provider subComponentProvider) {
        this.subComponentProvider = subComponentProvider;
    }

    public static MembersInjector create(Provider subComponentProvider) {
        return new SaveCardContainerViewModelFactory_MembersInjector(subComponentProvider);
    }

    /**
     * Works without an injector instance: the field receives exactly the Li.a_2 given, and any
     * previous value is lost.
     */
    public static void injectSubComponentProvider(SaveCardContainerViewModelFactory saveCardContainerViewModelFactory, Li.a_2 subComponentProvider) {
        saveCardContainerViewModelFactory.subComponentProvider = subComponentProvider;
    }

    // The provider itself is injected, not a value obtained from it.
    @Override
    public final void injectMembers(Object instance) {
        ((SaveCardContainerViewModelFactory) instance).subComponentProvider = this.subComponentProvider;
    }

    /**
     * Same assignment as the Object overload but checked at compile time, so no ClassCastException
     * can occur here.
     */
    public final void injectMembers(SaveCardContainerViewModelFactory saveCardContainerViewModelFactory) {
        saveCardContainerViewModelFactory.subComponentProvider = this.subComponentProvider;
    }
}

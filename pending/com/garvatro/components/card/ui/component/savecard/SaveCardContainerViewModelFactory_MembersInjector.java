package com.garvatro.components.card.ui.component.savecard;

import gh.a_2;

import ph.e_2;

/**
 * Sets subComponentProvider on a SaveCardContainerViewModelFactory. The Object overload throws
 * ClassCastException for any other instance.
 */
public final class SaveCardContainerViewModelFactory_MembersInjector implements a_2 {
    private final e_2 subComponentProvider;

    public SaveCardContainerViewModelFactory_MembersInjector(e_2 subComponentProvider) {
        this.subComponentProvider = subComponentProvider;
    }

    public static a_2 create(e_2 subComponentProvider) {
        return new SaveCardContainerViewModelFactory_MembersInjector(subComponentProvider);
    }

    public static void injectSubComponentProvider(SaveCardContainerViewModelFactory saveCardContainerViewModelFactory, Li.a_2 subComponentProvider) {
        saveCardContainerViewModelFactory.subComponentProvider = subComponentProvider;
    }

    // The provider itself is injected, not a value obtained from it.
    @Override
    public final void injectMembers(Object instance) {
        ((SaveCardContainerViewModelFactory) instance).subComponentProvider = this.subComponentProvider;
    }

    /**
     * Makes the same assignment as the Object overload, without the cast, so the two must stay
     * identical.
     */
    public final void injectMembers(SaveCardContainerViewModelFactory saveCardContainerViewModelFactory) {
        saveCardContainerViewModelFactory.subComponentProvider = this.subComponentProvider;
    }
}

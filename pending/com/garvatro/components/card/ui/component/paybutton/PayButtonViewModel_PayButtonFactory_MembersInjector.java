/*
 * Writes a subComponentProvider into a PayButtonViewModel.PayButtonFactory that already exists,
 * instead of building one. The static method assigns a value typed Li.a_2 that the caller passes
 * in. Both injectMembers overloads assign the Provider that this injector was created with.
 */
package com.garvatro.components.card.ui.component.paybutton;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class PayButtonViewModel_PayButtonFactory_MembersInjector implements MembersInjector {
    private final Provider subComponentProvider;

    public PayButtonViewModel_PayButtonFactory_MembersInjector(Provider subComponentProvider) {
        this.subComponentProvider = subComponentProvider;
    }

    public static MembersInjector create(Provider subComponentProvider) {
        return new PayButtonViewModel_PayButtonFactory_MembersInjector(subComponentProvider);
    }

    /**
     * Ignores the injector's own provider and assigns whatever value the caller passes, replacing
     * any earlier value.
     */
    public static void injectSubComponentProvider(PayButtonViewModel.PayButtonFactory payButtonFactory, Li.a_2 subComponentProvider) {
        payButtonFactory.subComponentProvider = subComponentProvider;
    }

    // The provider itself is injected, not a value obtained from it.
    @Override
    public final void injectMembers(Object instance) {
        ((PayButtonViewModel.PayButtonFactory) instance).subComponentProvider = this.subComponentProvider;
    }

    /**
     * Typed overload that makes the same assignment without the cast, so calling it twice just
     * overwrites the field.
     */
    public final void injectMembers(PayButtonViewModel.PayButtonFactory payButtonFactory) {
        payButtonFactory.subComponentProvider = this.subComponentProvider;
    }
}

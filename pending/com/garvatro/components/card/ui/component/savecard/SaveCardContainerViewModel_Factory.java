/*
 * Makes SaveCardContainerViewModel instances from a CheckoutRememberMe and a PaymentStateManager.
 * On each get it resolves both from their providers and passes them to the constructor. create
 * only stores the two providers, and newInstance takes objects the caller already has.
 */
package com.garvatro.components.card.ui.component.savecard;

import com.garvatro.components.card.ui.manager.PaymentStateManager;
import com.garvatro.components.rememberme.CheckoutRememberMe;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SaveCardContainerViewModel_Factory implements Factory {
    private final Provider rememberMe;
    private final Provider paymentStateManager;

    public SaveCardContainerViewModel_Factory(Provider rememberMe, Provider paymentStateManager) {
        this.rememberMe = rememberMe;
        this.paymentStateManager = paymentStateManager;
    }

    public static SaveCardContainerViewModel_Factory create(Provider rememberMe, Provider paymentStateManager) {
        return new SaveCardContainerViewModel_Factory(rememberMe, paymentStateManager);
    }

    /**
     * The argument order follows the view model constructor: the remember-me object comes first,
     * then the state manager.
     */
    public static SaveCardContainerViewModel newInstance(CheckoutRememberMe checkoutRememberMe, PaymentStateManager paymentStateManager) {
        return new SaveCardContainerViewModel(checkoutRememberMe, paymentStateManager);
    }

    @Override
    public final SaveCardContainerViewModel get() {
        // rememberMe is resolved before paymentStateManager. A provider yielding another type
        // fails at the cast.
        return newInstance((CheckoutRememberMe) this.rememberMe.get(), (PaymentStateManager) this.paymentStateManager.get());
    }
}

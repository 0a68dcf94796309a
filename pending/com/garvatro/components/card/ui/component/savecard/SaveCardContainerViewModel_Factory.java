package com.garvatro.components.card.ui.component.savecard;

import com.garvatro.components.card.ui.manager.PaymentStateManager;
import com.garvatro.components.rememberme.CheckoutRememberMe;

import ph.b_2;
import ph.e_2;

/**
 * Builds SaveCardContainerViewModel from a CheckoutRememberMe holder and a PaymentStateManager
 * holder.
 */
public final class SaveCardContainerViewModel_Factory implements b_2 {
    private final e_2 rememberMe;
    private final e_2 paymentStateManager;

    public SaveCardContainerViewModel_Factory(e_2 rememberMe, e_2 paymentStateManager) {
        this.rememberMe = rememberMe;
        this.paymentStateManager = paymentStateManager;
    }

    /**
     * Both parameters have the same type. Swapping them compiles, then fails in get() with a
     * ClassCastException.
     */
    public static SaveCardContainerViewModel_Factory create(e_2 rememberMe, e_2 paymentStateManager) {
        return new SaveCardContainerViewModel_Factory(rememberMe, paymentStateManager);
    }

    public static SaveCardContainerViewModel newInstance(CheckoutRememberMe checkoutRememberMe, PaymentStateManager paymentStateManager) {
        return new SaveCardContainerViewModel(checkoutRememberMe, paymentStateManager);
    }

    @Override
    public final SaveCardContainerViewModel get() {
        // Each call reads both holders and returns a new view model.
        return newInstance((CheckoutRememberMe) this.rememberMe.get(), (PaymentStateManager) this.paymentStateManager.get());
    }
}

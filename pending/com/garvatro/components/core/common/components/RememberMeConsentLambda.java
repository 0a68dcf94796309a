package com.garvatro.components.core.common.components;

import com.garvatro.components.rememberme.CheckoutRememberMe;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument function that forwards the held remember-me object plus both arguments to one
 * composable.
 */
public final class RememberMeConsentLambda implements Function2 {
    // Selects which composable invoke() runs.
    public final int variant;
    public final CheckoutRememberMe rememberMe;

    public RememberMeConsentLambda(CheckoutRememberMe checkoutRememberMe, int n) {
        this.variant = n;
        this.rememberMe = checkoutRememberMe;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Variant 0 runs showStoredCardConsentFooterContent and 1 runs showStoredCardListFooter,
        // while any other value runs showStoredCardConsentFooter. The first argument must be a Composer
        // and the second an Integer, otherwise the cast throws ClassCastException.
        switch (this.variant) {
            default: {
                return RememberMeConsentContentFactoryKt.showStoredCardConsentFooter(this.rememberMe, (Composer)object, (Integer)object2);
            }
            case 1: {
                return RememberMeConsentContentFactoryKt.showStoredCardListFooter(this.rememberMe, (Composer)object, (Integer)object2);
            }
            case 0: 
        }
        return RememberMeConsentContentFactoryKt.showStoredCardConsentFooterContent(this.rememberMe, (Composer)object, (Integer)object2);
    }
}

/*
 * Packages a CheckoutRememberMe, its CustomerInfo and a no-argument function into a two-argument
 * Kotlin function that Compose can call with a Composer and an Integer. Each call renders one of
 * two consent composables from RememberMeConsentContentFactoryKt. The three captured values are
 * passed unchanged to whichever composable the variant picks.
 */
package com.garvatro.components.core.common.components;

import com.garvatro.components.rememberme.CheckoutRememberMe;
import com.garvatro.components.rememberme.model.CustomerInfo;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RememberMeConsentInvoker
implements Function2 {
    // Selects which composable invoke() runs.
    public final int variant;
    public final CheckoutRememberMe rememberMe;
    public final CustomerInfo customerInfo;
    /**
     * Passed through untouched as the third argument of both consent composables, and this class
     * never calls it itself.
     */
    public final Function0 function;

    public RememberMeConsentInvoker(CheckoutRememberMe checkoutRememberMe, CustomerInfo customerInfo, Function0 function0, int n) {
        this.variant = n;
        this.rememberMe = checkoutRememberMe;
        this.customerInfo = customerInfo;
        this.function = function0;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only variant 0 runs showStoredCardExplicitConsent, and every other value runs
        // showImplicitConsentFields. The arguments are cast to Composer and Integer, and a mismatch
        // throws ClassCastException.
        switch (this.variant) {
            default: {
                return RememberMeConsentContentFactoryKt.showImplicitConsentFields(this.rememberMe, this.customerInfo, this.function, (Composer)object, (Integer)object2);
            }
            case 0: 
        }
        return RememberMeConsentContentFactoryKt.showStoredCardExplicitConsent(this.rememberMe, this.customerInfo, this.function, (Composer)object, (Integer)object2);
    }
}

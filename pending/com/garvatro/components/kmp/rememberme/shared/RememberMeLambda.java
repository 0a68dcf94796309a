/*
 * Wraps two Compose calls on CheckoutKMPRememberMe in one Function2, and kind picks which one
 * runs. Compose invokes it with a Composer and an Integer, which are forwarded after the captured
 * instance, params and the two ints.
 */
package com.garvatro.components.kmp.rememberme.shared;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import q0.r_2;

public final class RememberMeLambda implements Function2 {
    public final int firstValue;
    public final CheckoutKMPRememberMe checkoutRememberMe;
    public final r_2 params;
    public final int secondValue;
    /**
     * 0 selects renderRememberMe; any other value selects showRememberMe.
     */
    public final int kind;

    public RememberMeLambda(CheckoutKMPRememberMe checkoutKMPRememberMe, r_2 modifier, int firstValue, int secondValue, int kind) {
        this.kind = kind;
        this.checkoutRememberMe = checkoutKMPRememberMe;
        this.params = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                // p2 is unboxed here, so a null or non-Integer second argument throws before
                // anything renders.
                int intValue = ((Integer) p2).intValue();
                return CheckoutKMPRememberMe.renderRememberMe(this.checkoutRememberMe, this.params, this.firstValue, this.secondValue, composer, intValue);
            default:
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                return CheckoutKMPRememberMe.showRememberMe(this.checkoutRememberMe, this.params, this.firstValue, this.secondValue, composer2, intValue2);
        }
    }
}

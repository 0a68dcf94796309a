/*
 * Wraps a PaymentFormStateManager as a no-argument Kotlin function, so one class can stand in for
 * three different manager calls chosen by an integer fixed at construction.
 */
package com.garvatro.components.card.ui.manager;

import kotlin.jvm.functions.Function0;

public final class PaymentFormStateInvoker implements Function0 {
    // Selects which manager function invoke() runs.
    public final int variant;
    public final PaymentFormStateManager manager;

    public PaymentFormStateInvoker(PaymentFormStateManager paymentFormStateManager, int n) {
        this.variant = n;
        this.manager = paymentFormStateManager;
    }

    @Override
    public final Object invoke() {
        // Variant 0 falls out of the switch to createFormValue, 1 runs deriveFormValue, and any
        // other value, such as 2 or -1, runs resolveFormValue.
        switch (this.variant) {
            default: {
                return PaymentFormStateManager.resolveFormValue(this.manager);
            }
            case 1: {
                return PaymentFormStateManager.deriveFormValue(this.manager);
            }
            case 0: 
        }
        return PaymentFormStateManager.createFormValue(this.manager);
    }
}

/*
 * Receives an error code string from ErrorHandler.getErrorCode and acts only on the code "1213",
 * by clearing the loyalty points on the presenter reached through the owning OrderCallback. Mode
 * 0, used on the success path, only clears the points. Any nonzero mode, used on the error path,
 * also redraws the totals with no loyalty amount and an empty charges list.
 */
package com.zenmefen.payment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ErrorCodeCallback implements Function1 {
    public final int mode;
    public final OrderCallback orderCallback;

    public ErrorCodeCallback(OrderCallback orderCallback, int mode) {
        this.mode = mode;
        this.orderCallback = orderCallback;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object str) {
        int i = this.mode;
        String str2 = (String) str;
        if (i != 0) {
            CheckoutPresenter checkoutPresenter = this.orderCallback.presenter;
            if (str2.equals("1213")) {
                // The total shown is subtotal minus discount: with a subtotal of 50 and a discount
                // of 5 it is 45. The loyalty amount is 0 and the loyalty points are the value just
                // cleared.
                checkoutPresenter.loyaltyPoints = 0;
                ((PaymentView) checkoutPresenter.activity).showOrderTotals(checkoutPresenter.subtotal, checkoutPresenter.discountAmount, checkoutPresenter.subtotal - checkoutPresenter.discountAmount, checkoutPresenter.deliveryFee, 0.0d, checkoutPresenter.loyaltyPoints, new ArrayList<>());
            }
            return null;
        } else if (!str2.equals("1213")) {
            return null;
        } else {
            this.orderCallback.presenter.loyaltyPoints = 0;
            return null;
        }
    }
}

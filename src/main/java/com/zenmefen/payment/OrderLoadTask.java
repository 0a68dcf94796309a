/*
 * Starts an order pricing request. It records the chosen point count on the presenter, has the
 * presenter build the payload, and posts that payload through the user service, with an
 * OrderCallback handling the answer. The two flags pass through unchanged and become the
 * callback's showConfirmation and notifyOnEmpty.
 */
package com.zenmefen.payment;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.Store;

import app.api.SoloApi;

public final class OrderLoadTask implements Runnable {
    public final int selectedIndex;
    public final CheckoutPresenter presenter;
    public final Store store;
    public final String orderNumber;
    public final boolean isFirstAttempt;
    public final boolean forceUpdate;

    public OrderLoadTask(int selectedIndex, CheckoutPresenter presenter, Store store, String orderNumber, boolean isFirstAttempt, boolean forceUpdate) {
        this.presenter = presenter;
        this.selectedIndex = selectedIndex;
        this.store = store;
        this.orderNumber = orderNumber;
        this.isFirstAttempt = isFirstAttempt;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public final void run() {
        // Set before the request, so a "1213" error code can later reset it to 0.
        presenter.loyaltyPoints = selectedIndex;
        SoloApi.createUserService().postEvent(
                (JsonObject) presenter.buildOrderPayload(true, store, orderNumber, selectedIndex, null).first,
                new OrderCallback(selectedIndex, presenter, store, orderNumber, isFirstAttempt, forceUpdate)
        );
    }
}

package com.zenmefen.payment;

import com.zenmefen.utils.handler.ErrorHandler;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import app.solo.ResultCallback;

import logging.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer to requestPaymentStatus: the order's store as the server sees it at the order time.
 * When the store takes the session's order type then, the order is priced and submitted
 * (scheduled orders carry that time); otherwise store_is_closed is shown.
 */
public final class StoreStatusCallback implements ResultCallback {
    public final CheckoutPresenter presenter;
    public final boolean scheduled;
    public final String time;

    public StoreStatusCallback(CheckoutPresenter presenter, boolean scheduled, String time) {
        this.presenter = presenter;
        this.scheduled = scheduled;
        this.time = time;
    }

    @Override
    public final void onSuccess(Object result) {
        try {
            Store store = Store.parseStore(((JSONObject) result).getJSONObject("data"));
            boolean open = SessionStore.getInstance().getOrderType() == OrderType.DELIVERY
                    ? store.getAttributes().getOpenDeliver()
                    : store.getAttributes().getOpenPickup();
            if (open) {
                presenter.submitOrderAsync(true, SessionStore.getInstance().getOrderStore(),
                        scheduled ? time : null, presenter.loyaltyPoints, false);
            } else {
                presenter.getView().showErrorMessage(SessionStore.getInstance().translate("store_is_closed"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public final void onError(Object error) {
        Logger2.log(error);
        presenter.getView().showErrorMessage(ErrorHandler.getErrorMessage(error, "",
                SessionStore.getInstance().translate("store_is_closed")));
    }
}

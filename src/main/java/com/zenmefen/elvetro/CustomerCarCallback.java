/*
 * Turns a customer-car response into a call on the ElvetroView found in holder.first. Mode 0 reads
 * the "data" field as a list through CustomerCarListTypeToken, which keeps the List<CustomerCar>
 * element type that a plain class literal would lose, and calls onCarsFetched. Any other mode
 * reads the same field as one CustomerCar and calls onCarFetched. In both branches, invalid JSON
 * becomes a translated showError. onError logs the raw error first, then shows the message
 * ErrorHandler builds, with the same translated text as its fallback.
 */
package com.zenmefen.elvetro;

import json.GsonProvider;

import com.zenmefen.utils.handler.ErrorHandler;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import app.client.plugin.ActionDispatcher;
import app.solo.ResultCallback;
import logging.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Delivers the customer's car list (mode 0) or a single car (any other mode) to the view.
 */
public final class CustomerCarCallback implements ResultCallback {
    public final int mode;
    public final ActionDispatcher holder;

    public CustomerCarCallback(ActionDispatcher holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onError(Object errorMessage) {
            ElvetroView homeView = (ElvetroView) holder.first;
            Logger2.logError(errorMessage);
            homeView.showError(ErrorHandler.getErrorMessage(errorMessage, SessionStore.getInstance().translate("an_error_occurred"), null));
    }

    @Override
    public final void onSuccess(Object data) {
            ElvetroView homeView = (ElvetroView) holder.first;

            switch (mode) {
                case 0:
                    try {
                        JSONObject response = new JSONObject(data.toString());
                        // A null "data" is mapped to an empty string, which Gson turns into null,
                        // so onCarsFetched can receive null rather than an empty list.
                        String dataObject = response.isNull("data") ? "" : response.optString("data");
                        // CustomerCarList
                        homeView.onCarsFetched(GsonProvider.getGson().fromJson(dataObject, new CustomerCarListTypeToken().getType()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        homeView.showError(SessionStore.getInstance().translate("an_error_occurred"));
                    }
                    return;
                // Any non-zero mode takes this single-car branch.
                default:
                    try {
                        JSONObject response = new JSONObject(data.toString());
                        String dataObject = response.isNull("data") ? "" : response.optString("data");
                        // CustomerCar
                        homeView.onCarFetched(GsonProvider.getGson().fromJson(dataObject, CustomerCar.class));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        homeView.showError(SessionStore.getInstance().translate("an_error_occurred"));
                    }
                    return;
            }
    }
}

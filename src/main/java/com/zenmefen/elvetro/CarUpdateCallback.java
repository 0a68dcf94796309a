/*
 * Turns the result of a single-car request into a call on the ElvetroView held in holder.first. On
 * success with mode 0 it reads the response's "data" field, deserializes it with the shared Gson
 * as one CustomerCar and passes it to onCarUpdated with the position stored at construction. Any
 * other mode skips parsing and calls onCarDeleted with that position. A response that is not valid
 * JSON, and any request error, end in showError with a translated fallback message.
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
 * Reports an updated car (mode 0) or a deleted car (any other mode) at the given position.
 */
public final class CarUpdateCallback implements ResultCallback {
    public final int mode;
    public final ActionDispatcher holder;
    public final int position;

    public CarUpdateCallback(ActionDispatcher holder, int position, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.position = position;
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
                        // A null or missing "data" becomes an empty string, and Gson returns null
                        // for empty input, so onCarUpdated can then receive a null car.
                        String dataObject = response.isNull("data") ? "" : response.optString("data");
                        // CustomerCar
                        homeView.onCarUpdated(GsonProvider.getGson().fromJson(dataObject, CustomerCar.class), position);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        homeView.showError(SessionStore.getInstance().translate("an_error_occurred"));
                    }
                    return;
                // Every non-zero mode lands here, not only mode 1, and the response body is never
                // read.
                default:
                    homeView.onCarDeleted(position);
                    return;
            }
    }
}

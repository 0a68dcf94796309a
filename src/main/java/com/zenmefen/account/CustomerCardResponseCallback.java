/*
 * Handles the server response to a call made with a requested default state, pushing the outcome
 * to the presenter's view. On success it parses the response's "data" object into a CustomerCard,
 * caches it as JSON in SessionStore, and shows the card's own default flag; on error it shows the
 * inverse of the requested state.
 */
package com.zenmefen.account;

import app.solo.ResultCallback;

import com.google.gson.Gson;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import json.GsonProvider;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomerCardResponseCallback implements ResultCallback {
    public final AccountPresenter presenter;
    public final boolean isDefault;

    public CustomerCardResponseCallback(AccountPresenter presenter, boolean isDefault) {
        this.presenter = presenter;
        this.isDefault = isDefault;
    }

    @Override
    public final void onError(Object p0) {
        // on failure the view gets the opposite of the requested default state
        LocationView view = (LocationView) presenter.view;
        // The cast throws ClassCastException if the presenter's view is not a LocationView.
        view.setDefault(!isDefault);
    }

    @Override
    public final void onSuccess(Object p0) {
        try {
            // The response's toString must be JSON object text, or a JSONException is thrown here.
            JSONObject jsonObject = new JSONObject(p0.toString());
            Gson gson = GsonProvider.get();
            // Throws JSONException if there is no "data" object; the view is then left unchanged.
            CustomerCard customerCard = gson.fromJson(jsonObject.getJSONObject("data").toString(), new CustomerCardTypeToken().getType());
            SessionStore.getInstance().setCustomerCard(new Gson().toJson(customerCard));

            LocationView view = (LocationView) presenter.view;
            // Shows the server's stored flag rather than the requested isDefault.
            view.setDefault(customerCard.attributes.isDefault);
        } catch (JSONException e) {
            // Parse failures are only printed, so the view gets no update.
            e.printStackTrace();
        }
    }
}

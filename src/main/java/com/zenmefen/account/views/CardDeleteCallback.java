/*
 * Handles the result of a saved-card delete request for the profile screen held in
 * holder.activity. Both callbacks first dismiss the screen's dialogs. An error shows an alert
 * whose text comes from the response's error detail or a translated fallback. A success drops
 * holder.savedCard from the screen's list, refreshes the adapter and rewrites the session's stored
 * cards to match.
 */
package com.zenmefen.account.views;

import android.view.View;
import com.google.gson.Gson;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.utils.helper.SessionStore;

import logging.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import presenters.NotificationsData;
import app.solo.ResultCallback;

public final class CardDeleteCallback implements ResultCallback {
    /**
     * Carries the screen in activity and the card being deleted in savedCard; activity is cast to
     * EditProfileActivity in both callbacks.
     */
    public final NotificationsData holder;

    public CardDeleteCallback(NotificationsData holder) {
        this.holder = holder;
    }

    @Override
    public final void onError(Object result) {
        NotificationsData data = holder;
        BaseActivity activity = (EditProfileActivity) data.activity;
        BaseActivity alertHost = (EditProfileActivity) data.activity;
        activity.dismissDialogs();
        Logger2.log(result);
        if (!(result instanceof JSONObject)) {
            alertHost.showAlertDialog("", SessionStore.getInstance().translate("sorry_error_payment"));
            return;
        }
        // An error object gives its detail, an array gives its first element's detail, and any
        // other value keeps the fallback text.
        try {
            Object error = ((JSONObject) result).get("error");
            String message = SessionStore.getInstance().translate("sorry_error_payment");
            if (error instanceof JSONObject) {
                message = ((JSONObject) error).getString("detail");
            } else if (error instanceof JSONArray) {
                message = ((JSONArray) error).getJSONObject(0).getString("detail");
            }
            alertHost.showAlertDialog("", message);
        } catch (JSONException e) {
            e.printStackTrace();
            alertHost.showAlertDialog("", SessionStore.getInstance().translate("sorry_error_payment"));
        }
    }

    @Override
    public final void onSuccess(Object result) {
        NotificationsData data = holder;
        ((EditProfileActivity) data.activity).dismissDialogs();
        EditProfileActivity activity = (EditProfileActivity) data.activity;
        activity.savedCards.remove(data.savedCard);
        activity.savedCardsAdapter.notifyDataSetChanged();
        // The card is removed before serialising, which keeps it out of the stored JSON; an empty
        // list clears the store to null instead of saving an empty array.
        if (activity.savedCards.isEmpty()) {
            SessionStore.getInstance().setCustomerCards(null);
            activity.savedCardsLabel.setVisibility(View.GONE);
        } else {
            SessionStore.getInstance().setCustomerCards(new Gson().toJson(activity.savedCards));
            activity.savedCardsLabel.setVisibility(View.VISIBLE);
        }
    }
}

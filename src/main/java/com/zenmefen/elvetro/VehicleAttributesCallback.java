/*
 * Fetches vehicle reference data, keeps it on the shared ActionDispatcher and saves it as JSON in
 * the session's SharedPreferences. Mode 0 parses the response's "data" into a colour list, kept in
 * holder.second and saved under "VehicleColor". Other modes parse a maker list into holder.third,
 * append an extra maker with id "0" and save the result under "VehicleBrands". The view is called
 * only when notify is true, so the same callback can refresh the stored data without updating the
 * screen. Parse failures and request errors both end in showError with a translated fallback.
 */
package com.zenmefen.elvetro;

import json.GsonProvider;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zenmefen.utils.handler.ErrorHandler;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.elvetro.CarColor;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMakerAttributes;

import app.client.plugin.ActionDispatcher;
import app.solo.ResultCallback;
import logging.Logger2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the vehicle colours (mode 0) or the vehicle brands (any other mode), caches them and
 * optionally passes them on to the view.
 */
public final class VehicleAttributesCallback implements ResultCallback {
    public final int mode;
    public final ActionDispatcher holder;
    public final boolean notify;

    public VehicleAttributesCallback(ActionDispatcher holder, boolean notify, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.notify = notify;
    }

    @Override
    public final void onError(Object errorMessage) {
            // holder.first must be a ElvetroView at call time, or this cast throws
            // ClassCastException.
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
                        String dataObject = response.isNull("data") ? "" : response.optString("data");

                        Gson gson = GsonProvider.getGson();
                        // The parsed list replaces whatever holder.second held. A null or empty
                        // "data" makes Gson return null, and the check below swaps that for an
                        // empty list so the later casts and toJson always see a List.
                        holder.second = gson.fromJson(dataObject, new CarColorListTypeToken().getType());
                        if (holder.second == null) {
                            holder.second = new ArrayList<CarColor>();
                        }
                        SessionStore session = SessionStore.getInstance();
                        // Serialized with a fresh default Gson instead of GsonProvider's instance,
                        // over a new ArrayList copy of the stored list.
                        String colorsJson = new Gson().toJson(new ArrayList<>((List<CarColor>) holder.second));
                        SharedPreferences.Editor editor = session.preferences.edit();
                        editor.putString("VehicleColor", colorsJson);
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so the view may be notified before the write finishes.
                        editor.apply();

                        if (notify) {
                            homeView.onColorsLoaded((List<CarColor>) holder.second);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        homeView.showError(SessionStore.getInstance().translate("an_error_occurred"));
                    }
                    return;
                default:
                    try {
                        JSONObject response = new JSONObject(data.toString());
                        String dataObject = response.isNull("data") ? "" : response.optString("data");

                        // Same null-to-empty rule as the colour branch, here for holder.third.
                        holder.third = GsonProvider.getGson().fromJson(dataObject, new CarMakerListTypeToken().getType());
                        if (holder.third == null) {
                            holder.third = new ArrayList<CarMaker>();
                        }
                        // The "Other" entry is always appended last
                        CarMakerAttributes attributes = new CarMakerAttributes();
                        // translateOrDefault is given "Other" as its default. The maker is added
                        // on every response, so two makers from the server become three entries,
                        // with id "0" last.
                        attributes.name = SessionStore.getInstance().translateOrDefault("other", "Other");
                        CarMaker maker = new CarMaker();
                        maker.id = "0";
                        maker.attributes = attributes;
                        ((List<CarMaker>) holder.third).add(maker);
                        SessionStore session = SessionStore.getInstance();
                        // The saved JSON includes the appended "Other" maker, so anything that
                        // reads "VehicleBrands" gets it too.
                        String brandsJson = new Gson().toJson(new ArrayList<>((List<CarMaker>) holder.third));
                        SharedPreferences.Editor editor = session.preferences.edit();
                        editor.putString("VehicleBrands", brandsJson);
                        editor.apply();

                        if (notify) {
                            homeView.onBrandsLoaded((List<CarMaker>) holder.third);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        homeView.showError(SessionStore.getInstance().translate("an_error_occurred"));
                    }
                    return;
            }
    }
}

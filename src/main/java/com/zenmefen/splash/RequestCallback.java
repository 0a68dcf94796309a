package com.zenmefen.splash;

import android.util.Log;

import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.SessionStore;

import org.json.JSONException;
import org.json.JSONObject;

import app.solo.ResultCallback;

/**
 * Answers of the requests SplashActivity sends before the application request (AuthFragment's
 * language change sends kinds 3 and 5 too). Kind 1: the static
 * city/area content, whose cities are stored for the address screen's city list (SessionStore.getCitiesList). Kind 3
 * (device language update) and kind 5 (device registration): the returned push device is stored.
 */
public final class RequestCallback implements ResultCallback {
    public final int kind;

    public RequestCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object response) throws JSONException {
        if (kind == 1) {
            SessionStore.getInstance().setCitiesList(new JSONObject(response.toString()).getJSONArray("cities").toString());
        }
        if (kind == 3 || kind == 5) {
            AppHelper.saveDeviceInfo(response.toString());
        }
    }

    @Override
    public final void onError(Object error) {
        Log.w("RequestCallback", "request " + kind + " failed: " + error);
    }
}

package com.zenmefen.splash;

import android.util.Log;

import com.zenmefen.utils.helper.SessionStore;

import app.solo.ResultCallback;

/**
 * Answer of the device-language update that SplashLoader sends for a customer with a URN (kind 1):
 * navigation was left to this handler, so it leaves the splash whether the update succeeded or not.
 */
public final class SplashResponseHandler implements ResultCallback {
    public final SplashLoader loader;
    public final int kind;

    public SplashResponseHandler(SplashLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object response) {
        navigate();
    }

    @Override
    public final void onError(Object error) {
        Log.w("SplashResponseHandler", String.valueOf(error));
        navigate();
    }

    private void navigate() {
        SplashActivity activity = (SplashActivity) loader.state.prefs;
        boolean isLanguageSet = SessionStore.getInstance().isLanguageSet();
        activity.navigateToNext(isLanguageSet, SessionStore.getInstance().getApplication().getAttributes().getForceLocation() != 0);
    }
}

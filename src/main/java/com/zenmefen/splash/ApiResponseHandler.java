package com.zenmefen.splash;

import android.util.Log;

import com.zenmefen.utils.helper.SessionStore;

import app.solo.ResultCallback;

/**
 * Background requests of the splash whose answers are kept for later screens. Kind 0: the
 * customer's consumer data, stored as it came. Kind 2: the payment gateway's public key request;
 * nothing in the app reads that answer, so it is only checked for errors.
 */
public final class ApiResponseHandler implements ResultCallback {
    public final int kind;

    public ApiResponseHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object response) {
        if (kind == 0) {
            SessionStore.getInstance().setConsumerData(response.toString());
        }
    }

    @Override
    public final void onError(Object error) {
        Log.w("ApiResponseHandler", "request " + kind + " failed: " + error);
    }
}

package com.zenmefen.splash;

import android.util.Log;

import com.zenmefen.utils.helper.SessionStore;

import app.runtime.dispatch.OfflineQueue;

import io.reactivex.functions.Consumer;

/**
 * The two ends of the splash presenter's default-content request (the application's
 * defaultContentUri). Kind 0 gets the content: the app's translations, which SessionStore.translate
 * reads back from the "Translations" preference. Kind 1 gets the failure, which leaves the stored
 * translations as they were.
 */
public final class ContentCallback implements Consumer<Object> {
    public final OfflineQueue presenter;
    public final int kind;

    public ContentCallback(OfflineQueue presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        if (kind == 0) {
            SessionStore.getInstance().preferences.edit().putString("Translations", value.toString()).apply();
        } else {
            Log.w("ContentCallback", "default content not loaded", (Throwable) value);
        }
    }
}

package com.zenmefen.splash;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.zenmefen.database.AppDatabase;

import app.runtime.dispatch.OfflineQueue;

/**
 * Background work of the splash, by constructor. Kind 0 (presenter, database, application id), run
 * on an executor when the session is reset: drops the cached menu rows of that application, so the
 * menu is downloaded again when the order flow next needs it. Kind 1 (activity, image URL, listener),
 * run on the UI thread: loads the image into Glide's cache so later screens show it at once.
 */
public final class MenuSyncTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final AppDatabase database;
    public final String value;
    public final RequestListener<Drawable> listener;

    public MenuSyncTask(OfflineQueue presenter, AppDatabase database, String applicationId) {
        this.kind = 0;
        this.owner = presenter;
        this.database = database;
        this.value = applicationId;
        this.listener = null;
    }

    public MenuSyncTask(SplashActivity activity, String imageUrl, RequestListener<Drawable> listener, int kind) {
        this.kind = kind;
        this.owner = activity;
        this.database = null;
        this.value = imageUrl;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            database.menuCategoryDao().deleteByApplication(value);
            database.menuItemDao().deleteByApplication(value);
            database.modifierGroupDao().deleteByApplication(value);
            database.modifierItemDao().deleteByApplication(value);
            database.ingredientDao().deleteByApplication(value);
            database.allergenDao().deleteByApplication(value);
            database.menuCategoryEntityDao().deleteByApplication(value);
            database.menuItemEntityDao().deleteByApplication(value);
            return;
        }
        SplashActivity activity = (SplashActivity) owner;
        if (activity.isDestroyed()) return;
        Glide.with(activity).load(value).listener(listener).preload();
    }
}

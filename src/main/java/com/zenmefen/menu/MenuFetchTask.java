package com.zenmefen.menu;

import app.api.SoloApi;
import app.menu.helper.MenuHelper;
import app.solo.PairResultCallback;
import com.zenmefen.database.AppDatabase;
import com.zenmefen.utils.helper.SessionStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import logging.Logger2;
import okhttp3.Headers;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MenuPresenter.fetchMenu's download, run on its executor: the order's menu file (MenuHelper.getOrderMenuUri, fetched
 * the way the store screens' MenuSyncTask fetches it) is stored and shown by MenuItemLoader's response form. A failed
 * download counts one retry and asks fetchMenu again, which stops after its retry budget and falls back to the stored
 * categories.
 */
public final class MenuFetchTask implements Runnable, PairResultCallback {
    public final MenuPresenter presenter;
    public final boolean force;
    public final AppDatabase database;

    public MenuFetchTask(MenuPresenter presenter, boolean force, AppDatabase database) {
        this.presenter = presenter;
        this.force = force;
        this.database = database;
    }

    @Override
    public void run() {
        SoloApi.createPaymentService().fetchCartItems(MenuHelper.getOrderMenuUri(), this);
    }

    @Override
    public void onSuccess(Headers headers, Object response) {
        // The file's last-modified time is kept as the store screens keep it; without the header the old value stays.
        if (headers != null && headers.names().contains("last-modified")) {
            SessionStore.getInstance().setMenuCdnLastModified(headers.get("last-modified"));
        }
        try {
            JSONObject menu = new JSONObject(String.valueOf(response));
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new MenuItemLoader(presenter, menu, database, false));
            executor.shutdown();
        } catch (JSONException e) {
            onError(e);
        }
    }

    @Override
    public void onError(Object error) {
        Logger2.logError(error);
        presenter.retryCount++;
        presenter.fetchMenu(force);
    }
}

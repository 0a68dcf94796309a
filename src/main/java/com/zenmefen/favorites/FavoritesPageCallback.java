package com.zenmefen.favorites;

import app.solo.ResultCallback;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.zenmefen.utils.helper.SessionStore;
import logging.Logger2;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to FavoritesPresenterImpl.syncFavorite (kind 11): a page of the customer's favourite items of the menu
 * (menuId). Page 1 replaces the presenter's favourites and a later page adds to them; the list's loading state ends
 * and the screen shows the favourites. A failure ends the loading state and shows the generic error.
 */
public final class FavoritesPageCallback implements ResultCallback {
    public final FavoritesPresenterImpl presenter;
    public final int page;
    public final String menuId;
    public final int kind;

    public FavoritesPageCallback(FavoritesPresenterImpl presenter, int page, String menuId, int kind) {
        this.presenter = presenter;
        this.page = page;
        this.menuId = menuId;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object response) {
        try {
            JSONArray data = new JSONObject(String.valueOf(response)).getJSONArray("data");
            if (page <= 1) {
                presenter.allFavorites.clear();
            }
            presenter.allFavorites.addAll(Favorite.parseFavorites(data));
            presenter.view.setLoading(false);
            presenter.view.showFavorites(presenter.allFavorites);
        } catch (JSONException e) {
            onError(e);
        }
    }

    @Override
    public void onError(Object error) {
        Logger2.logError(error);
        presenter.view.setLoading(false);
        presenter.view.showMessage(SessionStore.getInstance().translate("an_error_occurred"));
    }
}

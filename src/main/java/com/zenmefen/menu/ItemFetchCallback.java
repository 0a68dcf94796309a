package com.zenmefen.menu;

import app.solo.ResultCallback;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.zenmefen.utils.helper.SessionStore;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import logging.Logger2;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to MenuPresenter.fetchItem (kind 2): a page of the customer's favourite items. Page 1 replaces the
 * presenter's favourites and a later page adds to them; the session's favourite item ids follow the list. The view
 * then shows the favourites (those the order store offers, filterFavoriteItems, once a store is chosen) and, after a
 * favourite was added or removed (the refresh flag), redraws its other item rows (updateSearchResults' second
 * argument).
 */
public final class ItemFetchCallback implements ResultCallback {
    public final int page;
    public final int kind;
    public final MenuPresenter presenter;
    public final boolean refresh;

    public ItemFetchCallback(int page, int kind, MenuPresenter presenter, boolean refresh) {
        this.page = page;
        this.kind = kind;
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(Object response) {
        try {
            JSONArray data = new JSONObject(String.valueOf(response)).getJSONArray("data");
            if (page <= 1) {
                presenter.favorites.clear();
            }
            presenter.favorites.addAll(Favorite.parseFavorites(data));
            Set<String> ids = new HashSet<>();
            for (Object favorite : presenter.favorites) {
                ids.add(((Favorite) favorite).getAttributes().getItemId());
            }
            SessionStore.getInstance().setFavorites(ids);
            ArrayList shown = SessionStore.getOrderCustomerIdIfStore() != null
                    ? presenter.filterFavoriteItems() : presenter.favorites;
            ((MenuView) presenter.view).updateSearchResults(shown, refresh);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object error) {
        Logger2.logError(error);
    }
}

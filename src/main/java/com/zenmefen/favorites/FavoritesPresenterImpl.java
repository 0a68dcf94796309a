/*
 * Holds the list state of the favourites screen and starts favourite-sync requests. The adapter
 * reads allFavorites, filteredFavorites and filterActive directly. syncFavorite turns on the
 * screen's loading state, then queues a customer-favourites request whose callback receives this
 * presenter, the position and the id.
 */
package com.zenmefen.favorites;

import com.zenmefen.utils.helper.SessionStore2;

import app.api.SoloApi;
import app.api2.CustomerService;
import app.solo.RequestHeaders;


import com.zenmefen.database.entities.MenuItemDb;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

public final class FavoritesPresenterImpl implements FavoritesPresenter {
    public final FavoritesFragment view;
    /**
     * Unlike allFavorites, this field is not final, so the whole filtered list can be replaced.
     */
    public ArrayList<Favorite> filteredFavorites = new ArrayList();
    public final ArrayList<Favorite> allFavorites = new ArrayList();
    public final MenuItem priceItem = new MenuItem();
    public boolean filterActive;

    public FavoritesPresenterImpl(FavoritesFragment favoritesFragment) {
        MenuItemDb menuItemDb = new MenuItemDb();
        this.view = favoritesFragment;
        // Registers with the fragment during construction, so the fragment holds the presenter
        // before any other call.
        view.setPresenter(this);
    }

    /** The favourites screen this presenter drives. */
    public final FavoritesFragment getFragment() {
        return view;
    }

    public final void syncFavorite(final int position, final String id)
    {
        this.view.setLoading(true);
        SoloApi soloApi = SoloApi.getInstance();
        String deviceId = SessionStore2.getInstance().getUserId();
        // The position is sent in the request as a string.
        String positionValue = String.valueOf(position);
        FavoritesPageCallback callback = new FavoritesPageCallback(this, position, id, 11);
        soloApi.enqueue(((CustomerService) soloApi.service).getCustomerFavorites(RequestHeaders.instance.buildJsonHeaders(), deviceId, id, positionValue, "item"), callback);
    }
}

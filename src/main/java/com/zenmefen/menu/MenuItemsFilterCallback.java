/*
 * Turns a menu-items response into filtered search results for the menu presenter. onSuccess
 * parses the "data" array and drops disabled items. When a location is set, it also drops items
 * whose stored record lists that location as excluded. It then hands the presenter's searchResults
 * to the view. A JSON failure goes to onError, which logs the error and falls back to showing the
 * presenter's first category.
 */
package com.zenmefen.menu;

import app.solo.ResultCallback;
import com.zenmefen.database.AppDatabase;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import json.GsonProvider;
import logging.Logger2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MenuItemsFilterCallback implements ResultCallback {

    public final MenuPresenter presenter;
    /**
     * Location to filter against. When it is null, the per-item stored-record lookup is skipped
     * entirely.
     */
    public final String location;
    public final AppDatabase database;

    /**
     * @param presenter the menu presenter whose search results are filled
     */
    public MenuItemsFilterCallback(AppDatabase database, MenuPresenter presenter, String location) {
        this.presenter = presenter;
        this.location = location;

        this.database = database;

    }

    @Override
    public void onError(Object error) {
        Logger2.logError(error);
        ((MenuView) presenter.view).showMenuCategory((MenuCategory) presenter.categories.get(0));
    }

    @Override
    public void onSuccess(Object response) {
        try {
            var json = new JSONObject(response.toString());


            JSONArray data = json.getJSONArray("data");
            // Results are rebuilt from scratch on every response, so an earlier search never leaks
            // into this one.
            presenter.searchResults.clear();
            // the loaded items need to be showed after iterating for location
            ArrayList<MenuItem> loadedItems = GsonProvider.getGson().fromJson(data.toString(), new MenuItemListToken2().getType());
            // filtering items based on excluded locations
            for (MenuItem item : loadedItems) {
                Boolean exclude = false;
                if (this.location != null) {
                    // Reads the item's stored JSON. A null or empty result leaves the item
                    // unexcluded.
                    var itemJson = presenter.getItemData(database, item.getId());
                    if (itemJson != null && !itemJson.isEmpty()) {
                        try {
                            // Overwrites the presenter's shared lastParsedItem on each lookup, so
                            // after the loop it holds the last record that parsed.
                            presenter.lastParsedItem = GsonProvider.getGson().fromJson(itemJson, MenuItem.class);
                            if (presenter.lastParsedItem.getExcludedLocations().contains(this.location)) {
                                exclude = true;
                            }
                        } catch (Exception e) {
                            // A record that fails to parse keeps exclude false, so that item can
                            // still appear.
                            e.printStackTrace();
                        }
                    }
                }
                // Example: an item with enabled 0 is dropped even when no location is set. An item
                // with enabled 1 whose exclusion list lacks this location is kept.
                if (item.getAttributes().getEnabled() != 0 && !exclude) {
                    item.toCdn(SessionStore.getOrderCustomerIdIfStore());
                    presenter.searchResults.add(item);
                }
            }
            ((MenuView) presenter.view).showSearchResults(presenter.searchResults);
        } catch (JSONException e) {
            onError(e);
        }
    }
}

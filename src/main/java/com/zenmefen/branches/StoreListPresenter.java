/*
 * Loads all stores page by page, merges the included facilities into them and passes the sorted
 * list to BranchesView. loadStores sends a request whose StoreListCallback calls
 * handleStoresResponse. That method appends the stores and calls loadStores again until the total
 * is reached or a page comes back empty. A location fix stores its coordinates in SessionStore,
 * reloads from page 1 when stores already exist, and keeps the location that is used to compute
 * distances before sorting.
 */
package com.zenmefen.branches;

import android.location.Location;

import app.api.SoloApi;

import com.google.android.gms.maps.model.LatLng;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.objects.Facility;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Collections;

import json.GsonProvider;

import location.LocationHelper;
import location.LocationUpdateCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sorting.CategoryComparator;

public final class StoreListPresenter implements LocationUpdateCallback {
    public final Object view;
    public final Store placeholderStore;
    /**
     * Counts the stores received since the last page-1 reset and is sent as the offset for later
     * pages.
     */
    public int loadedCount;
    public ArrayList<Store> stores;
    public Location currentLocation;
    public LocationHelper locationHelper;

    public StoreListPresenter(BranchesView view) {
        this.view = view;
        this.stores = new ArrayList<>();
        this.placeholderStore = new Store();
        this.loadedCount = 0;
        view.setPresenter(this);
    }

    public final void loadStores(int page) {
        // Page 1 goes to fetchStoreList with the page number. Later pages go to fetchNearbyStores
        // with loadedCount as the first argument. Both use the order coordinates held in
        // SessionStore.
        if (page == 1) {
            SoloApi.createPromoService().fetchStoreList(String.valueOf(page), SessionStore.getInstance().getOrderLatitude(), SessionStore.getInstance().getOrderLongitude(), new StoreListCallback(this, page,0));
        } else {
            SoloApi.createPromoService().fetchNearbyStores(String.valueOf(loadedCount), SessionStore.getInstance().getOrderLatitude(), SessionStore.getInstance().getOrderLongitude(), new StoreListCallback(this, page,1));
        }
    }

    public static void handleStoresResponse(StoreListPresenter presenter, Object result, int page) {
        Object view = presenter.view;
        try {
            JSONObject jSONObject = new JSONObject(result.toString());
            JSONArray arr = jSONObject.getJSONArray("data");
            Pagination parse = Pagination.parse(jSONObject);
            // A page-1 response replaces the list with a new object instead of clearing it, so the
            // list object the view was last given is not modified.
            if (page == 1) {
                presenter.loadedCount = 0;
                presenter.stores = new ArrayList<>();
            }
            for (int i = 0; i < arr.length(); i++) {
                presenter.stores.add(Store.parseStore(arr.getJSONObject(i)));
            }
            // For example, a total of 25 with pages of 10 gives counts of 10, 20 and then 25, and
            // paging stops after page 3.
            presenter.loadedCount += arr.length();
            if (jSONObject.has("included") && !jSONObject.isNull("included")) {
                // Each included facility goes to every store whose id list contains it.
                for (Facility facility : (ArrayList<Facility>) GsonProvider.getGson().fromJson(jSONObject.getJSONArray("included").toString(), new FacilityListTypeToken().getType())) {
                    for (Store store : (ArrayList<Store>) presenter.stores) {
                        if (store.getFacilitiesIds().contains(facility.getId())) {
                            // A new list is built and set back on the store instead of adding to
                            // the list that getFacilities returned.
                            ArrayList arrayList = new ArrayList(store.getFacilities());
                            arrayList.add(facility);
                            store.setFacilities(arrayList);
                        }
                    }
                }
            }
            // Sorting is skipped for an empty result, which is shown as is. Below the total, and
            // while pages still return stores, the next page is requested and this method runs
            // again from its callback.
            if (presenter.loadedCount >= parse.getTotal() || arr.length() == 0) {
                if (!presenter.stores.isEmpty()) {
                    presenter.sortStoresByDistance();
                    return;
                } else {
                    ((BranchesView) view).showStores(presenter.stores);
                    return;
                }
            }
            presenter.loadStores(page + 1);
        } catch (JSONException e) {
            // A malformed body or a missing data array shows a generic translated error and stops
            // paging.
            e.printStackTrace();
            ((BranchesView) view).showError(SessionStore.getInstance().translate("an_error_occurred"));
        }
    }

    public final void sortStoresByDistance() {
        // Without a location, no distances are computed, and the stores are sorted with whatever
        // distance values they already hold.
        if (currentLocation != null) {
            for (Store store : stores) {
                // The provider name only labels this Location object.
                Location location = new Location("Store Location");
                location.setLatitude(store.getAttributes().getLat());
                location.setLongitude(store.getAttributes().getLng());
                // distanceTo returns metres as a float, which is widened to a double here.
                double distanceTo = currentLocation.distanceTo(location);
                store.getAttributes().setDistance(distanceTo);
            }
        }
        Collections.sort(stores, new CategoryComparator(11));
        ((BranchesView) view).showStores(stores);
    }

    @Override
    public final void onLocationUpdated(Location location) {
        this.currentLocation = location;
        SessionStore.getInstance().setOrderLatitude(String.valueOf(location.getLatitude()));
        SessionStore.getInstance().setOrderLongitude(String.valueOf(location.getLongitude()));
        // Reloads only when a list already exists, so a fix that arrives before any load does not
        // start a fetch.
        if (stores.size() > 0) {
            loadStores(1);
        }
        // Updates stop after the first fix, so each request yields one location. locationHelper
        // is null for a one-shot fix (StoreLocatorFragment.refreshStores).
        if (locationHelper != null) locationHelper.removeLocationUpdates();
        ((BranchesView) view).showUserLocation(new LatLng(location.getLatitude(), location.getLongitude()));
    }
}

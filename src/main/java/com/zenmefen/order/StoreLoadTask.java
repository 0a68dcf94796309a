/*
 * Reads store rows from the database, parses each row's JSON into a Store and sorts it into one or
 * both lists by its flags. Facility rows for the same application id are then decoded with Gson
 * and attached to the matching stores by facility id. The run ends by posting both lists, together
 * with this task, to the main looper, whatever happened while loading.
 */
package com.zenmefen.order;

import app.dispatch3.TaskRunnable;

import android.os.Handler;
import android.os.Looper;

import json.GsonProvider;

import com.zenmefen.database.AppDatabase;
import com.zenmefen.database.entities.FacilityEntity;
import com.zenmefen.database.entities.StoreDb;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Facility;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the cached stores and facilities for one application id, splits the stores into pickup and
 * elvetro lists, and posts both lists to the main thread.
 */
public final class StoreLoadTask implements Runnable {
    public final StoresPresenter listener;
    public final AppDatabase database;
    public final String applicationId;

    public StoreLoadTask(StoresPresenter listener, AppDatabase database, String applicationId) {

        this.listener = listener;
        this.database = database;
        this.applicationId = applicationId;
    }


    @Override
    public final void run() {
        String _applicationId = applicationId;
        AppDatabase database = this.database;

        ArrayList<Store> pickupStores = new ArrayList<>();
        ArrayList<Store> elvetroStores = new ArrayList<>();

        try {

            List<StoreDb> stores = database.storeDao().findAllByApplicationId(_applicationId);

            for (StoreDb storesDb : stores) {
                // A malformed JSON string throws JSONException, which ends the whole try block, so
                // later rows and all facility linking are skipped.
                Store temp = Store.parseStore(new JSONObject(storesDb.data));
                // Only a flag value of exactly 1 counts as enabled.
                if (temp.getAttributes().getPickupEnabled() == 1) {
                    pickupStores.add(temp);
                }
                // Elvetro list takes pickup stores and, when the app offers elvetro, elvetro-enabled stores
                if (SessionStore.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.ELVETRO) && temp.getAttributes().getElvetroEnabled() == 1 || temp.getAttributes().getPickupEnabled() == 1) {
                    // A pickup-enabled store goes into both lists as the same object, so
                    // facilities attached to it below show up in both.
                    elvetroStores.add(temp);
                }
            }


            ArrayList<Facility> availableFacilities = new ArrayList<>();
            List<FacilityEntity> facilityEntities = database.facilityDao().findAllByApplicationId(_applicationId);

                for (FacilityEntity f : facilityEntities) {
                    // Facilities are decoded with Gson rather than Store.parseStore, and no flag
                    // filters them.
                    availableFacilities.add(GsonProvider.getGson().fromJson(f.data, Facility.class));
                }

                // With no cached facilities, the stores keep their facility lists unchanged.
                if (availableFacilities.size() > 0) {
                    for (Store store : pickupStores) {
                        for (String facilityId : store.getFacilitiesIds()) {
                            for (Facility f : availableFacilities) {
                                if (facilityId.equals(f.getId())) {
                                    // The contains check stops a facility from being added twice
                                    // when several ids match it.
                                    if (!store.getFacilities().contains(f)) {
                                        store.getFacilities().add(f);
                                    }
                                }
                            }
                        }
                    }


                    for (Store delivery : elvetroStores) {
                        for (String facilityId : delivery.getFacilitiesIds()) {
                            for (Facility f : availableFacilities) {

                                if (facilityId.equals(f.getId())) {
                                    // Shared stores already got their facilities in the pickup
                                    // loop, so this check skips them here.
                                    if (!delivery.getFacilities().contains(f))
                                        delivery.getFacilities().add(f);
                                }
                            }

                        }
                    }
                }



        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a JSONException, so the lists may be partial, and it posts even when
        // both lists are empty.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this,pickupStores,elvetroStores, 15));
    }
}

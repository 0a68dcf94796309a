package com.zenmefen.order;

import com.zenmefen.database.AppDatabase;
import com.zenmefen.database.entities.FacilityEntity;
import com.zenmefen.database.entities.StoreDb;

import java.util.List;

/**
 * Writes one page of the stores answer to the cache that StoreLoadTask reads back: the first page
 * replaces the application's cached stores and facilities, later pages add to them.
 */
public final class StoreCacheTask implements Runnable {
    public final int page;
    public final AppDatabase database;
    public final String applicationId;
    public final List<StoreDb> storeRows;
    public final List<FacilityEntity> facilityRows;

    public StoreCacheTask(int page, AppDatabase database, String applicationId, List<StoreDb> storeRows, List<FacilityEntity> facilityRows) {
        this.page = page;
        this.database = database;
        this.applicationId = applicationId;
        this.storeRows = storeRows;
        this.facilityRows = facilityRows;
    }

    @Override
    public final void run() {
        if (page == 1) {
            database.storeDao().deleteByApplication(applicationId);
            database.facilityDao().deleteByApplication(applicationId);
        }
        database.storeDao().insertAll(storeRows.toArray(new StoreDb[0]));
        database.facilityDao().insertAll(facilityRows.toArray(new FacilityEntity[0]));
    }
}

package com.zenmefen.splash;

import com.zenmefen.database.AppDatabase;

/**
 * Run off the main thread when the splash resets the session: empties every table of the local
 * database (stores, facilities and the cached menus), which are filled again from the backend.
 */
public final class ClearDataTask implements Runnable {

    @Override
    public final void run() {
        AppDatabase database = AppDatabase.getInstance();
        database.storeDao().deleteAll();
        database.facilityDao().deleteAll();
        database.menuCategoryDao().deleteAll();
        database.menuItemDao().deleteAll();
        database.modifierGroupDao().deleteAll();
        database.modifierItemDao().deleteAll();
        database.ingredientDao().deleteAll();
        database.allergenDao().deleteAll();
        database.menuCategoryEntityDao().deleteAll();
        database.menuItemEntityDao().deleteAll();
    }
}

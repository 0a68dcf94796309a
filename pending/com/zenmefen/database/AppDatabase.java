package com.zenmefen.database;

import android.content.Context;

import androidx.room.H_2;
import androidx.room.M_2;
import androidx.room.d_2;

import com.zenmefen.database.daos.AllergenDao;
import com.zenmefen.database.daos.FacilityDao;
import com.zenmefen.database.daos.IngredientDao;
import com.zenmefen.database.daos.MenuCategoryDao;
import com.zenmefen.database.daos.MenuCategoryEntityDao;
import com.zenmefen.database.daos.MenuItemDao;
import com.zenmefen.database.daos.MenuItemEntityDao;
import com.zenmefen.database.daos.ModifierGroupDao;
import com.zenmefen.database.daos.ModifierItemDao;
import com.zenmefen.database.daos.StoreDao;

import database.migration.Migration1To2;

import dbschema.SchemaMigration;

import java.util.ArrayList;

public abstract class AppDatabase extends M_2 {

    /**
     * Null until init or initWith has run.
     */
    public static AppDatabase instance;

    public abstract StoreDao storeDao();

    public abstract MenuCategoryDao menuCategoryDao();

    public abstract MenuItemDao menuItemDao();

    public abstract ModifierGroupDao modifierGroupDao();

    public abstract ModifierItemDao modifierItemDao();

    public abstract AllergenDao allergenDao();

    public abstract IngredientDao ingredientDao();

    public abstract MenuCategoryEntityDao menuCategoryEntityDao();

    public abstract MenuItemEntityDao menuItemEntityDao();

    public abstract FacilityDao facilityDao();

    /**
     * Get the singleton instance of the database initialized via init()
     */
    public static synchronized AppDatabase getInstance() {
        // Returns null if neither init nor initWith has been called.
        return instance;
    }

    /**
     * Initialize the database.
     */
    public static void init(Context context) {
        // Builds the database only once; later calls keep the first instance and ignore the new
        // context.
        if (instance == null) {
            String packageName = context.getPackageName();
            // Database name comes from the package id, so "a.b.c" gives "a_b_c_db".
            String appName = packageName.replace(".", "_");
            String dbName = appName + "_db";

            H_2 builder = d_2.d(context, AppDatabase.class, dbName);
            builder.a(new ArrayList<SchemaMigration>() {{
                        // Only the 1-to-2 migration is registered here.
                        add(Migration1To2.MIGRATION_1_2);
                    }}.toArray(new SchemaMigration[0]));
            builder.p_3 = false;
            builder.q = true;
            builder.i = true;
            instance = (AppDatabase) builder.b();
        }
    }


    /**
     * Convenience method to initialize and get database in one call
     */
    public static AppDatabase initWith(Context context) {
        // Same build steps as init; both must stay in step, or the instance will depend on which
        // method ran first.
        if (instance == null) {
            String packageName = context.getPackageName();
            String appName = packageName.replace(".", "_");
            String dbName = appName + "_db";

            H_2 builder = d_2.d(context, AppDatabase.class, dbName);
            builder.a(new ArrayList<SchemaMigration>() {{
                        add(Migration1To2.MIGRATION_1_2);
                    }}.toArray(new SchemaMigration[0]));
            builder.p_3 = false;
            builder.q = true;
            builder.i = true;
            instance = (AppDatabase) builder.b();
        }
        // Always returns the instance, whether it was built by this call or an earlier one.
        return instance;
    }
}

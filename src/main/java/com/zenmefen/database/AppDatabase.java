/*
 * Builds one Room database that the whole process shares and exposes it through ten abstract DAO
 * getters, one for each DAO interface. Callers run init or initWith once with a Context. Both
 * build the database only while the static instance is still null. After that, getInstance and
 * initWith return that same object.
 */
package com.zenmefen.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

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

import java.util.ArrayList;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Only init and initWith write this field, and getInstance reads it. It stays null until one
     * of the init methods runs, and neither replaces it once it is set.
     */
    public static AppDatabase instance;

    /**
     * Room generates the bodies of these abstract getters in the subclass it builds for this
     * database.
     */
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
        // Returns null if neither init nor initWith has been called yet.
        return instance;
    }

    /**
     * Initialize the database.
     */
    public static void init(Context context) {
        // Only the first call builds anything; a later call keeps the existing instance, even if
        // it passes a different Context.
        if (instance == null) {
            String packageName = context.getPackageName();
            String appName = packageName.replace(".", "_");
            // The file name is the package name with dots turned into underscores, plus a suffix,
            // so com.example.app gives com_example_app_db.
            String dbName = appName + "_db";

            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, dbName);
            // The double-brace list holds a single migration and is turned into an array to fit
            // the varargs addMigrations.
            builder.addMigrations(new ArrayList<Migration>() {{
                        add(Migration1To2.MIGRATION_1_2);
                    }}.toArray(new Migration[0]));
            // If no registered migration covers the stored schema version, Room drops and
            // recreates the tables instead of throwing, and their rows are lost.
            builder.fallbackToDestructiveMigration();
            // Without this call, Room throws IllegalStateException for any query made on the main
            // thread.
            builder.allowMainThreadQueries();
            instance = builder.build();
        }
    }


    /**
     * Convenience method to initialize and get database in one call
     */
    public static AppDatabase initWith(Context context) {
        // Runs the same build steps as init, then returns the instance, so no separate getInstance
        // call is needed.
        if (instance == null) {
            String packageName = context.getPackageName();
            String appName = packageName.replace(".", "_");
            String dbName = appName + "_db";

            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, dbName);
            builder.addMigrations(new ArrayList<Migration>() {{
                        add(Migration1To2.MIGRATION_1_2);
                    }}.toArray(new Migration[0]));
            builder.fallbackToDestructiveMigration();
            builder.allowMainThreadQueries();
            instance = builder.build();
        }
        return instance;
    }
}

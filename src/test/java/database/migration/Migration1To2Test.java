/*
 * Checks MIGRATION_1_2. An in-memory version-1 SQLite database is built with bare menu category
 * and item tables, and one item row is inserted. After the migration runs on it directly, both
 * tables have a custom_fields column, and the old row keeps its id with null in the new column.
 */
package database.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Migration1To2Test {

    private static List<String> columns(SupportSQLiteDatabase db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.query("PRAGMA table_info(`" + table + "`)")) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            }
        }
        return names;
    }

    @Test
    public void addsCustomFieldsToBothMenuTablesAndKeepsRows() {
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL("CREATE TABLE `menu_categories_entity` (`id` INTEGER PRIMARY KEY)");
                                db.execSQL("CREATE TABLE `menu_items_entity` (`id` INTEGER PRIMARY KEY)");
                            }

                            // Left empty because the helper stays at version 1, so no upgrade is
                            // requested.
                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        })
                        .build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        // A row that exists before the migration, to show the existing data is kept.
        db.execSQL("INSERT INTO `menu_items_entity` (`id`) VALUES (?)", new Object[]{7});

        // Runs the migration straight on the open database, without building a Room database.
        Migration1To2.MIGRATION_1_2.migrate(db);

        assertTrue(columns(db, "menu_categories_entity").contains("custom_fields"));
        assertTrue(columns(db, "menu_items_entity").contains("custom_fields"));
        try (Cursor cursor = db.query("SELECT `id`, `custom_fields` FROM `menu_items_entity`")) {
            assertTrue(cursor.moveToFirst());
            assertEquals(7, cursor.getInt(0));
            // Rows that existed before the column was added hold null in it.
            assertTrue(cursor.isNull(1));
        }
        // Closing the helper closes the in-memory database and discards it.
        helper.close();
    }
}

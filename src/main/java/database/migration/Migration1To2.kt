/*
 * Upgrades a version 1 database to version 2 by adding a nullable custom_fields column to the two
 * entity tables.
 */
package database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration1To2(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing rows read NULL in the new column.
        database.execSQL("ALTER TABLE `menu_categories_entity` ADD `custom_fields` TEXT DEFAULT NULL")
        database.execSQL("ALTER TABLE `menu_items_entity` ADD `custom_fields` TEXT DEFAULT NULL")
    }

    companion object {
        @JvmField
        val MIGRATION_1_2 = Migration1To2(1, 2)
    }
}

package database.migration

import app.database.VersionMigration
import app.storage.WritableDatabase

class Migration1To2(startVersion: Int, endVersion: Int) : VersionMigration(startVersion, endVersion) {
    override fun migrate(database: WritableDatabase) {
        // ADD appends the column last, the same position the create statements in
        // DatabaseOpenCallback give custom_fields.
        database.execute("ALTER TABLE `menu_categories_entity` ADD `custom_fields` TEXT DEFAULT NULL")
        database.execute("ALTER TABLE `menu_items_entity` ADD `custom_fields` TEXT DEFAULT NULL")
    }

    companion object {
        @JvmField
        val MIGRATION_1_2 = Migration1To2(1, 2)
    }
}

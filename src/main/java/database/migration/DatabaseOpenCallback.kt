/*
 * Describes to Room the version 2 layout of ten data tables: it creates them, drops them and
 * checks the tables of an opened database against hand-built expected layouts. createAllTables
 * writes every table in SQL and stores the identity hash in room_master_table, while dropAllTables
 * removes the ten data tables but leaves that hash table alone. onOpen passes the connection to
 * the owning AppDatabase_Impl through reflection, and onPostMigrate clears FTS sync triggers once
 * a migration has run. onValidateSchema repeats in TableInfo objects the same columns that
 * createAllTables writes in SQL, so a change to one table has to be made in both places.
 */
package database.migration

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.zenmefen.database.AppDatabase_Impl

/**
 * The 2 here equals the end version of Migration1To2.
 */
class DatabaseOpenCallback(val database: AppDatabase_Impl) :
    RoomOpenDelegate(
        2,
        "756e7f04b09c2b9ccc9a2fd4d72ec6a4",
        "941b879b21137c41d79bf382c7b0aada",
    ) {

    // Creates every table and records the schema identity hash.
    override fun createAllTables(connection: SQLiteConnection) {
        // Each statement uses IF NOT EXISTS, so running createAllTables over an existing table keeps its rows
        // and does not fail. A column added or changed here must change the same way in onValidateSchema, or
        // onValidateSchema reports a mismatch for that table.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `menu_categories` (" +
                "`id` TEXT NOT NULL, " +
                "`application_id` TEXT, " +
                "`data` TEXT, " +
                "`created` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`))",
        )

        // menu_category_id is a nullable TEXT column with no REFERENCES clause, so SQLite never
        // checks its value against menu_categories.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `menu_items` (" +
                "`id` TEXT NOT NULL, " +
                "`application_id` TEXT, " +
                "`name` TEXT, " +
                "`menu_category_id` TEXT, " +
                "`data` TEXT, " +
                "`created` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`))",
        )

        // The primary key is item_group_id rather than id, and id is nullable, so two rows may
        // share one id as long as their item_group_id values differ; type is NOT NULL and the
        // table has no created column.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `modifier_groups` (" +
                "`item_group_id` TEXT NOT NULL, " +
                "`application_id` TEXT, " +
                "`id` TEXT, " +
                "`menu_item_id` TEXT, " +
                "`type` INTEGER NOT NULL, " +
                "`data` TEXT, " +
                "PRIMARY KEY(`item_group_id`))",
        )

        // Keyed by item_group_modifier_id in the same way as modifier_groups, with id,
        // menu_item_id and modifier_group_id all nullable and only created required.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `modifier_items` (" +
                "`item_group_modifier_id` TEXT NOT NULL, " +
                "`application_id` TEXT, " +
                "`id` TEXT, " +
                "`menu_item_id` TEXT, " +
                "`modifier_group_id` TEXT, " +
                "`data` TEXT, " +
                "`created` INTEGER NOT NULL, " +
                "PRIMARY KEY(`item_group_modifier_id`))",
        )

        // The key is item_ingredient_id, and menu_item_id is a plain nullable column, so any
        // number of rows may carry the same menu_item_id.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `ingredients` (" +
                "`item_ingredient_id` TEXT NOT NULL, " +
                "`application_id` TEXT, " +
                "`id` TEXT, " +
                "`menu_item_id` TEXT, " +
                "`data` TEXT, " +
                "PRIMARY KEY(`item_ingredient_id`))",
        )

        // Same shape as ingredients, with item_allergen_id as the key.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `allergens` (" +
                "`item_allergen_id` TEXT NOT NULL, " +
                "`application_id` TEXT, " +
                "`id` TEXT, " +
                "`menu_item_id` TEXT, " +
                "`data` TEXT, " +
                "PRIMARY KEY(`item_allergen_id`))",
        )

        // Unlike the tables just above, stores is keyed by id itself, so a second row with the
        // same id replaces or conflicts with the first instead of sitting beside it.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `stores` (" +
                "`id` TEXT NOT NULL, " +
                "`application_id` TEXT, " +
                "`menu_item_id` TEXT, " +
                "`data` TEXT, " +
                "PRIMARY KEY(`id`))",
        )

        // Three columns only, with no created column, so nothing here records when a row was
        // written.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `facilities` (" +
                "`id` TEXT NOT NULL, " +
                "`application_id` TEXT, " +
                "`data` TEXT, " +
                "PRIMARY KEY(`id`))",
        )

        // Here application_id is NOT NULL, unlike the older tables. A version 1 database gets
        // custom_fields from Migration1To2 rather than from this statement, because IF NOT EXISTS
        // skips a table that already exists.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `menu_categories_entity` (" +
                "`id` TEXT NOT NULL, " +
                "`application_id` TEXT NOT NULL, " +
                "`name` TEXT, " +
                "`image_uri` TEXT, " +
                "`display_order` INTEGER, " +
                "`enabled` INTEGER, " +
                "`excluded_locations` TEXT, " +
                "`excluded_apps` TEXT, " +
                "`custom_fields` TEXT, " +
                "PRIMARY KEY(`id`))",
        )

        // must_be_customized and is_combo are the only required columns besides the three TEXT
        // keys; every other column accepts NULL. custom_fields reaches version 1 databases only
        // through Migration1To2, for the same IF NOT EXISTS reason as menu_categories_entity.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `menu_items_entity` (" +
                "`id` TEXT NOT NULL, " +
                "`application_id` TEXT NOT NULL, " +
                "`menu_category_id` TEXT NOT NULL, " +
                "`name` TEXT, " +
                "`description` TEXT, " +
                "`image_uri` TEXT, " +
                "`price` REAL, " +
                "`prices` TEXT, " +
                "`display_order` INTEGER, " +
                "`must_be_customized` INTEGER NOT NULL, " +
                "`is_combo` INTEGER NOT NULL, " +
                "`enabled` INTEGER, " +
                "`disable_for_pickup` INTEGER, " +
                "`disable_for_delivery` INTEGER, " +
                "`excluded_locations` TEXT, " +
                "`out_of_stock_locations` TEXT, " +
                "`excluded_apps` TEXT, " +
                "`calories` TEXT, " +
                "`calorie_count` INTEGER, " +
                "`custom_fields` TEXT, " +
                "PRIMARY KEY(`id`))",
        )

        // dropAllTables never drops room_master_table. INSERT OR REPLACE with the fixed id keeps a single row
        // and overwrites any earlier hash.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This is the same string as the first one passed to RoomOpenDelegate in the class header.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '756e7f04b09c2b9ccc9a2fd4d72ec6a4')")
    }

    // Drops every table.
    override fun dropAllTables(connection: SQLiteConnection) {
        // Order does not matter because no table declares a foreign key. room_master_table is left
        // in place; its row is replaced when createAllTables runs again.
        connection.execSQL("DROP TABLE IF EXISTS `menu_categories`")
        connection.execSQL("DROP TABLE IF EXISTS `menu_items`")
        connection.execSQL("DROP TABLE IF EXISTS `modifier_groups`")
        connection.execSQL("DROP TABLE IF EXISTS `modifier_items`")
        connection.execSQL("DROP TABLE IF EXISTS `ingredients`")
        connection.execSQL("DROP TABLE IF EXISTS `allergens`")
        connection.execSQL("DROP TABLE IF EXISTS `stores`")
        connection.execSQL("DROP TABLE IF EXISTS `facilities`")
        connection.execSQL("DROP TABLE IF EXISTS `menu_categories_entity`")
        // Each data table made in createAllTables has exactly one DROP here, so a new table needs
        // a line in createAllTables, in this method and in onValidateSchema.
        connection.execSQL("DROP TABLE IF EXISTS `menu_items_entity`")
    }

    // Called after the tables are created.
    override fun onCreate(connection: SQLiteConnection) {
    }

    // Called when the database is opened.
    override fun onOpen(connection: SQLiteConnection) {
        // internalInitInvalidationTracker is protected in RoomDatabase and this delegate is not
        // nested in AppDatabase_Impl, so it is reached through reflection.
        RoomDatabase::class.java.getDeclaredMethod("internalInitInvalidationTracker", SQLiteConnection::class.java)
            .apply { isAccessible = true }
            .invoke(database, connection)
    }

    // Called before a migration runs.
    override fun onPreMigrate(connection: SQLiteConnection) {
    }

    // Called after a migration has run.
    override fun onPostMigrate(connection: SQLiteConnection) {
        // dropFtsSyncTriggers is the Room helper for FTS content sync triggers; none of the ten
        // tables created above is an FTS virtual table.
        dropFtsSyncTriggers(connection)
    }

    // Compares each expected table layout with the one found in the database.
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // In each Column the fourth argument is 1 only for the primary key column. The third
        // is true exactly where the create statement says NOT NULL: created is true here, while
        // application_id and data are false.
        val columnsMenuCategories = mapOf(
            "id" to TableInfo.Column("id", "TEXT", true, 1, null, 1),
            "application_id" to TableInfo.Column("application_id", "TEXT", false, 0, null, 1),
            "data" to TableInfo.Column("data", "TEXT", false, 0, null, 1),
            "created" to TableInfo.Column("created", "INTEGER", true, 0, null, 1),
        )
        // Both empty sets match createAllTables, where no table declares a foreign key or an
        // index, so any index added to the live table also makes the comparison fail.
        val expectedMenuCategories = TableInfo("menu_categories", columnsMenuCategories, emptySet(), emptySet())
        // TableInfo.read asks SQLite for the columns, foreign keys and indices that the table
        // really has on this connection.
        val existingMenuCategories = TableInfo.read(connection, "menu_categories")
        // The checks run one table at a time and return on the first mismatch, so a failure names
        // only that table and the tables after it go unchecked.
        if (!expectedMenuCategories.equals(existingMenuCategories)) {
            // The message names the table and its entity class, then prints the expected and the
            // found layouts one after the other so the differing column can be read off directly.
            return RoomOpenDelegate.ValidationResult(
                false,
                "menu_categories(com.zenmefen.database.entities.MenuCategoryDb).\n Expected:\n" + expectedMenuCategories + "\n Found:\n" + existingMenuCategories,
            )
        }

        // Same pattern as menu_categories with name and menu_category_id added, six columns in
        // all, where only id and created are NOT NULL.
        val columnsMenuItems = mapOf(
            "id" to TableInfo.Column("id", "TEXT", true, 1, null, 1),
            "application_id" to TableInfo.Column("application_id", "TEXT", false, 0, null, 1),
            "name" to TableInfo.Column("name", "TEXT", false, 0, null, 1),
            "menu_category_id" to TableInfo.Column("menu_category_id", "TEXT", false, 0, null, 1),
            "data" to TableInfo.Column("data", "TEXT", false, 0, null, 1),
            "created" to TableInfo.Column("created", "INTEGER", true, 0, null, 1),
        )
        val expectedMenuItems = TableInfo("menu_items", columnsMenuItems, emptySet(), emptySet())
        val existingMenuItems = TableInfo.read(connection, "menu_items")
        // A missing created column or one stored without NOT NULL is enough to fail here, even if
        // every other column matches.
        if (!expectedMenuItems.equals(existingMenuItems)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "menu_items(com.zenmefen.database.entities.MenuItemDb).\n Expected:\n" + expectedMenuItems + "\n Found:\n" + existingMenuItems,
            )
        }

        // item_group_id carries primary key position 1 while id has 0, matching the PRIMARY KEY
        // clause in createAllTables; type is the only other column marked NOT NULL.
        val columnsModifierGroups = mapOf(
            "item_group_id" to TableInfo.Column("item_group_id", "TEXT", true, 1, null, 1),
            "application_id" to TableInfo.Column("application_id", "TEXT", false, 0, null, 1),
            "id" to TableInfo.Column("id", "TEXT", false, 0, null, 1),
            "menu_item_id" to TableInfo.Column("menu_item_id", "TEXT", false, 0, null, 1),
            "type" to TableInfo.Column("type", "INTEGER", true, 0, null, 1),
            "data" to TableInfo.Column("data", "TEXT", false, 0, null, 1),
        )
        val expectedModifierGroups = TableInfo("modifier_groups", columnsModifierGroups, emptySet(), emptySet())
        val existingModifierGroups = TableInfo.read(connection, "modifier_groups")
        if (!expectedModifierGroups.equals(existingModifierGroups)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "modifier_groups(com.zenmefen.database.entities.ModifierGroupDb).\n Expected:\n" + expectedModifierGroups + "\n Found:\n" + existingModifierGroups,
            )
        }

        // Seven columns, with item_group_modifier_id at key position 1 and created as the only
        // other NOT NULL column.
        val columnsModifierItems = mapOf(
            "item_group_modifier_id" to TableInfo.Column("item_group_modifier_id", "TEXT", true, 1, null, 1),
            "application_id" to TableInfo.Column("application_id", "TEXT", false, 0, null, 1),
            "id" to TableInfo.Column("id", "TEXT", false, 0, null, 1),
            "menu_item_id" to TableInfo.Column("menu_item_id", "TEXT", false, 0, null, 1),
            "modifier_group_id" to TableInfo.Column("modifier_group_id", "TEXT", false, 0, null, 1),
            "data" to TableInfo.Column("data", "TEXT", false, 0, null, 1),
            "created" to TableInfo.Column("created", "INTEGER", true, 0, null, 1),
        )
        val expectedModifierItems = TableInfo("modifier_items", columnsModifierItems, emptySet(), emptySet())
        val existingModifierItems = TableInfo.read(connection, "modifier_items")
        if (!expectedModifierItems.equals(existingModifierItems)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "modifier_items(com.zenmefen.database.entities.ModifierItemDb).\n Expected:\n" + expectedModifierItems + "\n Found:\n" + existingModifierItems,
            )
        }

        // Five columns keyed by item_ingredient_id, all of them nullable except the key.
        val columnsIngredients = mapOf(
            "item_ingredient_id" to TableInfo.Column("item_ingredient_id", "TEXT", true, 1, null, 1),
            "application_id" to TableInfo.Column("application_id", "TEXT", false, 0, null, 1),
            "id" to TableInfo.Column("id", "TEXT", false, 0, null, 1),
            "menu_item_id" to TableInfo.Column("menu_item_id", "TEXT", false, 0, null, 1),
            "data" to TableInfo.Column("data", "TEXT", false, 0, null, 1),
        )
        val expectedIngredients = TableInfo("ingredients", columnsIngredients, emptySet(), emptySet())
        val existingIngredients = TableInfo.read(connection, "ingredients")
        if (!expectedIngredients.equals(existingIngredients)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "ingredients(com.zenmefen.database.entities.IngredientDb).\n Expected:\n" + expectedIngredients + "\n Found:\n" + existingIngredients,
            )
        }

        // Mirrors the ingredients check column for column apart from the key name
        // item_allergen_id.
        val columnsAllergens = mapOf(
            "item_allergen_id" to TableInfo.Column("item_allergen_id", "TEXT", true, 1, null, 1),
            "application_id" to TableInfo.Column("application_id", "TEXT", false, 0, null, 1),
            "id" to TableInfo.Column("id", "TEXT", false, 0, null, 1),
            "menu_item_id" to TableInfo.Column("menu_item_id", "TEXT", false, 0, null, 1),
            "data" to TableInfo.Column("data", "TEXT", false, 0, null, 1),
        )
        val expectedAllergens = TableInfo("allergens", columnsAllergens, emptySet(), emptySet())
        val existingAllergens = TableInfo.read(connection, "allergens")
        if (!expectedAllergens.equals(existingAllergens)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "allergens(com.zenmefen.database.entities.AllergenDb).\n Expected:\n" + expectedAllergens + "\n Found:\n" + existingAllergens,
            )
        }

        // Four columns keyed by id, with menu_item_id and data nullable.
        val columnsStores = mapOf(
            "id" to TableInfo.Column("id", "TEXT", true, 1, null, 1),
            "application_id" to TableInfo.Column("application_id", "TEXT", false, 0, null, 1),
            "menu_item_id" to TableInfo.Column("menu_item_id", "TEXT", false, 0, null, 1),
            "data" to TableInfo.Column("data", "TEXT", false, 0, null, 1),
        )
        val expectedStores = TableInfo("stores", columnsStores, emptySet(), emptySet())
        val existingStores = TableInfo.read(connection, "stores")
        if (!expectedStores.equals(existingStores)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "stores(com.zenmefen.database.entities.StoreDb).\n Expected:\n" + expectedStores + "\n Found:\n" + existingStores,
            )
        }

        // Three columns, each nullable except id, which matches the shortest create statement
        // above.
        val columnsFacilities = mapOf(
            "id" to TableInfo.Column("id", "TEXT", true, 1, null, 1),
            "application_id" to TableInfo.Column("application_id", "TEXT", false, 0, null, 1),
            "data" to TableInfo.Column("data", "TEXT", false, 0, null, 1),
        )
        val expectedFacilities = TableInfo("facilities", columnsFacilities, emptySet(), emptySet())
        val existingFacilities = TableInfo.read(connection, "facilities")
        if (!expectedFacilities.equals(existingFacilities)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "facilities(com.zenmefen.database.entities.FacilityEntity).\n Expected:\n" + expectedFacilities + "\n Found:\n" + existingFacilities,
            )
        }

        // Nine columns, with application_id NOT NULL as in its create statement and custom_fields
        // listed as an ordinary nullable TEXT column.
        val columnsMenuCategoriesEntity = mapOf(
            "id" to TableInfo.Column("id", "TEXT", true, 1, null, 1),
            "application_id" to TableInfo.Column("application_id", "TEXT", true, 0, null, 1),
            "name" to TableInfo.Column("name", "TEXT", false, 0, null, 1),
            "image_uri" to TableInfo.Column("image_uri", "TEXT", false, 0, null, 1),
            "display_order" to TableInfo.Column("display_order", "INTEGER", false, 0, null, 1),
            "enabled" to TableInfo.Column("enabled", "INTEGER", false, 0, null, 1),
            "excluded_locations" to TableInfo.Column("excluded_locations", "TEXT", false, 0, null, 1),
            "excluded_apps" to TableInfo.Column("excluded_apps", "TEXT", false, 0, null, 1),
            "custom_fields" to TableInfo.Column("custom_fields", "TEXT", false, 0, null, 1),
        )
        val expectedMenuCategoriesEntity = TableInfo("menu_categories_entity", columnsMenuCategoriesEntity, emptySet(), emptySet())
        val existingMenuCategoriesEntity = TableInfo.read(connection, "menu_categories_entity")
        if (!expectedMenuCategoriesEntity.equals(existingMenuCategoriesEntity)) {
            // For example, a version 1 table that never received custom_fields would show eight
            // columns under Found against the nine listed under Expected, and the open fails on
            // that difference.
            return RoomOpenDelegate.ValidationResult(
                false,
                "menu_categories_entity(com.zenmefen.database.entities.MenuCategoryEntity).\n Expected:\n" + expectedMenuCategoriesEntity + "\n Found:\n" + existingMenuCategoriesEntity,
            )
        }

        // Twenty columns; besides id, the NOT NULL flags are true for application_id,
        // menu_category_id, must_be_customized and is_combo, exactly the columns that
        // createAllTables marks NOT NULL.
        val columnsMenuItemsEntity = mapOf(
            "id" to TableInfo.Column("id", "TEXT", true, 1, null, 1),
            "application_id" to TableInfo.Column("application_id", "TEXT", true, 0, null, 1),
            "menu_category_id" to TableInfo.Column("menu_category_id", "TEXT", true, 0, null, 1),
            "name" to TableInfo.Column("name", "TEXT", false, 0, null, 1),
            "description" to TableInfo.Column("description", "TEXT", false, 0, null, 1),
            "image_uri" to TableInfo.Column("image_uri", "TEXT", false, 0, null, 1),
            "price" to TableInfo.Column("price", "REAL", false, 0, null, 1),
            "prices" to TableInfo.Column("prices", "TEXT", false, 0, null, 1),
            "display_order" to TableInfo.Column("display_order", "INTEGER", false, 0, null, 1),
            "must_be_customized" to TableInfo.Column("must_be_customized", "INTEGER", true, 0, null, 1),
            "is_combo" to TableInfo.Column("is_combo", "INTEGER", true, 0, null, 1),
            "enabled" to TableInfo.Column("enabled", "INTEGER", false, 0, null, 1),
            "disable_for_pickup" to TableInfo.Column("disable_for_pickup", "INTEGER", false, 0, null, 1),
            "disable_for_delivery" to TableInfo.Column("disable_for_delivery", "INTEGER", false, 0, null, 1),
            "excluded_locations" to TableInfo.Column("excluded_locations", "TEXT", false, 0, null, 1),
            "out_of_stock_locations" to TableInfo.Column("out_of_stock_locations", "TEXT", false, 0, null, 1),
            "excluded_apps" to TableInfo.Column("excluded_apps", "TEXT", false, 0, null, 1),
            "calories" to TableInfo.Column("calories", "TEXT", false, 0, null, 1),
            "calorie_count" to TableInfo.Column("calorie_count", "INTEGER", false, 0, null, 1),
            "custom_fields" to TableInfo.Column("custom_fields", "TEXT", false, 0, null, 1),
        )
        // Last table checked, so a mismatch in any earlier table returns before this one is read.
        val expectedMenuItemsEntity = TableInfo("menu_items_entity", columnsMenuItemsEntity, emptySet(), emptySet())
        val existingMenuItemsEntity = TableInfo.read(connection, "menu_items_entity")
        if (!expectedMenuItemsEntity.equals(existingMenuItemsEntity)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "menu_items_entity(com.zenmefen.database.entities.MenuItemEntity).\n Expected:\n" + expectedMenuItemsEntity + "\n Found:\n" + existingMenuItemsEntity,
            )
        }

        // Reached only when all ten tables matched their expected layouts, and a passing result
        // carries no message.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}

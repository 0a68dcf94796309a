package database.migration

import android.support.v4.media.session.b_2
import androidx.room.T_2
import app.config.CartDialogTask
import app.dbutil.afterMigration
import app.sql.execSql
import app.text2.JobState
import app.text2.ValueEntry
import com.zenmefen.database.AppDatabase_Impl

/**
 * The 2 here equals the end version of Migration1To2 and the last argument of every CartDialogTask
 * returned by g.
 */
class DatabaseOpenCallback(val database: AppDatabase_Impl) :
    T_2(
        2,
        "756e7f04b09c2b9ccc9a2fd4d72ec6a4",
        "941b879b21137c41d79bf382c7b0aada",
    ) {

    // Creates every table and records the schema identity hash.
    override fun a(connection: db.Statement) {
        // Each statement uses IF NOT EXISTS, so running a over an existing table keeps its rows
        // and does not fail. A column added or changed here must change the same way in g, or g
        // reports a mismatch for that table.
        connection.execSql(
            "CREATE TABLE IF NOT EXISTS `menu_categories` (" +
                "`id` TEXT NOT NULL, " +
                "`application_id` TEXT, " +
                "`data` TEXT, " +
                "`created` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`))",
        )

        connection.execSql(
            "CREATE TABLE IF NOT EXISTS `menu_items` (" +
                "`id` TEXT NOT NULL, " +
                "`application_id` TEXT, " +
                "`name` TEXT, " +
                "`menu_category_id` TEXT, " +
                "`data` TEXT, " +
                "`created` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`))",
        )

        // This table is keyed on item_group_id, not id, so id may be null and the same id may
        // appear in several rows.
        connection.execSql(
            "CREATE TABLE IF NOT EXISTS `modifier_groups` (" +
                "`item_group_id` TEXT NOT NULL, " +
                "`application_id` TEXT, " +
                "`id` TEXT, " +
                "`menu_item_id` TEXT, " +
                "`type` INTEGER NOT NULL, " +
                "`data` TEXT, " +
                "PRIMARY KEY(`item_group_id`))",
        )

        // As with modifier_groups, the key is item_group_modifier_id, so id may be null or repeat.
        connection.execSql(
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

        // Keyed on item_ingredient_id; id may be null or repeat.
        connection.execSql(
            "CREATE TABLE IF NOT EXISTS `ingredients` (" +
                "`item_ingredient_id` TEXT NOT NULL, " +
                "`application_id` TEXT, " +
                "`id` TEXT, " +
                "`menu_item_id` TEXT, " +
                "`data` TEXT, " +
                "PRIMARY KEY(`item_ingredient_id`))",
        )

        // Keyed on item_allergen_id; id may be null or repeat.
        connection.execSql(
            "CREATE TABLE IF NOT EXISTS `allergens` (" +
                "`item_allergen_id` TEXT NOT NULL, " +
                "`application_id` TEXT, " +
                "`id` TEXT, " +
                "`menu_item_id` TEXT, " +
                "`data` TEXT, " +
                "PRIMARY KEY(`item_allergen_id`))",
        )

        connection.execSql(
            "CREATE TABLE IF NOT EXISTS `stores` (" +
                "`id` TEXT NOT NULL, " +
                "`application_id` TEXT, " +
                "`menu_item_id` TEXT, " +
                "`data` TEXT, " +
                "PRIMARY KEY(`id`))",
        )

        connection.execSql(
            "CREATE TABLE IF NOT EXISTS `facilities` (" +
                "`id` TEXT NOT NULL, " +
                "`application_id` TEXT, " +
                "`data` TEXT, " +
                "PRIMARY KEY(`id`))",
        )

        // Unlike the tables above, application_id is NOT NULL here, so inserting a row without it
        // fails.
        connection.execSql(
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

        // menu_category_id is NOT NULL but declares no foreign key, so SQLite never checks that
        // the category exists in menu_categories_entity. custom_fields stays last, the position
        // ALTER TABLE ADD gives it on databases upgraded by Migration1To2.
        connection.execSql(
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

        // b never drops room_master_table. INSERT OR REPLACE with the fixed id keeps a single row
        // and overwrites any earlier hash.
        connection.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This is the same string as the first one passed to T_2 in the class header.
        connection.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '756e7f04b09c2b9ccc9a2fd4d72ec6a4')")
    }

    // Drops every table.
    override fun b(connection: db.Statement) {
        // Order does not matter because no table declares a foreign key. room_master_table is left
        // in place; its row is replaced when a runs again.
        connection.execSql("DROP TABLE IF EXISTS `menu_categories`")
        connection.execSql("DROP TABLE IF EXISTS `menu_items`")
        connection.execSql("DROP TABLE IF EXISTS `modifier_groups`")
        connection.execSql("DROP TABLE IF EXISTS `modifier_items`")
        connection.execSql("DROP TABLE IF EXISTS `ingredients`")
        connection.execSql("DROP TABLE IF EXISTS `allergens`")
        connection.execSql("DROP TABLE IF EXISTS `stores`")
        connection.execSql("DROP TABLE IF EXISTS `facilities`")
        connection.execSql("DROP TABLE IF EXISTS `menu_categories_entity`")
        connection.execSql("DROP TABLE IF EXISTS `menu_items_entity`")
    }

    // Called after the tables are created.
    override fun c(connection: db.Statement) {
    }

    // Called when the database is opened.
    override fun d(connection: db.Statement) {
        database.internalInitInvalidationTracker(connection)
    }

    // Called before a migration runs.
    override fun e(connection: db.Statement) {
    }

    // Called after a migration has run.
    override fun f(connection: db.Statement) {
        afterMigration(connection)
    }

    // Compares each expected table layout with the one found in the database.
    override fun g(connection: db.Statement): CartDialogTask {
        // In each ValueEntry the third argument is 1 only for the primary key column. The fourth
        // is true exactly where the create statement says NOT NULL: created is true here, while
        // application_id and data are false.
        val columnsMenuCategories = mapOf(
            "id" to ValueEntry("id", "TEXT", 1, true, 1, null),
            "application_id" to ValueEntry("application_id", "TEXT", 0, false, 1, null),
            "data" to ValueEntry("data", "TEXT", 0, false, 1, null),
            "created" to ValueEntry("created", "INTEGER", 0, true, 1, null),
        )
        val expectedMenuCategories = JobState("menu_categories", columnsMenuCategories, emptySet(), emptySet())
        val existingMenuCategories = b_2.t(connection, "menu_categories")
        // The first table whose layout differs ends the check, so tables further down are not
        // compared until this one matches.
        if (!expectedMenuCategories.equals(existingMenuCategories)) {
            // The message names the table and its entity class, then prints the expected and found
            // layouts one after the other.
            return CartDialogTask(
                false,
                "menu_categories(com.zenmefen.database.entities.MenuCategoryDb).\n Expected:\n" + expectedMenuCategories + "\n Found:\n" + existingMenuCategories,
                2,
            )
        }

        val columnsMenuItems = mapOf(
            "id" to ValueEntry("id", "TEXT", 1, true, 1, null),
            "application_id" to ValueEntry("application_id", "TEXT", 0, false, 1, null),
            "name" to ValueEntry("name", "TEXT", 0, false, 1, null),
            "menu_category_id" to ValueEntry("menu_category_id", "TEXT", 0, false, 1, null),
            "data" to ValueEntry("data", "TEXT", 0, false, 1, null),
            "created" to ValueEntry("created", "INTEGER", 0, true, 1, null),
        )
        val expectedMenuItems = JobState("menu_items", columnsMenuItems, emptySet(), emptySet())
        val existingMenuItems = b_2.t(connection, "menu_items")
        if (!expectedMenuItems.equals(existingMenuItems)) {
            return CartDialogTask(
                false,
                "menu_items(com.zenmefen.database.entities.MenuItemDb).\n Expected:\n" + expectedMenuItems + "\n Found:\n" + existingMenuItems,
                2,
            )
        }

        // The expected key column is item_group_id, not id, as in the create statement.
        val columnsModifierGroups = mapOf(
            "item_group_id" to ValueEntry("item_group_id", "TEXT", 1, true, 1, null),
            "application_id" to ValueEntry("application_id", "TEXT", 0, false, 1, null),
            "id" to ValueEntry("id", "TEXT", 0, false, 1, null),
            "menu_item_id" to ValueEntry("menu_item_id", "TEXT", 0, false, 1, null),
            "type" to ValueEntry("type", "INTEGER", 0, true, 1, null),
            "data" to ValueEntry("data", "TEXT", 0, false, 1, null),
        )
        val expectedModifierGroups = JobState("modifier_groups", columnsModifierGroups, emptySet(), emptySet())
        val existingModifierGroups = b_2.t(connection, "modifier_groups")
        if (!expectedModifierGroups.equals(existingModifierGroups)) {
            return CartDialogTask(
                false,
                "modifier_groups(com.zenmefen.database.entities.ModifierGroupDb).\n Expected:\n" + expectedModifierGroups + "\n Found:\n" + existingModifierGroups,
                2,
            )
        }

        val columnsModifierItems = mapOf(
            "item_group_modifier_id" to ValueEntry("item_group_modifier_id", "TEXT", 1, true, 1, null),
            "application_id" to ValueEntry("application_id", "TEXT", 0, false, 1, null),
            "id" to ValueEntry("id", "TEXT", 0, false, 1, null),
            "menu_item_id" to ValueEntry("menu_item_id", "TEXT", 0, false, 1, null),
            "modifier_group_id" to ValueEntry("modifier_group_id", "TEXT", 0, false, 1, null),
            "data" to ValueEntry("data", "TEXT", 0, false, 1, null),
            "created" to ValueEntry("created", "INTEGER", 0, true, 1, null),
        )
        val expectedModifierItems = JobState("modifier_items", columnsModifierItems, emptySet(), emptySet())
        val existingModifierItems = b_2.t(connection, "modifier_items")
        if (!expectedModifierItems.equals(existingModifierItems)) {
            return CartDialogTask(
                false,
                "modifier_items(com.zenmefen.database.entities.ModifierItemDb).\n Expected:\n" + expectedModifierItems + "\n Found:\n" + existingModifierItems,
                2,
            )
        }

        val columnsIngredients = mapOf(
            "item_ingredient_id" to ValueEntry("item_ingredient_id", "TEXT", 1, true, 1, null),
            "application_id" to ValueEntry("application_id", "TEXT", 0, false, 1, null),
            "id" to ValueEntry("id", "TEXT", 0, false, 1, null),
            "menu_item_id" to ValueEntry("menu_item_id", "TEXT", 0, false, 1, null),
            "data" to ValueEntry("data", "TEXT", 0, false, 1, null),
        )
        val expectedIngredients = JobState("ingredients", columnsIngredients, emptySet(), emptySet())
        val existingIngredients = b_2.t(connection, "ingredients")
        if (!expectedIngredients.equals(existingIngredients)) {
            return CartDialogTask(
                false,
                "ingredients(com.zenmefen.database.entities.IngredientDb).\n Expected:\n" + expectedIngredients + "\n Found:\n" + existingIngredients,
                2,
            )
        }

        val columnsAllergens = mapOf(
            "item_allergen_id" to ValueEntry("item_allergen_id", "TEXT", 1, true, 1, null),
            "application_id" to ValueEntry("application_id", "TEXT", 0, false, 1, null),
            "id" to ValueEntry("id", "TEXT", 0, false, 1, null),
            "menu_item_id" to ValueEntry("menu_item_id", "TEXT", 0, false, 1, null),
            "data" to ValueEntry("data", "TEXT", 0, false, 1, null),
        )
        val expectedAllergens = JobState("allergens", columnsAllergens, emptySet(), emptySet())
        val existingAllergens = b_2.t(connection, "allergens")
        if (!expectedAllergens.equals(existingAllergens)) {
            return CartDialogTask(
                false,
                "allergens(com.zenmefen.database.entities.AllergenDb).\n Expected:\n" + expectedAllergens + "\n Found:\n" + existingAllergens,
                2,
            )
        }

        val columnsStores = mapOf(
            "id" to ValueEntry("id", "TEXT", 1, true, 1, null),
            "application_id" to ValueEntry("application_id", "TEXT", 0, false, 1, null),
            "menu_item_id" to ValueEntry("menu_item_id", "TEXT", 0, false, 1, null),
            "data" to ValueEntry("data", "TEXT", 0, false, 1, null),
        )
        val expectedStores = JobState("stores", columnsStores, emptySet(), emptySet())
        val existingStores = b_2.t(connection, "stores")
        if (!expectedStores.equals(existingStores)) {
            return CartDialogTask(
                false,
                "stores(com.zenmefen.database.entities.StoreDb).\n Expected:\n" + expectedStores + "\n Found:\n" + existingStores,
                2,
            )
        }

        val columnsFacilities = mapOf(
            "id" to ValueEntry("id", "TEXT", 1, true, 1, null),
            "application_id" to ValueEntry("application_id", "TEXT", 0, false, 1, null),
            "data" to ValueEntry("data", "TEXT", 0, false, 1, null),
        )
        val expectedFacilities = JobState("facilities", columnsFacilities, emptySet(), emptySet())
        val existingFacilities = b_2.t(connection, "facilities")
        if (!expectedFacilities.equals(existingFacilities)) {
            return CartDialogTask(
                false,
                "facilities(com.zenmefen.database.entities.FacilityEntity).\n Expected:\n" + expectedFacilities + "\n Found:\n" + existingFacilities,
                2,
            )
        }

        // application_id is true here, matching its NOT NULL in the create statement. A table
        // where it allows null fails the check.
        val columnsMenuCategoriesEntity = mapOf(
            "id" to ValueEntry("id", "TEXT", 1, true, 1, null),
            "application_id" to ValueEntry("application_id", "TEXT", 0, true, 1, null),
            "name" to ValueEntry("name", "TEXT", 0, false, 1, null),
            "image_uri" to ValueEntry("image_uri", "TEXT", 0, false, 1, null),
            "display_order" to ValueEntry("display_order", "INTEGER", 0, false, 1, null),
            "enabled" to ValueEntry("enabled", "INTEGER", 0, false, 1, null),
            "excluded_locations" to ValueEntry("excluded_locations", "TEXT", 0, false, 1, null),
            "excluded_apps" to ValueEntry("excluded_apps", "TEXT", 0, false, 1, null),
            "custom_fields" to ValueEntry("custom_fields", "TEXT", 0, false, 1, null),
        )
        val expectedMenuCategoriesEntity = JobState("menu_categories_entity", columnsMenuCategoriesEntity, emptySet(), emptySet())
        val existingMenuCategoriesEntity = b_2.t(connection, "menu_categories_entity")
        if (!expectedMenuCategoriesEntity.equals(existingMenuCategoriesEntity)) {
            return CartDialogTask(
                false,
                "menu_categories_entity(com.zenmefen.database.entities.MenuCategoryEntity).\n Expected:\n" + expectedMenuCategoriesEntity + "\n Found:\n" + existingMenuCategoriesEntity,
                2,
            )
        }

        // menu_category_id and application_id are true here. A version 1 table without
        // custom_fields fails the check until Migration1To2 has added it.
        val columnsMenuItemsEntity = mapOf(
            "id" to ValueEntry("id", "TEXT", 1, true, 1, null),
            "application_id" to ValueEntry("application_id", "TEXT", 0, true, 1, null),
            "menu_category_id" to ValueEntry("menu_category_id", "TEXT", 0, true, 1, null),
            "name" to ValueEntry("name", "TEXT", 0, false, 1, null),
            "description" to ValueEntry("description", "TEXT", 0, false, 1, null),
            "image_uri" to ValueEntry("image_uri", "TEXT", 0, false, 1, null),
            "price" to ValueEntry("price", "REAL", 0, false, 1, null),
            "prices" to ValueEntry("prices", "TEXT", 0, false, 1, null),
            "display_order" to ValueEntry("display_order", "INTEGER", 0, false, 1, null),
            "must_be_customized" to ValueEntry("must_be_customized", "INTEGER", 0, true, 1, null),
            "is_combo" to ValueEntry("is_combo", "INTEGER", 0, true, 1, null),
            "enabled" to ValueEntry("enabled", "INTEGER", 0, false, 1, null),
            "disable_for_pickup" to ValueEntry("disable_for_pickup", "INTEGER", 0, false, 1, null),
            "disable_for_delivery" to ValueEntry("disable_for_delivery", "INTEGER", 0, false, 1, null),
            "excluded_locations" to ValueEntry("excluded_locations", "TEXT", 0, false, 1, null),
            "out_of_stock_locations" to ValueEntry("out_of_stock_locations", "TEXT", 0, false, 1, null),
            "excluded_apps" to ValueEntry("excluded_apps", "TEXT", 0, false, 1, null),
            "calories" to ValueEntry("calories", "TEXT", 0, false, 1, null),
            "calorie_count" to ValueEntry("calorie_count", "INTEGER", 0, false, 1, null),
            "custom_fields" to ValueEntry("custom_fields", "TEXT", 0, false, 1, null),
        )
        val expectedMenuItemsEntity = JobState("menu_items_entity", columnsMenuItemsEntity, emptySet(), emptySet())
        val existingMenuItemsEntity = b_2.t(connection, "menu_items_entity")
        if (!expectedMenuItemsEntity.equals(existingMenuItemsEntity)) {
            return CartDialogTask(
                false,
                "menu_items_entity(com.zenmefen.database.entities.MenuItemEntity).\n Expected:\n" + expectedMenuItemsEntity + "\n Found:\n" + existingMenuItemsEntity,
                2,
            )
        }

        // Reached only when all ten tables match.
        return CartDialogTask(true, null, 2)
    }
}

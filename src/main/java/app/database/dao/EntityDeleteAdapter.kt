/*
 * Builds and binds the single-row DELETE statements Room runs when a DAO deletes an entity, for
 * ten tables chosen by tableIndex. createQuery fixes the SQL for an index and bind fills its only
 * placeholder with the entity's key. Both methods must therefore agree on table, key column and
 * entity class for every index.
 */
package app.database.dao

import com.zenmefen.database.entities.AllergenDb
import com.zenmefen.database.entities.FacilityEntity
import com.zenmefen.database.entities.IngredientDb
import com.zenmefen.database.entities.MenuCategoryDb
import com.zenmefen.database.entities.MenuCategoryEntity
import com.zenmefen.database.entities.MenuItemDb
import com.zenmefen.database.entities.MenuItemEntity
import com.zenmefen.database.entities.ModifierGroupDb
import com.zenmefen.database.entities.ModifierItemDb
import com.zenmefen.database.entities.StoreDb
import androidx.sqlite.SQLiteStatement

// One delete adapter for several tables; tableIndex selects the table and entity type.
class EntityDeleteAdapter(@JvmField val tableIndex: Int) :
    androidx.room.EntityDeleteOrUpdateAdapter<Any>() {

    /**
     * Any index outside 0 to 8, including negatives, falls through to the stores table rather than
     * failing.
     */
    override fun createQuery(): String {
        return when (tableIndex) {
            // Allergens, ingredients, modifier groups and modifier items are keyed by their
            // item_allergen_id, item_ingredient_id, item_group_id and item_group_modifier_id
            // columns, not by id.
            0 -> "DELETE FROM `allergens` WHERE `item_allergen_id` = ?"
            1 -> "DELETE FROM `facilities` WHERE `id` = ?"
            2 -> "DELETE FROM `ingredients` WHERE `item_ingredient_id` = ?"
            3 -> "DELETE FROM `menu_categories` WHERE `id` = ?"
            4 -> "DELETE FROM `menu_categories_entity` WHERE `id` = ?"
            5 -> "DELETE FROM `menu_items` WHERE `id` = ?"
            6 -> "DELETE FROM `menu_items_entity` WHERE `id` = ?"
            7 -> "DELETE FROM `modifier_groups` WHERE `item_group_id` = ?"
            8 -> "DELETE FROM `modifier_items` WHERE `item_group_modifier_id` = ?"
            else -> "DELETE FROM `stores` WHERE `id` = ?"
        }
    }

    /**
     * The entity arrives untyped; the cast for the chosen index throws if a DAO passes an object
     * of another class, e.g. an AllergenDb given to an adapter built with index 1.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (tableIndex) {
            0 -> {
                val item = entity as AllergenDb
                // Position 1 is the only parameter in every query, since SQLite parameter
                // positions start at 1.
                statement.bindText(1, item.itemAllergenId)
            }
            1 -> {
                val item = entity as FacilityEntity
                statement.bindText(1, item.id)
            }
            2 -> {
                val item = entity as IngredientDb
                statement.bindText(1, item.itemIngredientId)
            }
            3 -> {
                val item = entity as MenuCategoryDb
                statement.bindText(1, item.id)
            }
            4 -> {
                val item = entity as MenuCategoryEntity
                statement.bindText(1, item.id)
            }
            5 -> {
                val item = entity as MenuItemDb
                statement.bindText(1, item.id)
            }
            6 -> {
                val item = entity as MenuItemEntity
                statement.bindText(1, item.id)
            }
            7 -> {
                val item = entity as ModifierGroupDb
                statement.bindText(1, item.itemGroupId)
            }
            8 -> {
                val item = entity as ModifierItemDb
                statement.bindText(1, item.itemGroupModifierId)
            }
            else -> {
                val item = entity as StoreDb
                statement.bindText(1, item.id)
            }
        }
    }
}

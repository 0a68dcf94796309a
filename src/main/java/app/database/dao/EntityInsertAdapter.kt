/*
 * Builds and binds the INSERT OR REPLACE statements Room uses to write entities, for eight tables
 * chosen by tableIndex. createQuery yields a column list, and bind walks the same columns in the
 * same order. It binds the key column directly, each nullable text field as text or SQL NULL, and
 * numeric fields as longs. Adding or reordering a column means changing both the SQL string and
 * the matching bind case for that index. Table numbering here differs from EntityDeleteAdapter
 * from index 4 on, so an index does not mean the same table in both adapters.
 */
package app.database.dao

import com.zenmefen.database.entities.AllergenDb
import com.zenmefen.database.entities.FacilityEntity
import com.zenmefen.database.entities.IngredientDb
import com.zenmefen.database.entities.MenuCategoryDb
import com.zenmefen.database.entities.MenuItemDb
import com.zenmefen.database.entities.ModifierGroupDb
import com.zenmefen.database.entities.ModifierItemDb
import com.zenmefen.database.entities.StoreDb
import androidx.sqlite.SQLiteStatement

// One insert adapter for several tables; tableIndex selects the table and entity type.
class EntityInsertAdapter(@JvmField val tableIndex: Int) :
    androidx.room.EntityInsertAdapter<Any?>() {

    /**
     * When the new row clashes with a unique key already present, SQLite's OR REPLACE deletes the
     * old row and inserts this one, so saving an entity twice leaves one row with the latest
     * values instead of raising a constraint error.
     */
    override fun createQuery(): String {
        return when (tableIndex) {
            // Five columns and five placeholders; bind must fill positions 1 to 5 in exactly this
            // order.
            0 -> "INSERT OR REPLACE INTO `allergens` (`item_allergen_id`,`application_id`,`id`,`menu_item_id`,`data`) VALUES (?,?,?,?,?)"
            1 -> "INSERT OR REPLACE INTO `facilities` (`id`,`application_id`,`data`) VALUES (?,?,?)"
            2 -> "INSERT OR REPLACE INTO `ingredients` (`item_ingredient_id`,`application_id`,`id`,`menu_item_id`,`data`) VALUES (?,?,?,?,?)"
            3 -> "INSERT OR REPLACE INTO `menu_categories` (`id`,`application_id`,`data`,`created`) VALUES (?,?,?,?)"
            // Index 4 writes menu_items, whereas index 4 in EntityDeleteAdapter targets
            // menu_categories_entity; neither menu_categories_entity nor menu_items_entity has an
            // insert case here.
            4 -> "INSERT OR REPLACE INTO `menu_items` (`id`,`application_id`,`name`,`menu_category_id`,`data`,`created`) VALUES (?,?,?,?,?,?)"
            5 -> "INSERT OR REPLACE INTO `modifier_groups` (`item_group_id`,`application_id`,`id`,`menu_item_id`,`type`,`data`) VALUES (?,?,?,?,?,?)"
            // Every index from 7 upward, and any negative index, writes to stores.
            6 -> "INSERT OR REPLACE INTO `modifier_items` (`item_group_modifier_id`,`application_id`,`id`,`menu_item_id`,`modifier_group_id`,`data`,`created`) VALUES (?,?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `stores` (`id`,`application_id`,`menu_item_id`,`data`) VALUES (?,?,?,?)"
        }
    }

    /**
     * obj is declared nullable, but each case casts it to a non-null entity class, so a null or an
     * object of the wrong class for tableIndex makes the cast throw before anything is bound.
     */
    override fun bind(statement: SQLiteStatement, obj: Any?) {
        when (tableIndex) {
            0 -> {
                val item = obj as AllergenDb
                // The key column is bound straight as text with no null branch, unlike the columns
                // that follow it.
                statement.bindText(1, item.itemAllergenId)
                val _tmpapplicationId = item.applicationId
                if (_tmpapplicationId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpapplicationId)
                }
                val _tmpid = item.id
                if (_tmpid == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpid)
                }
                val _tmpmenuItemId = item.menuItemId
                // A missing value becomes SQL NULL: an allergen whose menuItemId is null stores
                // NULL at position 4, while the other four positions still get text.
                if (_tmpmenuItemId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpmenuItemId)
                }
                val _tmpdata = item.data
                if (_tmpdata == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpdata)
                }
            }
            1 -> {
                val item = obj as FacilityEntity
                statement.bindText(1, item.id)
                val _tmpapplicationId = item.applicationId
                if (_tmpapplicationId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpapplicationId)
                }
                val _tmpdata = item.data
                if (_tmpdata == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpdata)
                }
            }
            // Ingredients bind exactly like allergens, with item_ingredient_id as the key at
            // position 1 and data at 5.
            2 -> {
                val item = obj as IngredientDb
                statement.bindText(1, item.itemIngredientId)
                val _tmpapplicationId = item.applicationId
                if (_tmpapplicationId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpapplicationId)
                }
                val _tmpid = item.id
                if (_tmpid == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpid)
                }
                val _tmpmenuItemId = item.menuItemId
                if (_tmpmenuItemId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpmenuItemId)
                }
                val _tmpdata = item.data
                if (_tmpdata == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpdata)
                }
            }
            // Menu categories add a created column after data, at position 4.
            3 -> {
                val item = obj as MenuCategoryDb
                statement.bindText(1, item.id)
                val _tmpapplicationId = item.applicationId
                if (_tmpapplicationId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpapplicationId)
                }
                val _tmpdata = item.data
                if (_tmpdata == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpdata)
                }
                // created is bound as an integer with no null branch, because bindLong takes a
                // non-null Long.
                statement.bindLong(4, item.created)
            }
            // Here name is at position 3 and menu_category_id at 4, ahead of data at 5 and created
            // at 6.
            4 -> {
                val item = obj as MenuItemDb
                statement.bindText(1, item.id)
                val _tmpapplicationId = item.applicationId
                if (_tmpapplicationId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpapplicationId)
                }
                val _tmpname = item.name
                if (_tmpname == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpname)
                }
                val _tmpmenuCategoryId = item.menuCategoryId
                if (_tmpmenuCategoryId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpmenuCategoryId)
                }
                val _tmpdata = item.data
                if (_tmpdata == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpdata)
                }
                statement.bindLong(6, item.created)
            }
            // Modifier groups are the only case that binds a non-text value, type, before data.
            5 -> {
                val item = obj as ModifierGroupDb
                statement.bindText(1, item.itemGroupId)
                val _tmpapplicationId = item.applicationId
                if (_tmpapplicationId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpapplicationId)
                }
                val _tmpid = item.id
                if (_tmpid == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpid)
                }
                val _tmpmenuItemId = item.menuItemId
                if (_tmpmenuItemId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpmenuItemId)
                }
                // type is converted with toLong because bindLong needs a Long; for example, type 2
                // is bound as 2L at position 5, and data then goes to position 6.
                statement.bindLong(5, item.type.toLong())
                val _tmpdata = item.data
                if (_tmpdata == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpdata)
                }
            }
            // Modifier items have the widest row, seven positions: modifier_group_id at 5, data at
            // 6 and created at 7.
            6 -> {
                val item = obj as ModifierItemDb
                statement.bindText(1, item.itemGroupModifierId)
                val _tmpapplicationId = item.applicationId
                if (_tmpapplicationId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpapplicationId)
                }
                val _tmpid = item.id
                if (_tmpid == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpid)
                }
                val _tmpmenuItemId = item.menuItemId
                if (_tmpmenuItemId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpmenuItemId)
                }
                val _tmpmodifierGroupId = item.modifierGroupId
                if (_tmpmodifierGroupId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpmodifierGroupId)
                }
                val _tmpdata = item.data
                if (_tmpdata == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpdata)
                }
                // Position 7 is the last placeholder in this table's SQL, so created must stay
                // last unless the column list changes with it.
                statement.bindLong(7, item.created)
            }
            else -> {
                // Stores bind id, application_id, menu_item_id and data at positions 1 to 4, with
                // no created column.
                val item = obj as StoreDb
                statement.bindText(1, item.id)
                val _tmpapplicationId = item.applicationId
                if (_tmpapplicationId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpapplicationId)
                }
                val _tmpmenuItemId = item.menuItemId
                if (_tmpmenuItemId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpmenuItemId)
                }
                val _tmpdata = item.data
                if (_tmpdata == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpdata)
                }
            }
        }
    }
}

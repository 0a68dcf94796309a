/*
 * Runs one of four fixed two-parameter SELECTs on a Room connection and maps the rows onto
 * MenuCategoryDb, MenuItemDb or ModifierItemDb objects. An instance is passed to performBlocking
 * as the block, as MenuCategoryDaoImpl.findByApplicationAndId does with index 0, and the caller
 * casts the Any? result. Indexes 0 to 2 return one object or null, and any other index returns a
 * list. Each branch prepares its statement, binds both values, finds column positions by name,
 * reads the rows and closes the statement in a finally block.
 */
package app.database.dao

import com.zenmefen.database.entities.MenuCategoryDb
import com.zenmefen.database.entities.MenuItemDb
import com.zenmefen.database.entities.ModifierItemDb
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndex

// Runs the lookup selected by queryIndex, binding firstValue and secondValue to the two placeholders.
class MenuEntityQuery(
    val firstValue: String?,
    val secondValue: String?,
    val queryIndex: Int
) : Function1<SQLiteConnection, Any?> {
override fun invoke(connection: SQLiteConnection): Any? {
   // Index 0 finds a category by application and id, index 1 finds an item by application and
   // name, and index 2 finds an item by application and id. Every other index, including negative
   // ones, lists modifier items.
   when (queryIndex) {
      0 -> {
         val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM menu_categories WHERE application_id = ? AND id = ? LIMIT 1")
         try {
            // A null value binds SQL NULL. Because "column = NULL" is never true in SQL, a null
            // argument means no row is found.
            if (firstValue == null) {
               _stmt.bindNull(1)
            } else {
               _stmt.bindText(1, firstValue)
            }
            if (secondValue == null) {
               _stmt.bindNull(2)
            } else {
               _stmt.bindText(2, secondValue)
            }
            // Columns are located by name, so SELECT * keeps working if the table's column order
            // changes. Room's getColumnIndex returns -1 for a column that is absent.
            val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
            val _columnIndexOfApplicationId: Int =
               getColumnIndex(_stmt, "application_id")
            val _columnIndexOfData: Int = getColumnIndex(_stmt, "data")
            val _columnIndexOfCreated: Int = getColumnIndex(_stmt, "created")
            var _result: MenuCategoryDb? = null
            // A single step is enough because of LIMIT 1. If nothing matches, step() returns false
            // and the method returns null.
            if (_stmt.step()) {
               val _item: MenuCategoryDb = MenuCategoryDb()
               // id is read with no null check, so every row is expected to hold it.
               _item.id = _stmt.getText(_columnIndexOfId)
               if (_stmt.isNull(_columnIndexOfApplicationId)) {
                  _item.applicationId = null
               } else {
                  _item.applicationId = _stmt.getText(_columnIndexOfApplicationId)
               }
               // Each nullable text column is checked with isNull first, so a stored NULL becomes
               // a Kotlin null.
               if (_stmt.isNull(_columnIndexOfData)) {
                  _item.data = null
               } else {
                  _item.data = _stmt.getText(_columnIndexOfData)
               }
               // created is read as a long. SQLite converts a NULL to 0 here, so a missing
               // timestamp shows up as 0.
               _item.created = _stmt.getLong(_columnIndexOfCreated)
               _result = _item
            }
            return _result
         } finally {
            // The finally block closes the statement even when binding or reading throws, so the
            // prepared statement never stays open.
            _stmt.close()
         }
      }
      1 -> {
         // Matches on the name column. If several items share a name, LIMIT 1 returns only one of
         // them, in no stated order.
         val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM menu_items WHERE application_id = ? AND name = ? LIMIT 1")
         try {
            if (firstValue == null) {
               _stmt.bindNull(1)
            } else {
               _stmt.bindText(1, firstValue)
            }
            if (secondValue == null) {
               _stmt.bindNull(2)
            } else {
               _stmt.bindText(2, secondValue)
            }
            val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
            val _columnIndexOfApplicationId: Int =
               getColumnIndex(_stmt, "application_id")
            val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
            val _columnIndexOfMenuCategoryId: Int =
               getColumnIndex(_stmt, "menu_category_id")
            val _columnIndexOfData: Int = getColumnIndex(_stmt, "data")
            val _columnIndexOfCreated: Int = getColumnIndex(_stmt, "created")
            var _result: MenuItemDb? = null
            if (_stmt.step()) {
               val _item: MenuItemDb = MenuItemDb()
               // The item mapping mirrors the category branch and adds name and menuCategoryId,
               // both of which may be null.
               _item.id = _stmt.getText(_columnIndexOfId)
               if (_stmt.isNull(_columnIndexOfApplicationId)) {
                  _item.applicationId = null
               } else {
                  _item.applicationId = _stmt.getText(_columnIndexOfApplicationId)
               }
               if (_stmt.isNull(_columnIndexOfName)) {
                  _item.name = null
               } else {
                  _item.name = _stmt.getText(_columnIndexOfName)
               }
               if (_stmt.isNull(_columnIndexOfMenuCategoryId)) {
                  _item.menuCategoryId = null
               } else {
                  _item.menuCategoryId = _stmt.getText(_columnIndexOfMenuCategoryId)
               }
               if (_stmt.isNull(_columnIndexOfData)) {
                  _item.data = null
               } else {
                  _item.data = _stmt.getText(_columnIndexOfData)
               }
               _item.created = _stmt.getLong(_columnIndexOfCreated)
               _result = _item
            }
            return _result
         } finally {
            _stmt.close()
         }
      }
      2 -> {
         // The mapping is the same as for index 1, but the row is chosen by id instead of name.
         val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM menu_items WHERE application_id = ? AND id = ? LIMIT 1")
         try {
            if (firstValue == null) {
               _stmt.bindNull(1)
            } else {
               _stmt.bindText(1, firstValue)
            }
            if (secondValue == null) {
               _stmt.bindNull(2)
            } else {
               _stmt.bindText(2, secondValue)
            }
            val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
            val _columnIndexOfApplicationId: Int =
               getColumnIndex(_stmt, "application_id")
            val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
            val _columnIndexOfMenuCategoryId: Int =
               getColumnIndex(_stmt, "menu_category_id")
            val _columnIndexOfData: Int = getColumnIndex(_stmt, "data")
            val _columnIndexOfCreated: Int = getColumnIndex(_stmt, "created")
            var _result: MenuItemDb? = null
            if (_stmt.step()) {
               val _item: MenuItemDb = MenuItemDb()
               _item.id = _stmt.getText(_columnIndexOfId)
               if (_stmt.isNull(_columnIndexOfApplicationId)) {
                  _item.applicationId = null
               } else {
                  _item.applicationId = _stmt.getText(_columnIndexOfApplicationId)
               }
               if (_stmt.isNull(_columnIndexOfName)) {
                  _item.name = null
               } else {
                  _item.name = _stmt.getText(_columnIndexOfName)
               }
               if (_stmt.isNull(_columnIndexOfMenuCategoryId)) {
                  _item.menuCategoryId = null
               } else {
                  _item.menuCategoryId = _stmt.getText(_columnIndexOfMenuCategoryId)
               }
               if (_stmt.isNull(_columnIndexOfData)) {
                  _item.data = null
               } else {
                  _item.data = _stmt.getText(_columnIndexOfData)
               }
               _item.created = _stmt.getLong(_columnIndexOfCreated)
               _result = _item
            }
            return _result
         } finally {
            _stmt.close()
         }
      }
      else -> {
         // There is no LIMIT here, so every modifier item for the given menu item and modifier
         // group is returned.
         val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM modifier_items WHERE menu_item_id = ? AND modifier_group_id = ?")
         try {
           if (firstValue == null) {
              _stmt.bindNull(1)
           } else {
              _stmt.bindText(1, firstValue)
           }
            if (secondValue == null) {
              _stmt.bindNull(2)
           } else {
              _stmt.bindText(2, secondValue)
           }
            // This branch looks up seven columns, including item_group_modifier_id, which the
            // other branches do not read.
            val _columnIndexOfItemGroupModifierId: Int =
               getColumnIndex(_stmt, "item_group_modifier_id")
            val _columnIndexOfApplicationId: Int =
               getColumnIndex(_stmt, "application_id")
            val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
            val _columnIndexOfMenuItemId: Int = getColumnIndex(_stmt, "menu_item_id")
            val _columnIndexOfModifierGroupId: Int =
               getColumnIndex(_stmt, "modifier_group_id")
            val _columnIndexOfData: Int = getColumnIndex(_stmt, "data")
            val _columnIndexOfCreated: Int = getColumnIndex(_stmt, "created")
            // The list starts empty, so when nothing matches the result is an empty list rather
            // than null.
            val _result: MutableList<ModifierItemDb> = ArrayList()
            while (_stmt.step()) {
               val _item: ModifierItemDb
               _item = ModifierItemDb()
               // itemGroupModifierId is the only text column here read without a null check; id is
               // nullable in this branch, unlike in the others.
               _item.itemGroupModifierId = _stmt.getText(_columnIndexOfItemGroupModifierId)
               if (_stmt.isNull(_columnIndexOfApplicationId)) {
                  _item.applicationId = null
               } else {
                  _item.applicationId = _stmt.getText(_columnIndexOfApplicationId)
               }
               if (_stmt.isNull(_columnIndexOfId)) {
                  _item.id = null
               } else {
                  _item.id = _stmt.getText(_columnIndexOfId)
               }
               if (_stmt.isNull(_columnIndexOfMenuItemId)) {
                  _item.menuItemId = null
               } else {
                  _item.menuItemId = _stmt.getText(_columnIndexOfMenuItemId)
               }
               if (_stmt.isNull(_columnIndexOfModifierGroupId)) {
                  _item.modifierGroupId = null
               } else {
                  _item.modifierGroupId = _stmt.getText(_columnIndexOfModifierGroupId)
               }
               if (_stmt.isNull(_columnIndexOfData)) {
                  _item.data = null
               } else {
                  _item.data = _stmt.getText(_columnIndexOfData)
               }
               _item.created = _stmt.getLong(_columnIndexOfCreated)
               // Rows are appended in the order SQLite returns them, since the query has no ORDER
               // BY.
               _result.add(_item)
            }
            return _result
         } finally {
            _stmt.close()
         }
      }
   }
}
}

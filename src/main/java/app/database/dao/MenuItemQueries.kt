/*
 * Runs one parameterised SQL statement against the menu item, modifier group, modifier item or
 * store tables, chosen by selector, and returns its result as an untyped value. invoke casts its
 * input to a SQLiteConnection, prepares the statement for the chosen branch, binds argument as the
 * single parameter, steps the cursor and closes it in a finally block. Results take four shapes: a
 * list of rows or ids, a single mapped entity or null, a Boolean from an EXISTS query, or Unit
 * after a DELETE. Callers must cast the returned value to the shape their selector produces.
 */
package app.database.dao

import com.zenmefen.database.entities.ModifierGroupDb
import com.zenmefen.database.entities.ModifierItemDb
import com.zenmefen.database.entities.StoreDb
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow

/**
 * Runs one of several single-argument queries on a connection; [selector] picks the query
 * and [argument] is bound to its only parameter.
 */
class MenuItemQueries(
    val argument: String?,
    val selector: Int
) : Function1<Any, Any?> {
    /**
     * Each branch opens and closes its own statement and argument and selector are read-only, so
     * nothing carries over between calls and one instance can be invoked again with another
     * connection.
     */
    override fun invoke(p: Any): Any? {
        // Anything other than a SQLiteConnection fails here with a ClassCastException before any SQL is
        // prepared.
        val connection = p as SQLiteConnection
        return when (selector) {
            0 -> {
                val cursor = connection.prepare("SELECT id FROM menu_items WHERE menu_category_id = ?")
                try {
                    // SQLite parameters are numbered from 1 while result columns start at 0. A
                    // null argument is bound as NULL, and since col = NULL is never true in SQL it
                    // matches no rows: selects come back empty, EXISTS yields false and deletes
                    // remove nothing.
                    if (argument == null) cursor.bindNull(1) else cursor.bindText(1, argument)
                    val list = ArrayList<String?>()
                    while (cursor.step()) {
                        // A NULL id column is kept as a null element rather than skipped, so the
                        // list size equals the number of matching rows.
                        list.add(if (cursor.isNull(0)) null else cursor.getText(0))
                    }
                    list
                } finally {
                    cursor.close()
                }
            }
            1 -> {
                // Same as selector 0 but reads from menu_items_entity.
                val cursor = connection.prepare("SELECT id FROM menu_items_entity WHERE menu_category_id = ?")
                try {
                    if (argument == null) cursor.bindNull(1) else cursor.bindText(1, argument)
                    val list = ArrayList<String?>()
                    while (cursor.step()) {
                        list.add(if (cursor.isNull(0)) null else cursor.getText(0))
                    }
                    list
                } finally {
                    cursor.close()
                }
            }
            2 -> {
                // Deletes every menu_items_entity row of one application; the step result is
                // ignored and the branch yields Unit.
                val cursor = connection.prepare("DELETE FROM menu_items_entity WHERE application_id = ?")
                try {
                    if (argument == null) cursor.bindNull(1) else cursor.bindText(1, argument)
                    cursor.step()
                } finally {
                    cursor.close()
                }
                Unit
            }
            3 -> {
                val cursor = connection.prepare("SELECT EXISTS(SELECT * FROM menu_items_entity WHERE id = ?)")
                try {
                    if (argument == null) cursor.bindNull(1) else cursor.bindText(1, argument)
                    // EXISTS yields one row holding 0 or 1, so 1 maps to true and 0 to false; the
                    // false after a failed step covers the case where no row comes back.
                    if (cursor.step()) cursor.getLong(0).toInt() != 0 else false
                } finally {
                    cursor.close()
                }
            }
            4 -> {
                val cursor = connection.prepare("SELECT * FROM modifier_groups WHERE id = ? LIMIT 1")
                try {
                    if (argument == null) cursor.bindNull(1) else cursor.bindText(1, argument)
                    // Column positions are resolved by name before the first step, so the order of
                    // columns in SELECT * does not matter, and a missing column throws before any
                    // row is read.
                    val iItemGroupId = getColumnIndexOrThrow(cursor, "item_group_id")
                    val iAppId = getColumnIndexOrThrow(cursor, "application_id")
                    val iId = getColumnIndexOrThrow(cursor, "id")
                    val iMenuItemId = getColumnIndexOrThrow(cursor, "menu_item_id")
                    val iType = getColumnIndexOrThrow(cursor, "type")
                    val iData = getColumnIndexOrThrow(cursor, "data")
                    var result: ModifierGroupDb? = null
                    // Only the first row is read; with LIMIT 1 there is at most one, and no match
                    // leaves result null.
                    if (cursor.step()) {
                        result = ModifierGroupDb()
                        // item_group_id is read with getText without an isNull check, unlike the
                        // other text columns here.
                        result.itemGroupId = cursor.getText(iItemGroupId)
                        result.applicationId = if (cursor.isNull(iAppId)) null else cursor.getText(iAppId)
                        result.id = if (cursor.isNull(iId)) null else cursor.getText(iId)
                        result.menuItemId = if (cursor.isNull(iMenuItemId)) null else cursor.getText(iMenuItemId)
                        // toInt keeps only the low 32 bits of the stored 64-bit integer, so a
                        // stored 4294967297 becomes type 1.
                        result.type = cursor.getLong(iType).toInt()
                        result.data = if (cursor.isNull(iData)) null else cursor.getText(iData)
                    }
                    result
                } finally {
                    cursor.close()
                }
            }
            5 -> {
                // Removes modifier groups by application id, whereas selector 7 removes them by
                // menu item id.
                val cursor = connection.prepare("DELETE FROM modifier_groups WHERE application_id = ?")
                try {
                    if (argument == null) cursor.bindNull(1) else cursor.bindText(1, argument)
                    cursor.step()
                } finally {
                    cursor.close()
                }
                Unit
            }
            6 -> {
                // Same EXISTS pattern as selector 3, checking modifier_groups by id.
                val cursor = connection.prepare("SELECT EXISTS(SELECT * FROM modifier_groups WHERE id = ?)")
                try {
                    if (argument == null) cursor.bindNull(1) else cursor.bindText(1, argument)
                    if (cursor.step()) cursor.getLong(0).toInt() != 0 else false
                } finally {
                    cursor.close()
                }
            }
            7 -> {
                // Selectors 7 and 8 delete the rows that reference one menu item, from
                // modifier_groups and from modifier_items respectively; each is its own statement
                // with no link between the two.
                val cursor = connection.prepare("DELETE FROM modifier_groups WHERE menu_item_id = ?")
                try {
                    if (argument == null) cursor.bindNull(1) else cursor.bindText(1, argument)
                    cursor.step()
                } finally {
                    cursor.close()
                }
                Unit
            }
            8 -> {
                val cursor = connection.prepare("DELETE FROM modifier_items WHERE menu_item_id = ?")
                try {
                    if (argument == null) cursor.bindNull(1) else cursor.bindText(1, argument)
                    cursor.step()
                } finally {
                    cursor.close()
                }
                Unit
            }
            9 -> {
                // Clears modifier_items for one application, the counterpart of selector 5 for
                // modifier_groups.
                val cursor = connection.prepare("DELETE FROM modifier_items WHERE application_id = ?")
                try {
                    if (argument == null) cursor.bindNull(1) else cursor.bindText(1, argument)
                    cursor.step()
                } finally {
                    cursor.close()
                }
                Unit
            }
            10 -> {
                val cursor = connection.prepare("SELECT * FROM modifier_items WHERE id = ? LIMIT 1")
                try {
                    if (argument == null) cursor.bindNull(1) else cursor.bindText(1, argument)
                    // All seven columns are looked up before stepping; if the table lacks any of
                    // them, getColumnIndexOrThrow fails and the finally block still closes the
                    // statement.
                    val iItemGroupModIdOuter = getColumnIndexOrThrow(cursor, "item_group_modifier_id")
                    val iAppId = getColumnIndexOrThrow(cursor, "application_id")
                    val iId = getColumnIndexOrThrow(cursor, "id")
                    val iMenuItemId = getColumnIndexOrThrow(cursor, "menu_item_id")
                    val iModGroupId = getColumnIndexOrThrow(cursor, "modifier_group_id")
                    val iData = getColumnIndexOrThrow(cursor, "data")
                    val iCreated = getColumnIndexOrThrow(cursor, "created")
                    var result: ModifierItemDb? = null
                    if (cursor.step()) {
                        result = ModifierItemDb()
                        // item_group_modifier_id is read straight into itemGroupModifierId without
                        // a NULL check, while the other text columns map NULL to null.
                        result.itemGroupModifierId = cursor.getText(iItemGroupModIdOuter)
                        result.applicationId = if (cursor.isNull(iAppId)) null else cursor.getText(iAppId)
                        result.id = if (cursor.isNull(iId)) null else cursor.getText(iId)
                        result.menuItemId = if (cursor.isNull(iMenuItemId)) null else cursor.getText(iMenuItemId)
                        result.modifierGroupId = if (cursor.isNull(iModGroupId)) null else cursor.getText(iModGroupId)
                        result.data = if (cursor.isNull(iData)) null else cursor.getText(iData)
                        // created is read as a 64-bit integer and stored without conversion.
                        result.created = cursor.getLong(iCreated)
                    }
                    result
                } finally {
                    cursor.close()
                }
            }
            11 -> {
                // Same EXISTS pattern, checking modifier_items by id.
                val cursor = connection.prepare("SELECT EXISTS(SELECT * FROM modifier_items WHERE id = ?)")
                try {
                    if (argument == null) cursor.bindNull(1) else cursor.bindText(1, argument)
                    if (cursor.step()) cursor.getLong(0).toInt() != 0 else false
                } finally {
                    cursor.close()
                }
            }
            12 -> {
                // Collects every store row linked to the menu item, one new StoreDb per row in
                // cursor order; no match gives an empty list, not null.
                val cursor = connection.prepare("SELECT * FROM stores WHERE menu_item_id = ?")
                try {
                    if (argument == null) cursor.bindNull(1) else cursor.bindText(1, argument)
                    val iId = getColumnIndexOrThrow(cursor, "id")
                    val iAppId = getColumnIndexOrThrow(cursor, "application_id")
                    val iMenuItemId = getColumnIndexOrThrow(cursor, "menu_item_id")
                    val iData = getColumnIndexOrThrow(cursor, "data")
                    val list = ArrayList<StoreDb>()
                    while (cursor.step()) {
                        val store = StoreDb()
                        // id is read without a NULL check, while the other three columns map NULL
                        // to null.
                        store.id = cursor.getText(iId)
                        store.applicationId = if (cursor.isNull(iAppId)) null else cursor.getText(iAppId)
                        store.menuItemId = if (cursor.isNull(iMenuItemId)) null else cursor.getText(iMenuItemId)
                        store.data = if (cursor.isNull(iData)) null else cursor.getText(iData)
                        list.add(store)
                    }
                    list
                } finally {
                    cursor.close()
                }
            }
            13 -> {
                // Single-store lookup by id: returns the first mapped row, or null when nothing
                // matches.
                val cursor = connection.prepare("SELECT * FROM stores WHERE id = ? LIMIT 1")
                try {
                    if (argument == null) cursor.bindNull(1) else cursor.bindText(1, argument)
                    val iId = getColumnIndexOrThrow(cursor, "id")
                    val iAppId = getColumnIndexOrThrow(cursor, "application_id")
                    val iMenuItemId = getColumnIndexOrThrow(cursor, "menu_item_id")
                    val iData = getColumnIndexOrThrow(cursor, "data")
                    var store: StoreDb? = null
                    if (cursor.step()) {
                        store = StoreDb()
                        store.id = cursor.getText(iId)
                        store.applicationId = if (cursor.isNull(iAppId)) null else cursor.getText(iAppId)
                        store.menuItemId = if (cursor.isNull(iMenuItemId)) null else cursor.getText(iMenuItemId)
                        store.data = if (cursor.isNull(iData)) null else cursor.getText(iData)
                    }
                    store
                } finally {
                    cursor.close()
                }
            }
            14 -> {
                // Checks for a store with this id without mapping any columns.
                val cursor = connection.prepare("SELECT EXISTS(SELECT * FROM stores WHERE id = ?)")
                try {
                    if (argument == null) cursor.bindNull(1) else cursor.bindText(1, argument)
                    if (cursor.step()) cursor.getLong(0).toInt() != 0 else false
                } finally {
                    cursor.close()
                }
            }
            15 -> {
                // Same mapping as selector 12 but filtered by application_id, so it returns every
                // store of one application.
                val cursor = connection.prepare("SELECT * FROM stores WHERE application_id = ?")
                try {
                    if (argument == null) cursor.bindNull(1) else cursor.bindText(1, argument)
                    val iId = getColumnIndexOrThrow(cursor, "id")
                    val iAppId = getColumnIndexOrThrow(cursor, "application_id")
                    val iMenuItemId = getColumnIndexOrThrow(cursor, "menu_item_id")
                    val iData = getColumnIndexOrThrow(cursor, "data")
                    val list = ArrayList<StoreDb>()
                    while (cursor.step()) {
                        val store = StoreDb()
                        store.id = cursor.getText(iId)
                        store.applicationId = if (cursor.isNull(iAppId)) null else cursor.getText(iAppId)
                        store.menuItemId = if (cursor.isNull(iMenuItemId)) null else cursor.getText(iMenuItemId)
                        store.data = if (cursor.isNull(iData)) null else cursor.getText(iData)
                        list.add(store)
                    }
                    list
                } finally {
                    cursor.close()
                }
            }
            16 -> {
                // Unlike selector 14, this asks whether the application has any store at all.
                val cursor = connection.prepare("SELECT EXISTS(SELECT * FROM stores WHERE application_id = ?)")
                try {
                    if (argument == null) cursor.bindNull(1) else cursor.bindText(1, argument)
                    if (cursor.step()) cursor.getLong(0).toInt() != 0 else false
                } finally {
                    cursor.close()
                }
            }
            17 -> {
                // Removes stores attached to one menu item; the else branch below removes them by
                // application id instead.
                val cursor = connection.prepare("DELETE FROM stores WHERE menu_item_id = ?")
                try {
                    if (argument == null) cursor.bindNull(1) else cursor.bindText(1, argument)
                    cursor.step()
                } finally {
                    cursor.close()
                }
                Unit
            }
            else -> {
                // Catch-all branch: any selector not listed above, such as -1 or 18, deletes all
                // stores of the application given in argument.
                val cursor = connection.prepare("DELETE FROM stores WHERE application_id = ?")
                try {
                    if (argument == null) cursor.bindNull(1) else cursor.bindText(1, argument)
                    cursor.step()
                } finally {
                    cursor.close()
                }
                Unit
            }
        }
    }
}

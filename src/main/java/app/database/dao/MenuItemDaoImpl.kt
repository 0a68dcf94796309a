/*
 * Implements MenuItemDao by building a small task object for each operation and running it
 * synchronously on __db through Room's performBlocking. It then casts the untyped result to the
 * interface's return type. Queries pass true then false for the read-only and in-transaction
 * flags, while inserts and deletes pass false then true, so each write call runs inside a
 * transaction. findAllByIds is the one method that assembles its SQL here; the others leave the
 * SQL to their task objects.
 */
package app.database.dao

import androidx.room.RoomDatabase
import app.coroutines.DatabaseQueryTask
import com.garvatro.components.core.common.components.DispatchFunction
import com.zenmefen.database.daos.MenuItemDao
import com.zenmefen.database.entities.MenuItemDb
import androidx.room.util.performBlocking
import androidx.room.util.appendPlaceholders

/**
 * Each method hands a task object to performBlocking and casts the untyped result.
 * A mismatch between the selector and the cast only surfaces at runtime, as a ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class MenuItemDaoImpl(
    val __db: RoomDatabase
) : MenuItemDao {
    val __insertAdapterOfMenuItemDb = EntityInsertAdapter(4)

    val __deleteAdapterOfMenuItemDb = EntityDeleteAdapter(5)

    override fun insertAll(menuItemDbs: Array<MenuItemDb>) {
        // The whole array goes to a single task run with the write flags, so every element is
        // inserted within the same transaction.
        performBlocking(__db, false, true, DispatchFunction(25, this, menuItemDbs))
    }

    override fun delete(menuItemDb: MenuItemDb) {
        performBlocking(__db, false, true, DispatchFunction(24, this, menuItemDb))
    }

    override fun findById(id: String): MenuItemDb? =
        performBlocking(__db, true, false, DatabaseQueryTask(id, 29))
            as MenuItemDb?

    override fun findByApplicationAndName(applicationId: String, name: String): MenuItemDb? =
        performBlocking(
            __db,
            true,
            false,
            MenuEntityQuery(applicationId, name, 1)
        ) as MenuItemDb?

    override fun findByName(name: String): List<MenuItemDb> =
        performBlocking(__db, true, false, DatabaseQueryTask(name, 25))
            as List<MenuItemDb>

    override fun findByApplicationAndId(applicationId: String, id: String): MenuItemDb? =
        performBlocking(
            __db,
            true,
            false,
            MenuEntityQuery(applicationId, id, 2)
        ) as MenuItemDb?

    override fun findAllByMenuCategoryId(menuCategoryId: String): List<MenuItemDb> =
        performBlocking(__db, true, false, DatabaseQueryTask(menuCategoryId, 26))
            as List<MenuItemDb>

    /**
     * Selector 0 of MenuItemQueries runs SELECT id FROM menu_items WHERE menu_category_id = ? and
     * returns the ids in the order the cursor yields them.
     */
    override fun findAllIdsByMenuCategoryId(menuCategoryId: String): List<String> =
        performBlocking(__db, true, false, MenuItemQueries(menuCategoryId, 0))
            as List<String>

    override fun findAllByIds(ids: Array<String>?): List<MenuItemDb> {
        val builder = StringBuilder("SELECT * FROM menu_items WHERE id IN (")
        // appendPlaceholders writes one ? per id, comma-separated: three ids give IN (?,?,?), and
        // a null array still gets one placeholder, IN (?).
        appendPlaceholders(builder, if (ids == null) 1 else ids.size)
        val sql = builder.append(")").toString()
        return performBlocking(
            __db,
            true,
            false,
            EntityQueryMapper(sql, 4, ids)
        ) as List<MenuItemDb>
    }

    override fun has(id: String): Boolean =
        performBlocking(__db, true, false, DatabaseQueryTask(id, 27)) as Boolean

    override fun getAll(): List<MenuItemDb> =
        performBlocking(__db, true, false, DatabaseQueries(9)) as List<MenuItemDb>

    /**
     * A null applicationId is passed through to the task rather than rejected here.
     */
    override fun deleteByApplication(applicationId: String?) {
        performBlocking(__db, false, true, DatabaseQueryTask(applicationId, 28))
    }

    override fun deleteAll() {
        performBlocking(__db, false, true, DatabaseQueries(8))
    }
}

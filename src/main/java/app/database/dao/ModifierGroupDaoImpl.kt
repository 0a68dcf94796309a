/*
 * Implements the modifier group DAO on Room: each method builds a callable object and passes it
 * with the database to performBlocking, which runs it and returns its result. Inserts and every
 * kind of delete run as write transactions, while lookups run read-only and cast the result to the
 * declared type. Two lookups assemble their SQL at call time, because the number of id
 * placeholders depends on the array passed in. The insert and delete adapters are created once per
 * DAO instance.
 */
package app.database.dao

import androidx.room.RoomDatabase

import com.garvatro.components.core.common.components.DispatchFunction
import com.zenmefen.database.daos.ModifierGroupDao
import com.zenmefen.database.entities.ModifierGroupDb

import app.loyalty.ui.CacheLoadFunction
import androidx.room.util.performBlocking
import androidx.room.util.appendPlaceholders

public class ModifierGroupDaoImpl(
    val __db: RoomDatabase,
) : ModifierGroupDao {
    val __insertionAdapterOfModifierGroupDb: EntityInsertAdapter =
        EntityInsertAdapter(5)

    val __deletionAdapterOfModifierGroupDb: EntityDeleteAdapter =
        EntityDeleteAdapter(7)

    /**
     * The callable receives this DAO and the array together, not the insertion adapter itself.
     */
    override fun insertAll(items: Array<ModifierGroupDb>) {
        performBlocking(
            __db,
            false,
            true,
            DispatchFunction(29, this, items),
        )
    }

    override fun delete(item: ModifierGroupDb) {
        performBlocking(
            __db,
            false,
            true,
            DispatchFunction(28, this, item),
        )
    }

    override fun deleteAll() {
        performBlocking(
            __db,
            false,
            true,
            DatabaseQueries(11),
        )
    }

    override fun deleteByApplication(applicationId: String) {
        performBlocking(
            __db,
            false,
            true,
            MenuItemQueries(applicationId, 5),
        )
    }

    /**
     * If the callable returned null, this non-null Boolean cast would throw.
     */
    override fun has(id: String): Boolean {
        val h = MenuItemQueries(id, 6)
        return performBlocking(
            __db,
            true,
            false,
            h
        ) as Boolean
    }

    /**
     * The nullable cast lets a missing row come back as null instead of failing.
     */
    override fun findById(id: String):  ModifierGroupDb? {
        val h = MenuItemQueries(id, 4)
        return performBlocking(
            __db,
            true,
            false,
            h
        ) as ModifierGroupDb?
    }

    override fun getAll():  List<ModifierGroupDb> {
        val h = DatabaseQueries(12)
        return performBlocking(
            __db,
            true,
            false,
            h
        ) as List<ModifierGroupDb>
    }

    override fun findAllByIds(ids: Array<String>?):  List<ModifierGroupDb> {
        // Each id gets one placeholder; five ids give IN (?,?,?,?,?).
        val stringBuilder = StringBuilder("SELECT * FROM modifier_groups WHERE id IN (")
        // A null array still binds a single placeholder
        val _argCount = if (ids == null) 1 else ids.size
        appendPlaceholders(stringBuilder, _argCount)
        stringBuilder.append(")")
        val _sql = stringBuilder.toString()
        val h = EntityQueryMapper(_sql, 5, ids)
        return performBlocking(
            __db,
            true,
            false,
            h,
        ) as List<ModifierGroupDb>
    }

    override fun findAllByApplicationAndIds(applicationId: String, ids: Array<String>?):  List<ModifierGroupDb> {
        // In this SQL the application id's placeholder comes first and the id placeholders follow;
        // two ids give application_id = ? AND id IN (?,?), which is three values to bind.
        val stringBuilder = StringBuilder("SELECT * FROM modifier_groups WHERE application_id = ? AND id IN (")
        val _argCount = if (ids == null) 1 else ids.size
        appendPlaceholders(stringBuilder, _argCount)
        stringBuilder.append(")")
        val _sql = stringBuilder.toString()
        val h = ParameterizedEntityQueryMapper(_sql, applicationId, ids, 2)
        return performBlocking(
            __db,
            true,
            false,
            h
        ) as List<ModifierGroupDb>
    }

    /**
     * The menu item id and mode are captured unchanged in the callable, which decides how mode is
     * used.
     */
    override fun findAllByMenuItemId(menuItemId: String, mode: Int):  List<ModifierGroupDb> {
        val h = CacheLoadFunction(menuItemId, mode)
        return performBlocking(
            __db,
            true,
            false,
            h
        ) as List<ModifierGroupDb>
    }

    /**
     * Deletes by id alone, so the caller needs no entity instance, unlike delete(item).
     */
    override fun delete(id: String) {
        performBlocking(
            __db,
            false,
            true,
            MenuItemQueries(id, 7),
        )
    }
}

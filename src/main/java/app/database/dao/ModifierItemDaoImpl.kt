/*
 * Implements the modifier item DAO on Room by running each operation through performBlocking with
 * a small callable. Single-entity inserts and deletes go through TransactionLambda, whose cases 1
 * and 0 cast the receiver back to this class and call insertionAdapter.insert or
 * deleteAdapter.handle on the connection. Bulk deletes and lookups use other query objects; writes
 * run in a transaction and reads run read-only. Lookups by id lists build their IN clause at call
 * time.
 */
package app.database.dao

import androidx.room.RoomDatabase

import com.zenmefen.database.daos.ModifierItemDao
import com.zenmefen.database.entities.ModifierItemDb
import androidx.room.util.performBlocking
import androidx.room.util.appendPlaceholders


public class ModifierItemDaoImpl(val __db: RoomDatabase) : ModifierItemDao {

    /**
     * Renaming this field or changing its type breaks TransactionLambda case 1, which reaches it
     * by name after casting the receiver to this class.
     */
    val insertionAdapter: EntityInsertAdapter =
        EntityInsertAdapter(6)

    val deleteAdapter: EntityDeleteAdapter =
        EntityDeleteAdapter(8)

    /**
     * Case 1 calls insertionAdapter.insert with the connection and this array; the array is
     * non-null asserted inside the lambda.
     */
    override fun insertAll(items: Array<ModifierItemDb>) {
        performBlocking(
            __db,
            false,
            true,
            TransactionLambda(1, this, items),
        )
    }

    /**
     * Case 0 calls deleteAdapter.handle with the connection and this item.
     */
    override fun delete(item: ModifierItemDb) {
        performBlocking(
            __db,
            false,
            true,
            TransactionLambda(0, this, item),
        )
    }

    override fun deleteAll() {
        performBlocking(
            __db,
            false,
            true,
            DatabaseQueries(13),
        )
    }

    override fun deleteByApplication(applicationId: String) {
        performBlocking(
            __db,
            false,
            true,
            MenuItemQueries(applicationId, 9),
        )
    }

    /**
     * The application id's placeholder comes first and then one placeholder per id; three ids give
     * application_id = ? AND id IN (?,?,?).
     */
    override fun findAllByApplicationAndIds(applicationId: String, ids: Array<String>?):  List<ModifierItemDb> {
        val stringBuilder = StringBuilder("SELECT * FROM modifier_items WHERE application_id = ? AND id IN (")
        // A null array still binds a single placeholder
        val _argCount = if (ids == null) 1 else ids.size
        appendPlaceholders(stringBuilder, _argCount)
        stringBuilder.append(")")
        val _sql = stringBuilder.toString()
        val h = ParameterizedEntityQueryMapper(_sql, applicationId, ids, 3)
        return performBlocking(
            __db,
            true,
            false,
            h
        ) as List<ModifierItemDb>
    }

    override fun findAllByIds(ids: Array<String>?):  List<ModifierItemDb> {
        val stringBuilder = StringBuilder("SELECT * FROM modifier_items WHERE id IN (")
        val _argCount = if (ids == null) 1 else ids.size
        appendPlaceholders(stringBuilder, _argCount)
        stringBuilder.append(")")
        val _sql = stringBuilder.toString()
        val h = EntityQueryMapper(_sql, 6, ids)
        return performBlocking(
            __db,
            true,
            false,
            h,
        ) as List<ModifierItemDb>
    }

    /**
     * Both ids are captured in the callable, so the returned items must match the menu item and
     * the modifier group together.
     */
    override fun findAllByMenuItemIdAndModifierGroupId(menuItemId: String, modifierGroupId: String):  List<ModifierItemDb> {
        val h = MenuEntityQuery(menuItemId, modifierGroupId, 3)
        return performBlocking(
            __db,
            true,
            false,
            h
        ) as List<ModifierItemDb>
    }

    override fun has(id: String): Boolean {
        val h = MenuItemQueries(id, 11)
        return performBlocking(
            __db,
            true,
            false,
            h
        ) as Boolean
    }

    /**
     * The nullable cast returns null when no row matches.
     */
    override fun findById(id: String):  ModifierItemDb? {
        val h = MenuItemQueries(id, 10)
        return performBlocking(
            __db,
            true,
            false,
            h
        ) as ModifierItemDb?
    }

    override fun getAll():  List<ModifierItemDb> {
        val h = DatabaseQueries(14)
        return performBlocking(
            __db,
            true,
            false,
            h
        ) as List<ModifierItemDb>
    }

    /**
     * Deletes by id alone, so the caller needs no entity instance, unlike delete(item) above.
     */
    override fun delete(id: String) {
        performBlocking(
            __db,
            false,
            true,
            MenuItemQueries(id, 8),
        )
    }
}

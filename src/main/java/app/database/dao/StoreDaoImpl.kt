/*
 * Implements the store DAO on Room by wrapping each operation in a callable and running it through
 * performBlocking, which returns the callable's result. Single-store inserts and deletes use
 * TransactionLambda cases 3 and 2, which cast the receiver to this class and call
 * insertionAdapter.insert or deleteAdapter.handle on the connection. Other deletes and all lookups
 * use separate query objects; writes run in a transaction and reads run read-only, with the
 * results cast to the declared types.
 */
package app.database.dao

import androidx.room.RoomDatabase

import com.zenmefen.database.daos.StoreDao
import com.zenmefen.database.entities.StoreDb
import androidx.room.util.performBlocking
import androidx.room.util.appendPlaceholders


public class StoreDaoImpl(val __db: RoomDatabase) : StoreDao {

    /**
     * TransactionLambda case 3 reads this field by name after casting its receiver to
     * StoreDaoImpl, so the field's name and type must stay as they are.
     */
    val insertionAdapter: EntityInsertAdapter =
        EntityInsertAdapter(7)

    val deleteAdapter: EntityDeleteAdapter =
        EntityDeleteAdapter(9)

    /**
     * Case 3 inserts the whole array through insertionAdapter on the connection that
     * performBlocking supplies.
     */
    override fun insertAll(stores: Array<StoreDb>) {
        performBlocking(
            __db,
            false,
            true,
            TransactionLambda(3, this, stores),
        )
    }

    /**
     * Case 2 passes this single store to deleteAdapter.handle.
     */
    override fun delete(store: StoreDb) {
        performBlocking(
            __db,
            false,
            true,
            TransactionLambda(2, this, store),
        )
    }

    override fun deleteAll() {
        performBlocking(
            __db,
            false,
            true,
            DatabaseQueries(16)
        )
    }

    override fun deleteByApplication(applicationId: String) {
        performBlocking(
            __db,
            false,
            true,
            MenuItemQueries(applicationId, 18),
        )
    }

    override fun getAll():  List<StoreDb> {
        val h = DatabaseQueries(15)
        return performBlocking(
            __db,
            true,
            false,
            h
        ) as List<StoreDb>
    }

    override fun has(id: String): Boolean {
        val h = MenuItemQueries(id, 14)
        return performBlocking(
            __db,
            true,
            false,
            h
        ) as Boolean
    }

    /**
     * Asks about a whole application rather than one store id, as has does; a null result would
     * fail the Boolean cast.
     */
    override fun hasByApplication(applicationId: String): Boolean {
        val h = MenuItemQueries(applicationId, 16)
        return performBlocking(
            __db,
            true,
            false,
            h
        ) as Boolean
    }

    override fun findAllByApplicationId(applicationId: String):  List<StoreDb> {
        val h = MenuItemQueries(applicationId, 15)
        return performBlocking(
            __db,
            true,
            false,
            h
        ) as List<StoreDb>
    }

    /**
     * One placeholder per id, so four ids give IN (?,?,?,?).
     */
    override fun findAllByIds(ids: Array<String>?):  List<StoreDb> {
        val stringBuilder = StringBuilder("SELECT * FROM stores WHERE id IN (")
        // A null array still binds a single placeholder
        val _argCount = if (ids == null) 1 else ids.size
        appendPlaceholders(stringBuilder, _argCount)
        stringBuilder.append(")")
        val _sql = stringBuilder.toString()
        val h = EntityQueryMapper(_sql, 7, ids)
        return performBlocking(
            __db,
            true,
            false,
            h
        ) as List<StoreDb>
    }

    override fun findAllByMenuItemId(menuItemId: String):  List<StoreDb> {
        val h = MenuItemQueries(menuItemId, 12)
        return performBlocking(
            __db,
            true,
            false,
            h
        ) as List<StoreDb>
    }

    /**
     * A missing store comes back as null through the nullable cast.
     */
    override fun findById(id: String):  StoreDb? {
        val h = MenuItemQueries(id, 13)
        return performBlocking(
            __db,
            true,
            false,
            h
        ) as StoreDb?
    }

    /**
     * Deletes by id alone, so the caller needs no StoreDb instance.
     */
    override fun delete(id: String) {
        performBlocking(
            __db,
            false,
            true,
            MenuItemQueries(id, 17),
        )
    }
}

/*
 * Implements the allergen DAO over a Room database by handing every operation to performBlocking,
 * which runs a task on a connection and blocks the caller until it returns. Single-argument
 * operations wrap their id or application id in a task object. The id-list lookups build their SQL
 * here and pass it, with the ids, to a mapper. Results come back untyped and are cast to the
 * interface's return types.
 */
package app.database.dao

import androidx.room.RoomDatabase
import app.coroutines.DatabaseQueryTask
import app.mapping2.MultiCaseFunction
import com.garvatro.components.core.common.components.DispatchFunction
import com.zenmefen.database.daos.AllergenDao
import com.zenmefen.database.entities.AllergenDb
import androidx.room.util.performBlocking
import androidx.room.util.appendPlaceholders

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "unused")
public class AllergenDaoImpl(
    @JvmField public val __db: RoomDatabase,
) : AllergenDao {
    /**
     * Index 0 selects the allergens table in both adapters, but the two adapters number their
     * tables differently from index 4 on, so an index must be checked against each adapter
     * separately.
     */
    @JvmField
    public val __insertAdapter: EntityInsertAdapter =
        EntityInsertAdapter(0)

    /**
     * Deleting by entity matches on item_allergen_id, while findAllByIds below filters on the id
     * column, so the two keys are not interchangeable.
     */
    @JvmField
    public val __deleteAdapter: EntityDeleteAdapter =
        EntityDeleteAdapter(0)

    /**
     * Writes pass false, true to performBlocking; reads such as has, findById and getAll
     * pass true, false.
     */
    public override fun insertAll(dbs: Array<AllergenDb>?) {
        // isReadOnly false and inTransaction true make Room run the task inside a transaction, so
        // its writes are committed together or rolled back together if it throws.
        performBlocking(__db, false, true, DispatchFunction(14, this, dbs))
    }

    public override fun delete(db: AllergenDb?) {
        performBlocking(__db, false, true, DispatchFunction(13, this, db))
    }

    public override fun delete(id: String?) {
        performBlocking(__db, false, true, DatabaseQueryTask(id, 8))
    }

    public override fun has(id: String?): Boolean = performBlocking(__db, true, false,
        DatabaseQueryTask(id, 7)) as Boolean

    public override fun findById(id: String?): AllergenDb? = performBlocking(__db,
        true, false, DatabaseQueryTask(id, 9)) as AllergenDb?

    public override fun findAllByIds(ids: Array<String>?): List<AllergenDb> {
        val builder = StringBuilder("SELECT * FROM allergens WHERE id IN (")
        // A null array still gets one placeholder so the SQL stays well formed; three ids give
        // "SELECT * FROM allergens WHERE id IN (?,?,?)".
        appendPlaceholders(builder, if (ids == null) 1 else ids.size)
        val sql = builder.append(")").toString()
        return performBlocking(__db, true, false,
            EntityQueryMapper(sql, 0, ids)) as List<AllergenDb>
    }

    public override fun findAllByApplicationAndIds(
        applicationId: String?,
        ids: Array<String>?,
    ): List<AllergenDb> {
        val builder = StringBuilder("SELECT * FROM allergens WHERE application_id = ? AND id IN (")
        appendPlaceholders(builder, if (ids == null) 1 else ids.size)
        val sql = builder.append(")").toString()
        return performBlocking(__db, true, false,
            ParameterizedEntityQueryMapper(sql, applicationId, ids, 0)) as List<AllergenDb>
    }

    public override fun findAllByMenuItemId(menuItemId: String?): List<AllergenDb> =
        performBlocking(__db, true, false, DatabaseQueryTask(menuItemId, 6)) as List<AllergenDb>

    public override fun getAll(): List<AllergenDb> = performBlocking(__db,
        true, false, MultiCaseFunction(25)) as List<AllergenDb>

    public override fun deleteAll() {
        performBlocking(__db, false, true, MultiCaseFunction(26))
    }

    public override fun deleteByApplication(applicationId: String?) {
        performBlocking(__db, false, true, DatabaseQueryTask(applicationId, 5))
    }
}

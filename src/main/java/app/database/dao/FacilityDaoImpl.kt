/*
 * Implements the facility DAO the same way. Reads run through performBlocking as read-only without
 * a transaction, and writes run inside one. Single-argument queries travel in a task object, and
 * the id-list query is built here.
 */
package app.database.dao

import androidx.room.RoomDatabase
import app.coroutines.DatabaseQueryTask
import app.mapping2.MultiCaseFunction
import com.garvatro.components.core.common.components.DispatchFunction
import com.zenmefen.database.daos.FacilityDao
import com.zenmefen.database.entities.FacilityEntity
import androidx.room.util.performBlocking
import androidx.room.util.appendPlaceholders

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "unused")
public class FacilityDaoImpl(
    @JvmField public val __db: RoomDatabase,
) : FacilityDao {
    /**
     * Index 1 means facilities in both adapters, so inserts bind id, application_id and data, and
     * deletes match on id.
     */
    @JvmField
    public val __insertAdapter: EntityInsertAdapter =
        EntityInsertAdapter(1)

    @JvmField
    public val __deleteAdapter: EntityDeleteAdapter =
        EntityDeleteAdapter(1)

    public override fun insertAll(entitys: Array<FacilityEntity>?) {
        performBlocking(__db, false, true, DispatchFunction(16, this, entitys))
    }

    public override fun delete(entity: FacilityEntity?) {
        performBlocking(__db, false, true, DispatchFunction(15, this, entity))
    }

    /**
     * The result is cast to Boolean; a task yielding anything else throws here.
     */
    public override fun has(id: String?): Boolean = performBlocking(__db,
        true, false, DatabaseQueryTask(id, 11)) as Boolean

    public override fun findById(id: String?): FacilityEntity? = performBlocking(__db,
        true, false, DatabaseQueryTask(id, 10)) as FacilityEntity?

    public override fun findAllByApplicationId(applicationId: String?): List<FacilityEntity> =
        performBlocking(__db, true, false, DatabaseQueryTask(applicationId, 12)) as List<FacilityEntity>

    public override fun findAllByIds(ids: Array<String>?): List<FacilityEntity> {
        val builder = StringBuilder("SELECT * FROM facilities WHERE id IN (")
        // A null array gets one placeholder; two ids give "SELECT * FROM facilities WHERE id IN
        // (?,?)".
        appendPlaceholders(builder, if (ids == null) 1 else ids.size)
        val sql = builder.append(")").toString()
        return performBlocking(__db, true, false,
            EntityQueryMapper(sql, 1, ids)) as List<FacilityEntity>
    }

    public override fun getAll(): List<FacilityEntity> = performBlocking(__db,
        true, false, MultiCaseFunction(27)) as List<FacilityEntity>

    public override fun deleteAll() {
        performBlocking(__db, false, true, MultiCaseFunction(28))
    }

    /**
     * Runs as a write inside a transaction like deleteAll, with the application id carried into
     * the task.
     */
    public override fun deleteByApplication(applicationId: String?) {
        performBlocking(__db, false, true, DatabaseQueryTask(applicationId, 13))
    }
}

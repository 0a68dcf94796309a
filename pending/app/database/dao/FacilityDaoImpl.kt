package app.database.dao

import androidx.room.M_2
import app.coroutines.DatabaseQueryTask
import app.mapping2.MultiCaseFunction
import app.motion.DatabaseCalls
import app.sql.SqlPlaceholders
import app.text.StringUtils
import com.garvatro.components.core.common.components.h_2
import com.zenmefen.database.daos.FacilityDao
import com.zenmefen.database.entities.FacilityEntity

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "unused")
public class FacilityDaoImpl(
    @JvmField public val __db: M_2,
) : FacilityDao {
    /**
     * Index 1 is facilities in both adapters.
     */
    @JvmField
    public val __insertAdapter: EntityInsertAdapter =
        EntityInsertAdapter(1)

    @JvmField
    public val __deleteAdapter: EntityDeleteAdapter =
        EntityDeleteAdapter(1)

    public override fun insertAll(entitys: Array<FacilityEntity>?) {
        DatabaseCalls.perform(__db, false, true, h_2(16, this, entitys))
    }

    public override fun delete(entity: FacilityEntity?) {
        DatabaseCalls.perform(__db, false, true, h_2(15, this, entity))
    }

    public override fun has(id: String?): Boolean = DatabaseCalls.perform(__db,
        true, false, DatabaseQueryTask(id, 11)) as Boolean

    public override fun findById(id: String?): FacilityEntity? = DatabaseCalls.perform(__db,
        true, false, DatabaseQueryTask(id, 10)) as FacilityEntity?

    public override fun findAllByApplicationId(applicationId: String?): List<FacilityEntity> =
        DatabaseCalls.perform(__db, true, false, DatabaseQueryTask(applicationId, 12)) as List<FacilityEntity>

    /**
     * Here id is the same key that delete uses, so each id matches at most one row.
     */
    public override fun findAllByIds(ids: Array<String>?): List<FacilityEntity> {
        val builder = StringUtils.newBuilder("SELECT * FROM facilities WHERE id IN (")
        // The placeholder count is ids.size, or 1 when ids is null; an empty array adds none.
        SqlPlaceholders.append(if (ids == null) 1 else ids.size, builder)
        val sql = builder.append(")").toString()
        return DatabaseCalls.perform(__db, true, false,
            EntityQueryMapper(sql, 1, ids)) as List<FacilityEntity>
    }

    public override fun getAll(): List<FacilityEntity> = DatabaseCalls.perform(__db,
        true, false, MultiCaseFunction(27)) as List<FacilityEntity>

    public override fun deleteAll() {
        DatabaseCalls.perform(__db, false, true, MultiCaseFunction(28))
    }

    public override fun deleteByApplication(applicationId: String?) {
        DatabaseCalls.perform(__db, false, true, DatabaseQueryTask(applicationId, 13))
    }
}

/*
 * Implements IngredientDao by running every operation through Room's performBlocking on __db,
 * handing it a function object picked by an integer case number. Reads pass isReadOnly true and
 * inTransaction false; deletes and inserts pass the opposite. Queries that filter by a list of ids
 * build their SQL at call time, then cast the untyped result back to the entity type.
 */
package app.database.dao

import androidx.room.RoomDatabase
import app.coroutines.DatabaseQueryTask
import app.mapping2.MultiCaseFunction
import com.garvatro.components.core.common.components.DispatchFunction
import com.zenmefen.database.daos.IngredientDao
import com.zenmefen.database.entities.IngredientDb
import androidx.room.util.performBlocking
import androidx.room.util.appendPlaceholders

public class IngredientDaoImpl(
  public val __db: RoomDatabase,
) : IngredientDao {
  public val insertAdapter: EntityInsertAdapter = EntityInsertAdapter(2)

  public val deleteAdapter: EntityDeleteAdapter = EntityDeleteAdapter(2)

  public override fun delete(entity: IngredientDb) {
    performBlocking(__db, false, true, DispatchFunction(18, this, entity))
  }

  public override fun deleteAll() {
    performBlocking(__db, false, true, MultiCaseFunction(29))
  }

  public override fun deleteByApplication(applicationId: String) {
    performBlocking(__db, false, true, DatabaseQueryTask(applicationId, 17))
  }

  public override fun findAllByApplicationAndIds(applicationId: String, ids: Array<String>?):
      List<IngredientDb> {
    val _stringBuilder: StringBuilder =
        StringBuilder("SELECT * FROM ingredients WHERE application_id = ? AND id IN (")
    // A null ids array still gets one placeholder, so the SQL stays valid as "IN (?)" rather than
    // "IN ()". For example, three ids give "application_id = ? AND id IN (?,?,?)".
    val _inputSize: Int = if (ids == null) 1 else ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The mapper receives applicationId and ids alongside the finished SQL, so it can bind them to
    // the placeholders built above.
    return performBlocking(__db, true, false,
        ParameterizedEntityQueryMapper(_sql, applicationId, ids, 1)) as List<IngredientDb>
  }

  public override fun findAllByIds(ids: Array<String>?): List<IngredientDb> {
    val _stringBuilder: StringBuilder =
        StringBuilder("SELECT * FROM ingredients WHERE id IN (")
    // As above, null ids fall back to one placeholder, so the statement still parses.
    val _inputSize: Int = if (ids == null) 1 else ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false,
        EntityQueryMapper(_sql, 2, ids)) as List<IngredientDb>
  }

  public override fun findAllByMenuItemId(menuItemId: String): List<IngredientDb> =
      performBlocking(__db, true, false,
          DatabaseQueryTask(menuItemId, 18)) as List<IngredientDb>

  public override fun findById(productId: String): IngredientDb? =
      performBlocking(__db, true, false,
          DatabaseQueryTask(productId, 14)) as IngredientDb?

  public override fun getAll(): List<IngredientDb> =
      performBlocking(__db, true, false,
          DatabaseQueries(0)) as List<IngredientDb>

  public override fun has(productId: String): Boolean =
      performBlocking(__db, true, false,
          DatabaseQueryTask(productId, 16)) as Boolean

  public override fun insertAll(entities: Array<IngredientDb>) {
    performBlocking(__db, false, true, DispatchFunction(17, this, entities))
  }

  public override fun delete(productId: String) {
    performBlocking(__db, false, true, DatabaseQueryTask(productId, 15))
  }
}

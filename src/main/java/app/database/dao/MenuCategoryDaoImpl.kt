/*
 * Implements MenuCategoryDao for the menu_categories table by running each operation synchronously
 * through Room's performBlocking on the stored database. Each operation is wrapped in a callable
 * before it is run. The writes (insertAll, delete, deleteAll, deleteByApplication) pass isReadOnly
 * false and inTransaction true. Every lookup passes isReadOnly true and inTransaction false. The
 * blocking call returns an untyped value that each method casts to its declared type, so the
 * callable chosen for a method must yield that type.
 */
package app.database.dao

import androidx.room.RoomDatabase
import app.coroutines.DatabaseQueryTask
import com.garvatro.components.core.common.components.DispatchFunction
import com.zenmefen.database.daos.MenuCategoryDao
import com.zenmefen.database.entities.MenuCategoryDb
import androidx.room.util.performBlocking
import androidx.room.util.appendPlaceholders

/**
 * The unchecked-cast suppression covers the List casts on the untyped performBlocking result.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class MenuCategoryDaoImpl(
  __db: RoomDatabase,
) : MenuCategoryDao {
  public val __db: RoomDatabase

  public val __insertAdapterOfMenuCategoryDb: EntityInsertAdapter

  public val __deleteAdapterOfMenuCategoryDb: EntityDeleteAdapter
  init {
    this.__db = __db
    // Both adapters are built once per DAO and kept in public fields, so any code that holds this
    // DAO can reach them.
    this.__insertAdapterOfMenuCategoryDb = EntityInsertAdapter(3)
    this.__deleteAdapterOfMenuCategoryDb = EntityDeleteAdapter(3)
  }

  public override fun insertAll(item: Array<MenuCategoryDb>) {
    val _tmpCallable = DispatchFunction(19, this, item)
    performBlocking(__db, false, true, _tmpCallable)
  }

  public override fun delete(item: MenuCategoryDb) {
    val _tmpCallable = DispatchFunction(20, this, item)
    performBlocking(__db, false, true, _tmpCallable)
  }

  public override fun deleteAll() {
    val _tmpCallable = DatabaseQueries(4)
    performBlocking(__db, false, true, _tmpCallable)
  }

  public override fun deleteByApplication(applicationId: String) {
    val _tmpCallable = DatabaseQueryTask(applicationId, 20)
    performBlocking(__db, false, true, _tmpCallable)
  }

  public override fun has(): Boolean {
    val _tmpCallable = DatabaseQueries(1)
    // performBlocking waits until the block finishes, so the calling thread is held for the whole
    // query.
    return performBlocking(__db, true, false, _tmpCallable) as Boolean
  }

  public override fun has(applicationId: String): Boolean {
    val _tmpCallable = DatabaseQueryTask(applicationId, 21)
    return performBlocking(__db, true, false, _tmpCallable) as Boolean
  }

  public override fun getCount(): Int {
    val _tmpCallable = DatabaseQueries(3)
    // The result is cast through Number, so either a boxed Int or a boxed Long converts; a count
    // above Int.MAX_VALUE would wrap in toInt().
    return (performBlocking(__db, true, false, _tmpCallable) as Number).toInt()
  }

  public override fun findByApplicationAndId(applicationId: String, id: String): MenuCategoryDb? {
    val _tmpCallable = MenuEntityQuery(applicationId, id, 0)
    // Returns null when no row matches, because the index-0 branch of MenuEntityQuery reads at
    // most one row.
    return performBlocking(__db, true, false, _tmpCallable) as MenuCategoryDb?
  }

  public override fun findById(id: String): MenuCategoryDb? {
    val _tmpCallable = DatabaseQueryTask(id, 19)
    return performBlocking(__db, true, false, _tmpCallable) as MenuCategoryDb?
  }

  public override fun findAllByIds(ids: Array<String>?): List<MenuCategoryDb> {
    val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM menu_categories WHERE id IN (")
    // A null array still gets one placeholder, so the SQL stays well formed; for example, ids of
    // size 3 gives "SELECT * FROM menu_categories WHERE id IN (?,?,?)".
    val _inputSize: Int = if (ids == null) 1 else ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The callable receives the SQL together with ids, so the values it binds must match the
    // placeholder count built above.
    val _tmpCallable = EntityQueryMapper(_sql, 3, ids)
    return performBlocking(__db, true, false, _tmpCallable) as List<MenuCategoryDb>
  }

  public override fun getAll(): List<MenuCategoryDb> {
    val _tmpCallable = DatabaseQueries(2)
    return performBlocking(__db, true, false, _tmpCallable) as List<MenuCategoryDb>
  }
}

/*
 * Implements MenuCategoryEntityDao for the menu_categories_entity table, whose rows carry
 * translated names, string lists and custom field maps. Every operation is handed to
 * performBlocking as a callable. Writes run with isReadOnly false inside a transaction, and reads
 * run read-only without one. The untyped result is cast to each method's return type. The three
 * converter fields are shared state: the insert adapter built in init casts its owner back to this
 * class and reads them while it binds rows.
 */
package app.database.dao

import androidx.room.RoomDatabase
import app.checkout.callbacks.CompositeLambda
import app.coroutines.DatabaseQueryTask
import com.garvatro.components.core.common.components.DispatchFunction
import com.zenmefen.database.converters.CustomFieldsMapConverter
import com.zenmefen.database.converters.StringListConverter
import com.zenmefen.database.converters.TranslatedEntityConverter
import com.zenmefen.database.daos.MenuCategoryEntityDao
import com.zenmefen.database.entities.MenuCategoryEntity
import androidx.room.util.performBlocking
import androidx.room.util.appendPlaceholders

/**
 * The unchecked-cast suppression covers the List casts on the untyped performBlocking result.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class MenuCategoryEntityDaoImpl(
  __db: RoomDatabase,
) : MenuCategoryEntityDao {
  public val __db: RoomDatabase

  public val __insertAdapterOfMenuCategoryEntity: MenuEntityInsertAdapter

  public val __deleteAdapterOfMenuCategoryEntity: EntityDeleteAdapter

  /**
   * MenuEntityInsertAdapter reads this field through its owner to turn TranslatedEntity names into
   * text. The field is initialised before the init block, so it is set before the adapter exists.
   */
  public val translatedConverter: TranslatedEntityConverter = TranslatedEntityConverter()

  /**
   * A single StringListConverter is used for both the excluded-locations column and the
   * excluded-apps column.
   */
  public val stringListConverter: StringListConverter = StringListConverter()

  public val customFieldsConverter: CustomFieldsMapConverter = CustomFieldsMapConverter()
  init {
    this.__db = __db
    // Type 0 selects the category branch of MenuEntityInsertAdapter, and passing this lets bind()
    // read the converters above. Any other type would cast this to MenuItemDaoImpl2 at bind time
    // and throw.
    this.__insertAdapterOfMenuCategoryEntity = MenuEntityInsertAdapter(this, 0)
    this.__deleteAdapterOfMenuCategoryEntity = EntityDeleteAdapter(4)
  }

  public override fun insertAll(entitys: Array<MenuCategoryEntity>) {
    val _tmpCallable = DispatchFunction(22, this, entitys)
    // Writes run with isReadOnly false and inTransaction true, unlike the read-only lookups below.
    performBlocking(__db, false, true, _tmpCallable)
  }

  public override fun delete(entity: MenuCategoryEntity) {
    val _tmpCallable = DispatchFunction(23, this, entity)
    performBlocking(__db, false, true, _tmpCallable)
  }

  public override fun deleteAll() {
    val _tmpCallable = DatabaseQueries(7)
    performBlocking(__db, false, true, _tmpCallable)
  }

  public override fun deleteByApplication(applicationId: String) {
    val _tmpCallable = DatabaseQueryTask(applicationId, 24)
    performBlocking(__db, false, true, _tmpCallable)
  }

  public override fun has(): Boolean {
    val _tmpCallable = DatabaseQueries(5)
    return performBlocking(__db, true, false, _tmpCallable) as Boolean
  }

  public override fun getAll(): List<MenuCategoryEntity> {
    // This uses the fully qualified app.dispatch6.DispatchFunction, which is a different class
    // from the imported DispatchFunction, and takes this before the number.
    val _tmpCallable = app.dispatch6.DispatchFunction(this,
        23)
    return performBlocking(__db, true, false, _tmpCallable) as List<MenuCategoryEntity>
  }

  public override fun findById(applicationId: String, id: String): MenuCategoryEntity? {
    // Both applicationId and id are passed on, so the lookup key is the pair even though the
    // method name mentions only id.
    val _tmpCallable = MenuEntityQuery2(applicationId, id, this,
        1)
    return performBlocking(__db, true, false, _tmpCallable) as MenuCategoryEntity?
  }

  public override fun hasByApplication(applicationId: String): Boolean {
    val _tmpCallable = DatabaseQueryTask(applicationId, 22)
    return performBlocking(__db, true, false, _tmpCallable) as Boolean
  }

  public override fun has(applicationId: String): Boolean {
    val _tmpCallable = DatabaseQueryTask(applicationId, 23)
    return performBlocking(__db, true, false, _tmpCallable) as Boolean
  }

  public override fun getCount(): Int {
    val _tmpCallable = DatabaseQueries(6)
    // The result is cast through Number, so a boxed Int or Long both convert before toInt().
    return (performBlocking(__db, true, false, _tmpCallable) as Number).toInt()
  }

  public override fun getAllByApplication(applicationId: String): List<MenuCategoryEntity> {
    // The argument order here is number, applicationId, then this, unlike the imported
    // DispatchFunction calls above, which pass this second.
    val _tmpCallable =
        DispatchFunction(21, applicationId, this)
    return performBlocking(__db, true, false, _tmpCallable) as List<MenuCategoryEntity>
  }

  public override fun findAllByIds(ids: Array<String>?): List<MenuCategoryEntity> {
    val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM menu_categories_entity WHERE id IN (")
    // The placeholder rule is the same as in MenuCategoryDaoImpl.findAllByIds: a null array yields
    // "IN (?)", and two ids yield "IN (?,?)".
    val _inputSize: Int = if (ids == null) 1 else ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // CompositeLambda receives the SQL, the ids and this, with 28 as its last argument.
    val _tmpCallable = CompositeLambda(_sql, ids, this, 28)
    return performBlocking(__db, true, false, _tmpCallable) as List<MenuCategoryEntity>
  }
}

/*
 * Bundles single-parameter database calls and a title filter into one function object, with the
 * operation code fixed at construction selecting the branch that invoke runs. For codes 2 to 4 the
 * input is a favorites UI model and the result is a Boolean. For every other code the input must
 * be an open SQLiteConnection; the branch prepares one statement on the allergens, facilities,
 * ingredients, menu category or menu item tables, binds the stored argument to its single
 * placeholder, steps it, maps rows into entities by column name, and closes the statement in a
 * finally block. Deletes return Unit, existence checks a Boolean, single-row lookups a nullable
 * entity, and multi-row queries a list. Both fields are read-only, so one instance can be invoked
 * many times, and each call prepares a fresh statement.
 */
package app.coroutines

/* Left out of the build (README): import of the library-internal copy left out below.
import com.garvatro.components.rememberme.otp.d
*/
import com.zenmefen.database.entities.AllergenDb
import com.zenmefen.database.entities.FacilityEntity
import com.zenmefen.database.entities.IngredientDb
import com.zenmefen.database.entities.MenuCategoryDb
import com.zenmefen.database.entities.MenuItemDb
import com.zenmefen.favorites.FavoriteOrderTypeUIModel
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
/* Left out of the build (README): imports of the library-internal copies left out below.
import request.RequestContext
import request.RequestContextBinder
*/
import androidx.room.util.getColumnIndex

/** The DAO bodies below read text columns as getString; Room's statement calls it getText. */
private fun SQLiteStatement.getString(index: Int): String = getText(index)

/**
 * A single-argument function whose behaviour is picked by [operation]; most operations run a
 * database statement on the given connection with [argument] bound as its only parameter.
 */
@Suppress(
    "UNCHECKED_CAST",
    "RemoveRedundantQualifierName",
    "ImplicitThis",
    "DuplicatedCode",
    "NestedLambdaShadowedImplicitParameter",
    "USELESS_CAST",
)
/**
 * Both constructor values are exposed as plain JVM fields and never change after construction. One
 * instance therefore always runs the same statement with the same bound value, and callers build a
 * new instance for each different id or title. The type of the value passed to invoke depends on
 * operation: a favorites model for 2 to 4 and a connection for the rest. Passing the wrong type
 * fails with a ClassCastException at the cast in the chosen branch.
 */
class DatabaseQueryTask(
    @JvmField val argument: String?,
    @JvmField val operation: Int,
) : (Any?) -> Any? {
  // Dispatch is a plain when on the integer code. Any value not listed, such as 29 or a negative
  // number, falls through to the final branch, which looks up a single menu item by id. The
  // connection passed in is never closed here; only the statement each branch prepared is closed,
  // so the caller keeps ownership of the connection and any transaction around it.
  override fun invoke(it: Any?): Any? = when (operation) {
    // This branch does not touch the database. It writes the argument and the code 5 into the
/* Left out of the build (README): copies the payment components SDK's (com.garvatro) compiled OTP lambda (otp.d) and a library's request-binding lambda (RequestContextBinder), which no served version and none of the project's sources expose; no project code builds operations 0 and 1.
    // given RequestContext and returns Unit.
    0 -> {
      val statement = it as RequestContext
      RequestContextBinder.bindArgument(statement, argument)
      RequestContextBinder.bindCode(statement, 5)
      Unit
    }
    // This passes the argument and the input string to d and returns whatever d returns.
    1 -> d(argument, it as String)
*/
    // Operations 2, 3 and 4 behave identically. Each returns true when the model's title differs
    // from the argument, so used as a filter it drops entries whose title equals the argument. A
    // null argument keeps every model whose title is not null.
    2 -> {
      // The cast both checks the input type and smart-casts it for the next line. The comparison
      // uses String equality on content and is case-sensitive, so a title of "Lunch" is kept when
      // the argument is "lunch".
      it as FavoriteOrderTypeUIModel
      it.title != argument
    }
    3 -> {
      it as FavoriteOrderTypeUIModel
      it.title != argument
    }
    4 -> {
      it as FavoriteOrderTypeUIModel
      it.title != argument
    }
    // Deletes every allergen row whose application_id equals the argument, and the row count is
    // not reported. With a null argument the bound NULL makes the SQL comparison application_id =
    // NULL unknown for every row, so nothing is deleted.
    5 -> {
      val _stmt = (it as SQLiteConnection).prepare("""
          |DELETE FROM allergens WHERE application_id = ?
          """.trimMargin())
      // The try/finally makes sure the prepared statement is closed even when binding or stepping
      // throws, so a failed delete does not leave an open statement on the caller's connection.
      try {
        // Placeholder indexes start at 1. A null argument has to be bound with bindNull because
        // bindText takes a non-null String.
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        // A single step runs the DELETE to completion; its Boolean result is ignored because a
        // DELETE returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    // Lists all allergens attached to one menu item. If nothing matches, or the argument is null,
    // the list comes back empty rather than null.
    6 -> {
      val _stmt = (it as SQLiteConnection).prepare("""
          |SELECT * FROM allergens WHERE menu_item_id = ?
          """.trimMargin())
      // The list is created before the try so the loop can add to it. It is the value of the try
      // block, and the finally block still closes the statement before the list reaches the
      // caller.
      val _result = mutableListOf<AllergenDb>()
      try {
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        // Columns are located by name rather than by position, so the mapping does not depend on
        // the column order that SELECT * produces for the table.
        val _idx_itemAllergenId: Int = getColumnIndex(_stmt,
            "item_allergen_id")
        val _idx_applicationId: Int = getColumnIndex(_stmt, "application_id")
        val _idx_id: Int = getColumnIndex(_stmt, "id")
        val _idx_menuItemId: Int = getColumnIndex(_stmt, "menu_item_id")
        val _idx_data: Int = getColumnIndex(_stmt, "data")
        // Each step moves to the next row and returns false after the last one. For example, three
        // matching rows give three iterations and a list of three new objects.
        while (_stmt.step()) {
          val _item: AllergenDb = AllergenDb()
          _item.itemAllergenId = _stmt.getString(_idx_itemAllergenId)
          // Nullable columns are checked first so that a SQL NULL becomes a Kotlin null instead of
          // being read as text.
          if (_stmt.isNull(_idx_applicationId)) _item.applicationId = null else _item.applicationId =
              _stmt.getString(_idx_applicationId)
          if (_stmt.isNull(_idx_id)) _item.id = null else _item.id = _stmt.getString(_idx_id)
          if (_stmt.isNull(_idx_menuItemId)) _item.menuItemId = null else _item.menuItemId =
              _stmt.getString(_idx_menuItemId)
          if (_stmt.isNull(_idx_data)) _item.data = null else _item.data = _stmt.getString(_idx_data)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Existence check on allergens by id; it returns true or false and never loads the row itself.
    7 -> {
      val _stmt = (it as SQLiteConnection).prepare("""
          |SELECT EXISTS(SELECT * FROM allergens WHERE id = ?)
          """.trimMargin())
      try {
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        // EXISTS always produces exactly one row holding 0 or 1, so step normally returns true.
        // For example, an existing id yields 1, which becomes true, and a missing id yields 0,
        // which becomes false. The false fallback covers the case where step returns no row.
        val _result: Boolean = if (_stmt.step()) _stmt.getLong(0).toInt() != 0 else false
        _result
      } finally {
        _stmt.close()
      }
    }
    // Removes all allergens of one menu item. It matches on menu_item_id, unlike operation 5,
    // which matches on application_id.
    8 -> {
      val _stmt = (it as SQLiteConnection).prepare("""
          |DELETE FROM allergens WHERE menu_item_id = ?
          """.trimMargin())
      try {
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    // Single allergen lookup by id. LIMIT 1 means at most one row is read, even if several rows
    // share the id.
    9 -> {
      val _stmt = (it as SQLiteConnection).prepare("""
          |SELECT * FROM allergens WHERE id = ? LIMIT 1
          """.trimMargin())
      try {
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        val _idx_itemAllergenId: Int = getColumnIndex(_stmt,
            "item_allergen_id")
        val _idx_applicationId: Int = getColumnIndex(_stmt, "application_id")
        val _idx_id: Int = getColumnIndex(_stmt, "id")
        val _idx_menuItemId: Int = getColumnIndex(_stmt, "menu_item_id")
        val _idx_data: Int = getColumnIndex(_stmt, "data")
        // The value is declared without an initializer and assigned exactly once in each branch of
        // the if below, which the compiler checks before the value is used.
        val _result: AllergenDb?
        if (_stmt.step()) {
          // Only the first step is taken, so the object is filled from the single row that LIMIT 1
          // allows.
          _result = AllergenDb()
          _result.itemAllergenId = _stmt.getString(_idx_itemAllergenId)
          if (_stmt.isNull(_idx_applicationId)) _result.applicationId = null else _result.applicationId =
              _stmt.getString(_idx_applicationId)
          if (_stmt.isNull(_idx_id)) _result.id = null else _result.id = _stmt.getString(_idx_id)
          if (_stmt.isNull(_idx_menuItemId)) _result.menuItemId = null else _result.menuItemId =
              _stmt.getString(_idx_menuItemId)
          if (_stmt.isNull(_idx_data)) _result.data = null else _result.data = _stmt.getString(_idx_data)
        } else {
          // No matching row, or a null argument, results in null instead of an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Looks up one facility by id. The column mapping matches operation 12 but reads only the
    // first row, and it returns null when nothing matches.
    10 -> {
      val _stmt = (it as SQLiteConnection).prepare("""
          |SELECT * FROM facilities WHERE id = ? LIMIT 1
          """.trimMargin())
      try {
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        val _idx_id: Int = getColumnIndex(_stmt, "id")
        val _idx_applicationId: Int = getColumnIndex(_stmt, "application_id")
        val _idx_data: Int = getColumnIndex(_stmt, "data")
        val _result: FacilityEntity?
        if (_stmt.step()) {
          _result = FacilityEntity()
          // The id is read without a null check; only application_id and data are treated as
          // nullable here.
          _result.id = _stmt.getString(_idx_id)
          if (_stmt.isNull(_idx_applicationId)) _result.applicationId = null else _result.applicationId =
              _stmt.getString(_idx_applicationId)
          if (_stmt.isNull(_idx_data)) _result.data = null else _result.data = _stmt.getString(_idx_data)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Existence check on facilities by id, using the same 0-or-1 EXISTS reading as operation 7.
    11 -> {
      val _stmt = (it as SQLiteConnection).prepare("""
          |SELECT EXISTS(SELECT * FROM facilities WHERE id = ?)
          """.trimMargin())
      try {
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        val _result: Boolean = if (_stmt.step()) _stmt.getLong(0).toInt() != 0 else false
        _result
      } finally {
        _stmt.close()
      }
    }
    // Collects every facility belonging to one application id into a new list, which is empty when
    // no row matches.
    12 -> {
      val _stmt = (it as SQLiteConnection).prepare("""
          |SELECT * FROM facilities WHERE application_id = ?
          """.trimMargin())
      val _result = mutableListOf<FacilityEntity>()
      try {
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        val _idx_id: Int = getColumnIndex(_stmt, "id")
        val _idx_applicationId: Int = getColumnIndex(_stmt, "application_id")
        val _idx_data: Int = getColumnIndex(_stmt, "data")
        while (_stmt.step()) {
          val _item: FacilityEntity = FacilityEntity()
          _item.id = _stmt.getString(_idx_id)
          if (_stmt.isNull(_idx_applicationId)) _item.applicationId = null else _item.applicationId =
              _stmt.getString(_idx_applicationId)
          if (_stmt.isNull(_idx_data)) _item.data = null else _item.data = _stmt.getString(_idx_data)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Deletes every facility of one application id. As with the other deletes, a null argument
    // matches no row.
    13 -> {
      val _stmt = (it as SQLiteConnection).prepare("""
          |DELETE FROM facilities WHERE application_id = ?
          """.trimMargin())
      try {
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    // Single ingredient lookup by id, built the same way as the allergen lookup in operation 9. It
    // returns null when nothing matches.
    14 -> {
      val _stmt = (it as SQLiteConnection).prepare("""
          |SELECT * FROM ingredients WHERE id = ? LIMIT 1
          """.trimMargin())
      try {
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        val _idx_itemIngredientId: Int = getColumnIndex(_stmt,
            "item_ingredient_id")
        val _idx_applicationId: Int = getColumnIndex(_stmt, "application_id")
        val _idx_id: Int = getColumnIndex(_stmt, "id")
        val _idx_menuItemId: Int = getColumnIndex(_stmt, "menu_item_id")
        val _idx_data: Int = getColumnIndex(_stmt, "data")
        val _result: IngredientDb?
        if (_stmt.step()) {
          _result = IngredientDb()
          _result.itemIngredientId = _stmt.getString(_idx_itemIngredientId)
          if (_stmt.isNull(_idx_applicationId)) _result.applicationId = null else _result.applicationId =
              _stmt.getString(_idx_applicationId)
          if (_stmt.isNull(_idx_id)) _result.id = null else _result.id = _stmt.getString(_idx_id)
          if (_stmt.isNull(_idx_menuItemId)) _result.menuItemId = null else _result.menuItemId =
              _stmt.getString(_idx_menuItemId)
          if (_stmt.isNull(_idx_data)) _result.data = null else _result.data = _stmt.getString(_idx_data)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Deletes the ingredients of one menu item, matched on menu_item_id.
    15 -> {
      val _stmt = (it as SQLiteConnection).prepare("""
          |DELETE FROM ingredients WHERE menu_item_id = ?
          """.trimMargin())
      try {
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    // Existence check on ingredients by id, yielding true only when the EXISTS value is nonzero.
    16 -> {
      val _stmt = (it as SQLiteConnection).prepare("""
          |SELECT EXISTS(SELECT * FROM ingredients WHERE id = ?)
          """.trimMargin())
      try {
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        val _result: Boolean = if (_stmt.step()) _stmt.getLong(0).toInt() != 0 else false
        _result
      } finally {
        _stmt.close()
      }
    }
    // Deletes the ingredients of one application id, which is the application-wide counterpart of
    // operation 15.
    17 -> {
      val _stmt = (it as SQLiteConnection).prepare("""
          |DELETE FROM ingredients WHERE application_id = ?
          """.trimMargin())
      try {
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    // Lists the ingredients of one menu item, with the same row mapping as operation 14 applied
    // inside a loop.
    18 -> {
      val _stmt = (it as SQLiteConnection).prepare("""
          |SELECT * FROM ingredients WHERE menu_item_id = ?
          """.trimMargin())
      val _result = mutableListOf<IngredientDb>()
      try {
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        val _idx_itemIngredientId: Int = getColumnIndex(_stmt,
            "item_ingredient_id")
        val _idx_applicationId: Int = getColumnIndex(_stmt, "application_id")
        val _idx_id: Int = getColumnIndex(_stmt, "id")
        val _idx_menuItemId: Int = getColumnIndex(_stmt, "menu_item_id")
        val _idx_data: Int = getColumnIndex(_stmt, "data")
        while (_stmt.step()) {
          val _item: IngredientDb = IngredientDb()
          _item.itemIngredientId = _stmt.getString(_idx_itemIngredientId)
          if (_stmt.isNull(_idx_applicationId)) _item.applicationId = null else _item.applicationId =
              _stmt.getString(_idx_applicationId)
          if (_stmt.isNull(_idx_id)) _item.id = null else _item.id = _stmt.getString(_idx_id)
          if (_stmt.isNull(_idx_menuItemId)) _item.menuItemId = null else _item.menuItemId =
              _stmt.getString(_idx_menuItemId)
          if (_stmt.isNull(_idx_data)) _item.data = null else _item.data = _stmt.getString(_idx_data)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Single menu category lookup by id from the menu_categories table. Unlike the other entities,
    // it also reads a created value as a long.
    19 -> {
      val _stmt = (it as SQLiteConnection).prepare("""
          |SELECT * FROM menu_categories WHERE id = ? LIMIT 1
          """.trimMargin())
      try {
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        val _idx_id: Int = getColumnIndex(_stmt, "id")
        val _idx_applicationId: Int = getColumnIndex(_stmt, "application_id")
        val _idx_data: Int = getColumnIndex(_stmt, "data")
        val _idx_created: Int = getColumnIndex(_stmt, "created")
        val _result: MenuCategoryDb?
        if (_stmt.step()) {
          _result = MenuCategoryDb()
          _result.id = _stmt.getString(_idx_id)
          if (_stmt.isNull(_idx_applicationId)) _result.applicationId = null else _result.applicationId =
              _stmt.getString(_idx_applicationId)
          if (_stmt.isNull(_idx_data)) _result.data = null else _result.data = _stmt.getString(_idx_data)
          // The created column is read with getLong and no isNull check, so the entity field is
          // set from whatever the driver returns for that column.
          _result.created = _stmt.getLong(_idx_created)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Deletes the menu categories of one application id from the menu_categories table.
    20 -> {
      val _stmt = (it as SQLiteConnection).prepare("""
          |DELETE FROM menu_categories WHERE application_id = ?
          """.trimMargin())
      try {
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    // Existence check on menu_categories by id.
    21 -> {
      val _stmt = (it as SQLiteConnection).prepare("""
          |SELECT EXISTS(SELECT * FROM menu_categories WHERE id = ?)
          """.trimMargin())
      try {
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        val _result: Boolean = if (_stmt.step()) _stmt.getLong(0).toInt() != 0 else false
        _result
      } finally {
        _stmt.close()
      }
    }
    // This check and operations 23 and 24 query the table named menu_categories_entity, not the
    // menu_categories table used by operations 19 to 21. Here the match is on application_id, so
    // the result is true when at least one row exists for that application.
    22 -> {
      val _stmt = (it as SQLiteConnection).prepare("""
          |SELECT EXISTS(SELECT * FROM menu_categories_entity WHERE application_id = ?)
          """.trimMargin())
      try {
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        val _result: Boolean = if (_stmt.step()) _stmt.getLong(0).toInt() != 0 else false
        _result
      } finally {
        _stmt.close()
      }
    }
    // Existence check by id against menu_categories_entity.
    23 -> {
      val _stmt = (it as SQLiteConnection).prepare("""
          |SELECT EXISTS(SELECT * FROM menu_categories_entity WHERE id = ?)
          """.trimMargin())
      try {
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        val _result: Boolean = if (_stmt.step()) _stmt.getLong(0).toInt() != 0 else false
        _result
      } finally {
        _stmt.close()
      }
    }
    // Deletes the rows of one application id from menu_categories_entity. The menu_categories
    // table is not affected.
    24 -> {
      val _stmt = (it as SQLiteConnection).prepare("""
          |DELETE FROM menu_categories_entity WHERE application_id = ?
          """.trimMargin())
      try {
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    // The argument is used as the LIKE pattern exactly as given, so the caller must supply any
    // wildcards. For example, "%soup%" matches any name containing soup, while "soup" matches only
    // the whole name. SQLite's default LIKE ignores case for ASCII letters, and an underscore
    // matches any single character. A null argument matches nothing.
    25 -> {
      val _stmt = (it as SQLiteConnection).prepare("""
          |SELECT * FROM menu_items WHERE name LIKE ?
          """.trimMargin())
      val _result = mutableListOf<MenuItemDb>()
      try {
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        val _idx_id: Int = getColumnIndex(_stmt, "id")
        val _idx_applicationId: Int = getColumnIndex(_stmt, "application_id")
        val _idx_name: Int = getColumnIndex(_stmt, "name")
        val _idx_menuCategoryId: Int = getColumnIndex(_stmt,
            "menu_category_id")
        val _idx_data: Int = getColumnIndex(_stmt, "data")
        val _idx_created: Int = getColumnIndex(_stmt, "created")
        while (_stmt.step()) {
          val _item: MenuItemDb = MenuItemDb()
          _item.id = _stmt.getString(_idx_id)
          if (_stmt.isNull(_idx_applicationId)) _item.applicationId = null else _item.applicationId =
              _stmt.getString(_idx_applicationId)
          if (_stmt.isNull(_idx_name)) _item.name = null else _item.name = _stmt.getString(_idx_name)
          if (_stmt.isNull(_idx_menuCategoryId)) _item.menuCategoryId = null else _item.menuCategoryId =
              _stmt.getString(_idx_menuCategoryId)
          if (_stmt.isNull(_idx_data)) _item.data = null else _item.data = _stmt.getString(_idx_data)
          // The created value is read as a long with no null check, the same as for menu
          // categories.
          _item.created = _stmt.getLong(_idx_created)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Lists the menu items of one category, matched exactly on menu_category_id, with the same
    // mapping as the name search above.
    26 -> {
      val _stmt = (it as SQLiteConnection).prepare("""
          |SELECT * FROM menu_items WHERE menu_category_id = ?
          """.trimMargin())
      val _result = mutableListOf<MenuItemDb>()
      try {
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        val _idx_id: Int = getColumnIndex(_stmt, "id")
        val _idx_applicationId: Int = getColumnIndex(_stmt, "application_id")
        val _idx_name: Int = getColumnIndex(_stmt, "name")
        val _idx_menuCategoryId: Int = getColumnIndex(_stmt,
            "menu_category_id")
        val _idx_data: Int = getColumnIndex(_stmt, "data")
        val _idx_created: Int = getColumnIndex(_stmt, "created")
        while (_stmt.step()) {
          val _item: MenuItemDb = MenuItemDb()
          _item.id = _stmt.getString(_idx_id)
          if (_stmt.isNull(_idx_applicationId)) _item.applicationId = null else _item.applicationId =
              _stmt.getString(_idx_applicationId)
          if (_stmt.isNull(_idx_name)) _item.name = null else _item.name = _stmt.getString(_idx_name)
          if (_stmt.isNull(_idx_menuCategoryId)) _item.menuCategoryId = null else _item.menuCategoryId =
              _stmt.getString(_idx_menuCategoryId)
          if (_stmt.isNull(_idx_data)) _item.data = null else _item.data = _stmt.getString(_idx_data)
          _item.created = _stmt.getLong(_idx_created)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Existence check on menu_items by id.
    27 -> {
      val _stmt = (it as SQLiteConnection).prepare("""
          |SELECT EXISTS(SELECT * FROM menu_items WHERE id = ?)
          """.trimMargin())
      try {
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        val _result: Boolean = if (_stmt.step()) _stmt.getLong(0).toInt() != 0 else false
        _result
      } finally {
        _stmt.close()
      }
    }
    // Deletes every menu item of one application id.
    28 -> {
      val _stmt = (it as SQLiteConnection).prepare("""
          |DELETE FROM menu_items WHERE application_id = ?
          """.trimMargin())
      try {
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    else -> {
      // Fallback branch: a single menu item lookup by id, which runs for every code not matched
      // above. It returns null when no row matches.
      val _stmt = (it as SQLiteConnection).prepare("""
          |SELECT * FROM menu_items WHERE id = ? LIMIT 1
          """.trimMargin())
      try {
        if (argument == null) _stmt.bindNull(1) else _stmt.bindText(1, argument)
        val _idx_id: Int = getColumnIndex(_stmt, "id")
        val _idx_applicationId: Int = getColumnIndex(_stmt, "application_id")
        val _idx_name: Int = getColumnIndex(_stmt, "name")
        val _idx_menuCategoryId: Int = getColumnIndex(_stmt,
            "menu_category_id")
        val _idx_data: Int = getColumnIndex(_stmt, "data")
        val _idx_created: Int = getColumnIndex(_stmt, "created")
        val _result: MenuItemDb?
        if (_stmt.step()) {
          _result = MenuItemDb()
          _result.id = _stmt.getString(_idx_id)
          if (_stmt.isNull(_idx_applicationId)) _result.applicationId = null else _result.applicationId =
              _stmt.getString(_idx_applicationId)
          if (_stmt.isNull(_idx_name)) _result.name = null else _result.name = _stmt.getString(_idx_name)
          if (_stmt.isNull(_idx_menuCategoryId)) _result.menuCategoryId = null else _result.menuCategoryId =
              _stmt.getString(_idx_menuCategoryId)
          if (_stmt.isNull(_idx_data)) _result.data = null else _result.data = _stmt.getString(_idx_data)
          _result.created = _stmt.getLong(_idx_created)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}

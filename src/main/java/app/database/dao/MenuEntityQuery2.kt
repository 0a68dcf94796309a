/*
 * Runs one read against a SQLite connection and turns the rows into menu entities, with an integer
 * kind choosing the work. An instance holds the SQL or a key, its arguments, and the DAO that owns
 * the type converters. invoke prepares a statement, binds the arguments, looks up column positions
 * by name, steps through the rows and builds entities, then closes the statement in a finally
 * block. Kind 0 yields a mutable list of MenuItemEntity, and any other kind yields one
 * MenuCategoryEntity or null, so callers must cast the Any? result to match the kind they passed.
 */
package app.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zenmefen.database.converters.StringListConverter
import com.zenmefen.database.converters.TranslatedEntityConverter
import com.zenmefen.database.entities.MenuCategoryEntity
import com.zenmefen.database.entities.MenuItemEntity
import com.zenmefen.database.entities.TranslatedEntity
import com.ixravel.solosdk.api.models.objects.LocationPrice
import java.io.Serializable

/**
 * Implements Function1, so an instance can be passed wherever a (SQLiteConnection) -> Any? block
 * is expected. All four properties are fixed at construction, so one instance always runs the same
 * work with the same bindings. What query, arguments and owner mean depends on kind, as the two
 * branches of invoke show.
 */
class MenuEntityQuery2(
    val query: String,
    val arguments: Serializable?,
    val owner: Any?,
    val kind: Int,
) : Function1<SQLiteConnection, Any?> {
    /**
     * Each call prepares a fresh statement on the given connection and closes it before returning,
     * so nothing is held between calls. The connection itself is left open for its caller.
     */
    override fun invoke(connection: SQLiteConnection): Any? {
        return when (kind) {
            // kind 0: runs the given SQL with the string arguments and reads all matching menu items
            0 -> {
                // For this kind, arguments must be an array of strings or null, and owner must be
                // a MenuItemDaoImpl2. Otherwise these casts throw ClassCastException before any
                // statement is prepared.
                val args = arguments as Array<String?>?
                val dao = owner as MenuItemDaoImpl2
                // These two converters are read from the DAO once, outside the row loop, and
                // reused for every row. The price list and custom field converters are read from
                // dao on each row instead.
                val translatedConverter: TranslatedEntityConverter = dao.translatedConverter
                val stringListConverter: StringListConverter = dao.stringListConverter
                // query is run as ready SQL, so its result must contain every column looked up
                // below. If prepare throws, it does so before the try, so there is no statement to
                // close.
                val cursor: SQLiteStatement = connection.prepare(query)
                try {
                    // Parameters are 1-based, so array element i binds to placeholder i + 1. For
                    // example, ["a", null] gives ?1 = 'a' and ?2 = NULL. A null array binds NULL
                    // to the first placeholder only.
                    if (args == null) cursor.bindNull(1)
                    else args.forEachIndexed { i, item ->
                        if (item == null) cursor.bindNull(i + 1) else cursor.bindText(i + 1, item)
                    }

                    // Positions are resolved by column name once per query, because the caller's
                    // SQL decides the column order. getColumnIndexOrThrow throws if a name is
                    // absent, which aborts the read before any row is built; the finally block
                    // still closes the statement.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
                    val _columnIndexOfApplicationId: Int = getColumnIndexOrThrow(cursor, "application_id")
                    val _columnIndexOfMenuCategoryId: Int = getColumnIndexOrThrow(cursor, "menu_category_id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(cursor, "name")
                    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(cursor, "description")
                    val _columnIndexOfImageUri: Int = getColumnIndexOrThrow(cursor, "image_uri")
                    val _columnIndexOfPrice: Int = getColumnIndexOrThrow(cursor, "price")
                    val _columnIndexOfPrices: Int = getColumnIndexOrThrow(cursor, "prices")
                    val _columnIndexOfDisplayOrder: Int = getColumnIndexOrThrow(cursor, "display_order")
                    val _columnIndexOfMustBeCustomized: Int = getColumnIndexOrThrow(cursor, "must_be_customized")
                    val _columnIndexOfIsCombo: Int = getColumnIndexOrThrow(cursor, "is_combo")
                    val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(cursor, "enabled")
                    val _columnIndexOfDisableForPickup: Int = getColumnIndexOrThrow(cursor, "disable_for_pickup")
                    val _columnIndexOfDisableForDelivery: Int = getColumnIndexOrThrow(cursor, "disable_for_delivery")
                    val _columnIndexOfExcludedLocations: Int = getColumnIndexOrThrow(cursor, "excluded_locations")
                    val _columnIndexOfOutOfStockLocations: Int = getColumnIndexOrThrow(cursor, "out_of_stock_locations")
                    val _columnIndexOfExcludedApps: Int = getColumnIndexOrThrow(cursor, "excluded_apps")
                    val _columnIndexOfCalories: Int = getColumnIndexOrThrow(cursor, "calories")
                    val _columnIndexOfCalorieCount: Int = getColumnIndexOrThrow(cursor, "calorie_count")
                    val _columnIndexOfCustomFields: Int = getColumnIndexOrThrow(cursor, "custom_fields")
                    // Starts empty, so a query that matches no rows returns an empty list rather
                    // than null.
                    val _result: MutableList<MenuItemEntity> = mutableListOf()
                    // step moves to the next row and returns false after the last one, so each
                    // pass builds exactly one MenuItemEntity.
                    while (cursor.step()) {
                        val _item: MenuItemEntity
                        val _tmpId: String
                        // id, application_id and menu_category_id are read with no null check
                        // because the entity takes them as non-null strings.
                        _tmpId = cursor.getText(_columnIndexOfId)
                        val _tmpApplicationId: String
                        _tmpApplicationId = cursor.getText(_columnIndexOfApplicationId)
                        val _tmpMenuCategoryId: String
                        _tmpMenuCategoryId = cursor.getText(_columnIndexOfMenuCategoryId)
                        val _tmpName: TranslatedEntity?
                        val _tmp: String?
                        if (cursor.isNull(_columnIndexOfName)) {
                            _tmp = null
                        } else {
                            _tmp = cursor.getText(_columnIndexOfName)
                        }
                        // A NULL name stays null and never reaches the converter; only stored text
                        // becomes a TranslatedEntity. If the converter throws, the exception
                        // leaves the loop and the partially built list is discarded.
                        _tmpName = _tmp?.let { translatedConverter.toTranslated(it) }
                        val _tmpDescription: TranslatedEntity?
                        val _tmp_1: String?
                        if (cursor.isNull(_columnIndexOfDescription)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = cursor.getText(_columnIndexOfDescription)
                        }
                        _tmpDescription = _tmp_1?.let { translatedConverter.toTranslated(it) }
                        val _tmpImageUri: String?
                        if (cursor.isNull(_columnIndexOfImageUri)) {
                            _tmpImageUri = null
                        } else {
                            _tmpImageUri = cursor.getText(_columnIndexOfImageUri)
                        }
                        // Price keeps NULL apart from zero: a missing price is null, while a
                        // stored 0 becomes 0.0.
                        val _tmpPrice: Double?
                        if (cursor.isNull(_columnIndexOfPrice)) {
                            _tmpPrice = null
                        } else {
                            _tmpPrice = cursor.getDouble(_columnIndexOfPrice)
                        }
                        val _tmpPrices: List<LocationPrice>?
                        val _tmp_2: String?
                        if (cursor.isNull(_columnIndexOfPrices)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = cursor.getText(_columnIndexOfPrices)
                        }
                        // NULL prices give a null list, not an empty one; an empty list can come
                        // only from the converter itself.
                        _tmpPrices = _tmp_2?.let { dao.locationPriceListConverter.toLocationPriceList(it) }
                        val _tmpDisplayOrder: Int?
                        if (cursor.isNull(_columnIndexOfDisplayOrder)) {
                            _tmpDisplayOrder = null
                        } else {
                            // Integers are read as Long and narrowed. Kotlin's toInt keeps the low
                            // 32 bits, so a stored 4294967297 would arrive as 1.
                            _tmpDisplayOrder = cursor.getLong(_columnIndexOfDisplayOrder).toInt()
                        }
                        val _tmpMustBeCustomized: Boolean
                        val _tmp_3: Int
                        _tmp_3 = cursor.getLong(_columnIndexOfMustBeCustomized).toInt()
                        // must_be_customized and is_combo are required booleans stored as
                        // integers, read with no NULL check. Any nonzero value, such as 1 or 2,
                        // gives true, and only 0 gives false.
                        _tmpMustBeCustomized = _tmp_3 != 0
                        val _tmpIsCombo: Boolean
                        val _tmp_4: Int
                        _tmp_4 = cursor.getLong(_columnIndexOfIsCombo).toInt()
                        _tmpIsCombo = _tmp_4 != 0
                        // enabled, disable_for_pickup and disable_for_delivery stay nullable Int
                        // rather than Boolean, so null, 0 and other values remain distinct for
                        // whatever reads the entity.
                        val _tmpEnabled: Int?
                        if (cursor.isNull(_columnIndexOfEnabled)) {
                            _tmpEnabled = null
                        } else {
                            _tmpEnabled = cursor.getLong(_columnIndexOfEnabled).toInt()
                        }
                        val _tmpDisableForPickup: Int?
                        if (cursor.isNull(_columnIndexOfDisableForPickup)) {
                            _tmpDisableForPickup = null
                        } else {
                            _tmpDisableForPickup = cursor.getLong(_columnIndexOfDisableForPickup).toInt()
                        }
                        val _tmpDisableForDelivery: Int?
                        if (cursor.isNull(_columnIndexOfDisableForDelivery)) {
                            _tmpDisableForDelivery = null
                        } else {
                            _tmpDisableForDelivery = cursor.getLong(_columnIndexOfDisableForDelivery).toInt()
                        }
                        val _tmpExcludedLocations: List<String>?
                        val _tmp_5: String?
                        if (cursor.isNull(_columnIndexOfExcludedLocations)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = cursor.getText(_columnIndexOfExcludedLocations)
                        }
                        // The three location and app lists share the string list converter cached
                        // before the loop; NULL gives a null list.
                        _tmpExcludedLocations = _tmp_5?.let { stringListConverter.toStringList(it) }
                        val _tmpOutOfStockLocations: List<String>?
                        val _tmp_6: String?
                        if (cursor.isNull(_columnIndexOfOutOfStockLocations)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = cursor.getText(_columnIndexOfOutOfStockLocations)
                        }
                        _tmpOutOfStockLocations = _tmp_6?.let { stringListConverter.toStringList(it) }
                        val _tmpExcludedApps: List<String>?
                        val _tmp_7: String?
                        if (cursor.isNull(_columnIndexOfExcludedApps)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = cursor.getText(_columnIndexOfExcludedApps)
                        }
                        _tmpExcludedApps = _tmp_7?.let { stringListConverter.toStringList(it) }
                        val _tmpCalories: String?
                        if (cursor.isNull(_columnIndexOfCalories)) {
                            _tmpCalories = null
                        } else {
                            _tmpCalories = cursor.getText(_columnIndexOfCalories)
                        }
                        val _tmpCalorieCount: Int?
                        if (cursor.isNull(_columnIndexOfCalorieCount)) {
                            _tmpCalorieCount = null
                        } else {
                            _tmpCalorieCount = cursor.getLong(_columnIndexOfCalorieCount).toInt()
                        }
                        val _tmpCustomFields: Map<String, Any?>?
                        val _tmp_8: String?
                        if (cursor.isNull(_columnIndexOfCustomFields)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = cursor.getText(_columnIndexOfCustomFields)
                        }
                        // Custom fields go through the DAO's customFieldsMapConverter into a map
                        // whose values may be null.
                        _tmpCustomFields = _tmp_8?.let { dao.customFieldsMapConverter.toCustomFieldsMap(it) }
                        // Arguments are positional and must follow MenuItemEntity's constructor
                        // order. Several neighbours share a type (the three Int? flags and the
                        // three List<String>? lists), so a swap would still compile but fill the
                        // wrong fields.
                        _item = MenuItemEntity(_tmpId,_tmpApplicationId,_tmpMenuCategoryId,_tmpName,_tmpDescription,_tmpImageUri,_tmpPrice,_tmpPrices,_tmpDisplayOrder,_tmpMustBeCustomized,_tmpIsCombo,_tmpEnabled,_tmpDisableForPickup,_tmpDisableForDelivery,_tmpExcludedLocations,_tmpOutOfStockLocations,_tmpExcludedApps,_tmpCalories,_tmpCalorieCount,_tmpCustomFields,)
                        _result.add(_item)
                    }
                    // The list is the value of the try block and so of the kind 0 branch; the
                    // finally block runs after it is computed.
                    _result
                } finally {
                    // Closing in finally releases the prepared statement both on normal return and
                    // on any exception from binding, column lookup or conversion.
                    cursor.close()
                }
            }
            // otherwise: query holds the application id and arguments the category id of a single menu category
            else -> {
                // For this kind, arguments must be a String or null, and owner must be a
                // MenuCategoryEntityDaoImpl. query is not run as SQL here; the statement text
                // below is fixed.
                val categoryId = arguments as String?
                val dao = owner as MenuCategoryEntityDaoImpl
                val stringListConverter: StringListConverter = dao.stringListConverter
                // LIMIT 1 caps the result at one row, so a single step decides between an entity
                // and null.
                val cursor: SQLiteStatement = connection.prepare("SELECT * FROM menu_categories_entity WHERE application_id = ? AND id = ? LIMIT 1")
                try {
                    // The application id goes to the first placeholder and the category id to the
                    // second, matching the order of application_id and id in the WHERE clause. A
                    // null category id binds NULL, and because NULL never equals a value in SQL,
                    // no row matches and the result is null.
                    if (query == null) cursor.bindNull(1) else cursor.bindText(1, query)
                    if (categoryId == null) cursor.bindNull(2) else cursor.bindText(2, categoryId)
                    // Only the nine category columns are resolved here; a missing one throws
                    // before step is called.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
                    val _columnIndexOfApplicationId: Int = getColumnIndexOrThrow(cursor, "application_id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(cursor, "name")
                    val _columnIndexOfImageUri: Int = getColumnIndexOrThrow(cursor, "image_uri")
                    val _columnIndexOfDisplayOrder: Int = getColumnIndexOrThrow(cursor, "display_order")
                    val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(cursor, "enabled")
                    val _columnIndexOfExcludedLocations: Int = getColumnIndexOrThrow(cursor, "excluded_locations")
                    val _columnIndexOfExcludedApps: Int = getColumnIndexOrThrow(cursor, "excluded_apps")
                    val _columnIndexOfCustomFields: Int = getColumnIndexOrThrow(cursor, "custom_fields")
                    val _result: MenuCategoryEntity?
                    if (cursor.step()) {
                        val _tmpId: String
                        _tmpId = cursor.getText(_columnIndexOfId)
                        val _tmpApplicationId: String
                        _tmpApplicationId = cursor.getText(_columnIndexOfApplicationId)
                        val _tmpName: TranslatedEntity?
                        val _tmp: String?
                        if (cursor.isNull(_columnIndexOfName)) {
                            _tmp = null
                        } else {
                            _tmp = cursor.getText(_columnIndexOfName)
                        }
                        // Unlike in the item branch, this converter is fetched from dao at the
                        // point of use. Category names go through the same TranslatedEntity
                        // conversion as item names.
                        _tmpName = _tmp?.let { dao.translatedConverter.toTranslated(it) }
                        val _tmpImageUri: String?
                        if (cursor.isNull(_columnIndexOfImageUri)) {
                            _tmpImageUri = null
                        } else {
                            _tmpImageUri = cursor.getText(_columnIndexOfImageUri)
                        }
                        val _tmpDisplayOrder: Int?
                        if (cursor.isNull(_columnIndexOfDisplayOrder)) {
                            _tmpDisplayOrder = null
                        } else {
                            _tmpDisplayOrder = cursor.getLong(_columnIndexOfDisplayOrder).toInt()
                        }
                        val _tmpEnabled: Int?
                        if (cursor.isNull(_columnIndexOfEnabled)) {
                            _tmpEnabled = null
                        } else {
                            _tmpEnabled = cursor.getLong(_columnIndexOfEnabled).toInt()
                        }
                        val _tmpExcludedLocations: List<String>?
                        val _tmp_1: String?
                        if (cursor.isNull(_columnIndexOfExcludedLocations)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = cursor.getText(_columnIndexOfExcludedLocations)
                        }
                        // Excluded locations and excluded apps are decoded with the string list
                        // converter read at the top of this branch; categories have no
                        // out-of-stock list.
                        _tmpExcludedLocations = _tmp_1?.let { stringListConverter.toStringList(it) }
                        val _tmpExcludedApps: List<String>?
                        val _tmp_2: String?
                        if (cursor.isNull(_columnIndexOfExcludedApps)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = cursor.getText(_columnIndexOfExcludedApps)
                        }
                        _tmpExcludedApps = _tmp_2?.let { stringListConverter.toStringList(it) }
                        val _tmpCustomFields: Map<String, Any?>?
                        val _tmp_3: String?
                        if (cursor.isNull(_columnIndexOfCustomFields)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = cursor.getText(_columnIndexOfCustomFields)
                        }
                        // Category custom fields come from the category DAO's
                        // customFieldsConverter, a different property from the item DAO's
                        // customFieldsMapConverter, though both expose toCustomFieldsMap.
                        _tmpCustomFields = _tmp_3?.let { dao.customFieldsConverter.toCustomFieldsMap(it) }
                        // Positional arguments must follow MenuCategoryEntity's constructor order.
                        // Excluded locations and excluded apps share a type, so swapping them
                        // would compile unnoticed.
                        _result = MenuCategoryEntity(_tmpId,_tmpApplicationId,_tmpName,_tmpImageUri,_tmpDisplayOrder,_tmpEnabled,_tmpExcludedLocations,_tmpExcludedApps,_tmpCustomFields,)
                    } else {
                        _result = null
                    }
                    // The single entity or null becomes the result of invoke, and the caller casts
                    // it to MenuCategoryEntity?.
                    _result
                } finally {
                    cursor.close()
                }
            }
        }

    }
}

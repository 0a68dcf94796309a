/*
 * Reads rows from menu_items_entity for one application and maps each into a MenuItemEntity, using
 * fixed SQL chosen by an integer kind. Kind 0 matches by menu_category_id and returns a possibly
 * empty MutableList; any other kind matches one row by id and returns it or null. Both branches
 * bind the same way, resolve the same twenty columns by name, decode with the owning
 * MenuItemDaoImpl2's converters, and close the statement in finally. The row mapping repeats
 * MenuEntityQuery2's kind 0 branch, so a column change must be made in all three copies.
 */
package app.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zenmefen.database.converters.StringListConverter
import com.zenmefen.database.converters.TranslatedEntityConverter
import com.zenmefen.database.entities.MenuItemEntity
import com.zenmefen.database.entities.TranslatedEntity
import com.ixravel.solosdk.api.models.objects.LocationPrice

/**
 * Implements Function1, so it can be handed to code expecting a (SQLiteConnection) -> Any? block.
 * categoryOrItemId is a category id for kind 0 and an item id for any other kind. Because invoke
 * returns Any?, the caller must cast the result by kind.
 */
class MenuItemQuery(
    val applicationId: String,
    val categoryOrItemId: String,
    val owner: MenuItemDaoImpl2,
    val kind: Int,
) : Function1<SQLiteConnection, Any?> {
    /**
     * A new statement is prepared and closed within each call, so an instance can be invoked
     * again, on the same or another connection, with the same bindings.
     */
    override fun invoke(connection: SQLiteConnection): Any? {
        return when  (kind){
            // kind 0: all menu items of a category; otherwise a single menu item by id
            0->{
                // The owner is already typed, so unlike in MenuEntityQuery2 no cast is needed. The
                // two converters are copied to locals once and reused for every row.
                val dao = owner
                val translatedConverter: TranslatedEntityConverter = dao.translatedConverter
                val stringListConverter: StringListConverter = dao.stringListConverter
                // SELECT * makes the column order follow the table definition, which is why
                // positions are looked up by name below. There is no ORDER BY, so the list comes
                // back in whatever order SQLite yields; display_order is read but not used for
                // sorting.
                val cursor: SQLiteStatement = connection.prepare("SELECT * FROM menu_items_entity WHERE application_id = ? AND menu_category_id = ?")
                try {
                    // Placeholder 1 takes the application id and placeholder 2 the category id,
                    // matching the WHERE clause order. Swapping them would compare each value
                    // against the other column.
                    if (applicationId == null) cursor.bindNull(1) else cursor.bindText(1, applicationId)
                    if (categoryOrItemId == null) cursor.bindNull(2) else cursor.bindText(2, categoryOrItemId)
                    // getColumnIndexOrThrow throws when a column is missing, for example after a
                    // schema change drops one. The mismatch then surfaces before any row is read,
                    // and the finally block still closes the statement.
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
                    // An empty category, or an application with no items, gives an empty list,
                    // never null.
                    val _result: MutableList<MenuItemEntity> = mutableListOf()
                    // Each successful step exposes one row; the loop ends when step returns false
                    // after the last row.
                    while (cursor.step()) {
                        val _item: MenuItemEntity
                        val _tmpId: String
                        // The three key columns are read without a null check because
                        // MenuItemEntity takes them as non-null strings.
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
                        // Name and description share the TranslatedEntity converter. A NULL column
                        // skips the converter and yields null. An exception from the converter
                        // ends the read, and no partial list is returned.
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
                        val _tmpPrice: Double?
                        if (cursor.isNull(_columnIndexOfPrice)) {
                            _tmpPrice = null
                        } else {
                            // getDouble is called only when the column is not NULL, so a missing
                            // price stays null instead of reading as 0.0.
                            _tmpPrice = cursor.getDouble(_columnIndexOfPrice)
                        }
                        val _tmpPrices: List<LocationPrice>?
                        val _tmp_2: String?
                        if (cursor.isNull(_columnIndexOfPrices)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = cursor.getText(_columnIndexOfPrices)
                        }
                        // Per-location prices are decoded by the DAO's locationPriceListConverter,
                        // fetched from dao on each row rather than cached like the other two
                        // converters.
                        _tmpPrices = _tmp_2?.let { dao.locationPriceListConverter.toLocationPriceList(it) }
                        val _tmpDisplayOrder: Int?
                        if (cursor.isNull(_columnIndexOfDisplayOrder)) {
                            _tmpDisplayOrder = null
                        } else {
                            // Long values are narrowed with toInt, which keeps the low 32 bits, so
                            // a stored 4294967296 would become 0.
                            _tmpDisplayOrder = cursor.getLong(_columnIndexOfDisplayOrder).toInt()
                        }
                        val _tmpMustBeCustomized: Boolean
                        val _tmp_3: Int
                        _tmp_3 = cursor.getLong(_columnIndexOfMustBeCustomized).toInt()
                        // Stored integers become booleans by comparison with zero: 1 gives true, 0
                        // gives false, and any other nonzero value also gives true. These two
                        // columns are required, so no NULL check precedes them.
                        _tmpMustBeCustomized = _tmp_3 != 0
                        val _tmpIsCombo: Boolean
                        val _tmp_4: Int
                        _tmp_4 = cursor.getLong(_columnIndexOfIsCombo).toInt()
                        _tmpIsCombo = _tmp_4 != 0
                        val _tmpEnabled: Int?
                        if (cursor.isNull(_columnIndexOfEnabled)) {
                            _tmpEnabled = null
                        } else {
                            // enabled and the two disable flags remain nullable Int, so a NULL
                            // column, 0 and 1 stay distinct in the entity.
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
                        // Excluded locations, out-of-stock locations and excluded apps are each
                        // decoded from text with the same string list converter. NULL gives a null
                        // list rather than an empty one.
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
                            // calories is kept as raw text, while calorie_count below is read as a
                            // number.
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
                        // Custom fields become a map with nullable values through the DAO's
                        // customFieldsMapConverter.
                        _tmpCustomFields = _tmp_8?.let { dao.customFieldsMapConverter.toCustomFieldsMap(it) }
                        // The constructor call is positional, and the three Int? flags and the
                        // three List<String>? lists sit side by side. Reordering either the
                        // columns or these arguments must be done together, or fields get crossed
                        // without a compile error.
                        _item = MenuItemEntity(_tmpId,_tmpApplicationId,_tmpMenuCategoryId,_tmpName,_tmpDescription,_tmpImageUri,_tmpPrice,_tmpPrices,_tmpDisplayOrder,_tmpMustBeCustomized,_tmpIsCombo,_tmpEnabled,_tmpDisableForPickup,_tmpDisableForDelivery,_tmpExcludedLocations,_tmpOutOfStockLocations,_tmpExcludedApps,_tmpCalories,_tmpCalorieCount,_tmpCustomFields,)
                        _result.add(_item)
                    }
                    // The filled list is the value of the try expression and so of this branch.
                    _result
                } finally {
                    // Runs whether the loop finished or a lookup or converter threw, releasing the
                    // prepared statement either way.
                    cursor.close()
                }
            }
            else->{
                // Same owner and converter setup as the list branch; only the SQL and the
                // single-row handling below differ.
                val dao = owner
                val translatedConverter: TranslatedEntityConverter = dao.translatedConverter
                val stringListConverter: StringListConverter = dao.stringListConverter
                // Matching on both application_id and id means an item id from another application
                // returns null. LIMIT 1 stops after one row; with no ORDER BY, SQLite decides
                // which row comes first if several match.
                val cursor: SQLiteStatement = connection.prepare("SELECT * FROM menu_items_entity WHERE application_id = ? AND id = ? LIMIT 1")
                try {
                    if (applicationId == null) cursor.bindNull(1) else cursor.bindText(1, applicationId)
                    // Here the second placeholder takes the item id, compared against the id
                    // column rather than menu_category_id.
                    if (categoryOrItemId == null) cursor.bindNull(2) else cursor.bindText(2, categoryOrItemId)
                    // The same twenty columns as the list branch are resolved; a missing one
                    // throws before step is called.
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
                    // Declared without a value and assigned on exactly one of the two paths below,
                    // which the compiler checks because it is a val.
                    val _result: MenuItemEntity?
                    if (cursor.step()) {
                        val _tmpId: String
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
                        // A NULL name or description skips conversion and stays null.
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
                        val _tmpPrice: Double?
                        if (cursor.isNull(_columnIndexOfPrice)) {
                            _tmpPrice = null
                        } else {
                            // The single price stays null when the column is NULL. The location
                            // price list below is a separate column and may be present or absent
                            // on its own.
                            _tmpPrice = cursor.getDouble(_columnIndexOfPrice)
                        }
                        val _tmpPrices: List<LocationPrice>?
                        val _tmp_2: String?
                        if (cursor.isNull(_columnIndexOfPrices)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = cursor.getText(_columnIndexOfPrices)
                        }
                        _tmpPrices = _tmp_2?.let { dao.locationPriceListConverter.toLocationPriceList(it) }
                        val _tmpDisplayOrder: Int?
                        if (cursor.isNull(_columnIndexOfDisplayOrder)) {
                            _tmpDisplayOrder = null
                        } else {
                            // Narrowed with toInt like every integer column here.
                            _tmpDisplayOrder = cursor.getLong(_columnIndexOfDisplayOrder).toInt()
                        }
                        val _tmpMustBeCustomized: Boolean
                        val _tmp_3: Int
                        _tmp_3 = cursor.getLong(_columnIndexOfMustBeCustomized).toInt()
                        // Required flags: any nonzero stored value reads as true.
                        _tmpMustBeCustomized = _tmp_3 != 0
                        val _tmpIsCombo: Boolean
                        val _tmp_4: Int
                        _tmp_4 = cursor.getLong(_columnIndexOfIsCombo).toInt()
                        _tmpIsCombo = _tmp_4 != 0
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
                        // The three list columns go through the cached string list converter; NULL
                        // stays null.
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
                            // calorie_count stays null when NULL, separate from the text in
                            // calories.
                            _tmpCalorieCount = cursor.getLong(_columnIndexOfCalorieCount).toInt()
                        }
                        val _tmpCustomFields: Map<String, Any?>?
                        val _tmp_8: String?
                        if (cursor.isNull(_columnIndexOfCustomFields)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = cursor.getText(_columnIndexOfCustomFields)
                        }
                        // Uses the item DAO's customFieldsMapConverter, read from dao on this
                        // call.
                        _tmpCustomFields = _tmp_8?.let { dao.customFieldsMapConverter.toCustomFieldsMap(it) }
                        // Argument order must match the MenuItemEntity constructor and the list
                        // branch above, so all copies change together.
                        _result = MenuItemEntity(_tmpId,_tmpApplicationId,_tmpMenuCategoryId,_tmpName,_tmpDescription,_tmpImageUri,_tmpPrice,_tmpPrices,_tmpDisplayOrder,_tmpMustBeCustomized,_tmpIsCombo,_tmpEnabled,_tmpDisableForPickup,_tmpDisableForDelivery,_tmpExcludedLocations,_tmpOutOfStockLocations,_tmpExcludedApps,_tmpCalories,_tmpCalorieCount,_tmpCustomFields,)
                    } else {
                        // No row matched, so the branch yields null instead of throwing.
                        _result = null
                    }
                    // Becomes the return value of invoke; callers cast it to MenuItemEntity?.
                    _result
                } finally {
                    // Closes the statement on both the found and not-found paths and on any
                    // exception.
                    cursor.close()
                }
            }
        }
    }
}

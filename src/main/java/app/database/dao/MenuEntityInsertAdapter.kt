/*
 * Binds menu entities to the parameters of an INSERT OR REPLACE statement, with one class serving
 * two tables. Room's EntityInsertAdapter prepares the SQL from createQuery() and then calls bind()
 * for each entity, so both methods must branch on adapterType the same way. The owner is the DAO
 * that built the adapter. It supplies the converters that turn TranslatedEntity values, string
 * lists, location price lists and custom field maps into text. Nullable fields bind SQL NULL,
 * numbers bind as long or double, and non-null Booleans become 1 or 0.
 */
package app.database.dao

import com.zenmefen.database.converters.StringListConverter
import com.zenmefen.database.converters.TranslatedEntityConverter
import com.zenmefen.database.entities.MenuCategoryEntity
import com.zenmefen.database.entities.MenuItemEntity
import com.zenmefen.database.entities.TranslatedEntity
import androidx.sqlite.SQLiteStatement

// Binds a MenuCategoryEntity when adapterType is 0, otherwise a MenuItemEntity.
class MenuEntityInsertAdapter(
  val owner: Any,
  val adapterType: Int
) : androidx.room.EntityInsertAdapter<Any>() {
/**
 * Bind indexes are 1-based and must line up with the column order in createQuery(). Adding, removing or
 * reordering a column means changing both places together.
 */
override fun bind(statement: SQLiteStatement, item: Any) {
   // Only 0 selects the category branch. Every other value, such as 1 or 5, falls through to the
   // menu item branch, which matches the else case in createQuery().
   when (adapterType) {
      0 -> {
         val entity: MenuCategoryEntity = item as MenuCategoryEntity
         // The owner must be a MenuCategoryEntityDaoImpl. A different owner or item type throws
         // ClassCastException here, before any column is bound.
         val dao: MenuCategoryEntityDaoImpl = owner as MenuCategoryEntityDaoImpl
         val stringListConverter: StringListConverter = dao.stringListConverter
         // id and applicationId are bound with no null branch, so these properties are treated as
         // always present.
         statement.bindText(1, entity.id)
         statement.bindText(2, entity.applicationId)
         val name: TranslatedEntity? = entity.name
         // A null name skips the converter and binds NULL. A converter that itself returns null
         // also ends in NULL.
         val nameValue: String? = if (name == null) null else dao.translatedConverter.fromTranslated(name)
         if (nameValue == null) {
            statement.bindNull(3)
         } else {
            statement.bindText(3, nameValue)
         }
         val image: String? = entity.image
         if (image == null) {
            statement.bindNull(4)
         } else {
            statement.bindText(4, image)
         }
         val displayOrder: Int? = entity.displayOrder
         if (displayOrder == null) {
            statement.bindNull(5)
         } else {
            // The Int is widened because bindLong takes a Long; for example, displayOrder 3 binds
            // as 3L.
            statement.bindLong(5, displayOrder.toLong())
         }
         val enabled: Int? = entity.enabled
         if (enabled == null) {
            statement.bindNull(6)
         } else {
            statement.bindLong(6, enabled.toLong())
         }
         val excludedLocations = entity.excludedLocations
         // Each list is stored as one text column produced by the DAO's StringListConverter.
         val excludedLocationsValue: String? =
            if (excludedLocations == null) null else stringListConverter.fromStringList(excludedLocations)
         if (excludedLocationsValue == null) {
            statement.bindNull(7)
         } else {
            statement.bindText(7, excludedLocationsValue)
         }
         val excludedApps = entity.excludedApps
         val excludedAppsValue: String? =
            if (excludedApps == null) null else stringListConverter.fromStringList(excludedApps)
         if (excludedAppsValue == null) {
            statement.bindNull(8)
         } else {
            statement.bindText(8, excludedAppsValue)
         }
         val customFields = entity.customFields
         // Custom fields come through the owner's customFieldsConverter, the one converter this
         // branch reads directly from dao.
         val customFieldsValue: String? =
            if (customFields == null) null else dao.customFieldsConverter.fromCustomFieldsMap(customFields)
         if (customFieldsValue == null) {
            statement.bindNull(9)
         } else {
            statement.bindText(9, customFieldsValue)
         }
      }
      else -> {
         val entity: MenuItemEntity = item as MenuItemEntity
         // The item branch needs a MenuItemDaoImpl2 owner, which must expose translatedConverter,
         // stringListConverter, locationPriceListConverter and customFieldsMapConverter.
         val dao: MenuItemDaoImpl2 = owner as MenuItemDaoImpl2
         val translatedConverter: TranslatedEntityConverter = dao.translatedConverter
         val stringListConverter: StringListConverter = dao.stringListConverter
         statement.bindText(1, entity.id)
         statement.bindText(2, entity.applicationId)
         // menuCategoryId, like id and applicationId, is bound with no null branch.
         statement.bindText(3, entity.menuCategoryId)
         val name: TranslatedEntity? = entity.name
         val nameValue: String? = if (name == null) null else translatedConverter.fromTranslated(name)
         if (nameValue == null) {
            statement.bindNull(4)
         } else {
            statement.bindText(4, nameValue)
         }
         val description: TranslatedEntity? = entity.description
         // The description uses the same translated converter as the name, with the same null
         // rule.
         val descriptionValue: String? =
            if (description == null) null else translatedConverter.fromTranslated(description)
         if (descriptionValue == null) {
            statement.bindNull(5)
         } else {
            statement.bindText(5, descriptionValue)
         }
         val image: String? = entity.image
         if (image == null) {
            statement.bindNull(6)
         } else {
            statement.bindText(6, image)
         }
         val price: Double? = entity.price
         if (price == null) {
            statement.bindNull(7)
         } else {
            // The price is bound as a double, which keeps the entity's floating-point value
            // unchanged.
            statement.bindDouble(7, price)
         }
         val prices = entity.prices
         // Per-location prices become one text column through the owner's
         // locationPriceListConverter.
         val pricesValue: String? =
            if (prices == null) null else dao.locationPriceListConverter.fromLocationPriceList(prices)
         if (pricesValue == null) {
            statement.bindNull(8)
         } else {
            statement.bindText(8, pricesValue)
         }
         val displayOrder: Int? = entity.displayOrder
         if (displayOrder == null) {
            statement.bindNull(9)
         } else {
            statement.bindLong(9, displayOrder.toLong())
         }
         // These two flags are non-null Booleans, so they always bind 1 or 0 and never NULL; for
         // example, isCombo true binds 1L.
         statement.bindLong(10, if (entity.mustBeCustomized) 1L else 0L)
         statement.bindLong(11, if (entity.isCombo) 1L else 0L)
         val enabled: Int? = entity.enabled
         if (enabled == null) {
            statement.bindNull(12)
         } else {
            statement.bindLong(12, enabled.toLong())
         }
         // The disable flags are nullable Ints rather than Booleans, so NULL stays distinct from
         // 0.
         val disableForPickup: Int? = entity.disableForPickup
         if (disableForPickup == null) {
            statement.bindNull(13)
         } else {
            statement.bindLong(13, disableForPickup.toLong())
         }
         val disableForDelivery: Int? = entity.disableForDelivery
         if (disableForDelivery == null) {
            statement.bindNull(14)
         } else {
            statement.bindLong(14, disableForDelivery.toLong())
         }
         val excludedLocations = entity.excludedLocations
         val excludedLocationsValue: String? =
            if (excludedLocations == null) null else stringListConverter.fromStringList(excludedLocations)
         if (excludedLocationsValue == null) {
            statement.bindNull(15)
         } else {
            statement.bindText(15, excludedLocationsValue)
         }
         val outOfStockLocations = entity.outOfStockLocations
         val outOfStockLocationsValue: String? =
            if (outOfStockLocations == null) null else stringListConverter.fromStringList(outOfStockLocations)
         if (outOfStockLocationsValue == null) {
            statement.bindNull(16)
         } else {
            statement.bindText(16, outOfStockLocationsValue)
         }
         val excludedApps = entity.excludedApps
         val excludedAppsValue: String? =
            if (excludedApps == null) null else stringListConverter.fromStringList(excludedApps)
         if (excludedAppsValue == null) {
            statement.bindNull(17)
         } else {
            statement.bindText(17, excludedAppsValue)
         }
         // calories is stored as text, while calorieCount has its own integer column.
         val calories: String? = entity.calories
         if (calories == null) {
            statement.bindNull(18)
         } else {
            statement.bindText(18, calories)
         }
         val calorieCount: Int? = entity.calorieCount
         if (calorieCount == null) {
            statement.bindNull(19)
         } else {
            statement.bindLong(19, calorieCount.toLong())
         }
         val customFields = entity.customFields
         val customFieldsValue: String? =
            if (customFields == null) null else dao.customFieldsMapConverter.fromCustomFieldsMap(customFields)
         if (customFieldsValue == null) {
            statement.bindNull(20)
         } else {
            statement.bindText(20, customFieldsValue)
         }
      }
   }
}

/**
 * Returns the SQL for the table that adapterType selects. The item statement lists twenty columns
 * that line up with bind indexes 1 to 20.
 */
public override fun createQuery(): String {
   return when (adapterType) {
      // Nine columns and nine placeholders, in the same order as the category branch of bind(). On
      // a uniqueness conflict the existing row is replaced rather than the insert failing.
      0 -> "INSERT OR REPLACE INTO `menu_categories_entity` (`id`,`application_id`,`name`,`image_uri`,`display_order`,`enabled`,`excluded_locations`,`excluded_apps`,`custom_fields`) VALUES (?,?,?,?,?,?,?,?,?)"
      else -> "INSERT OR REPLACE INTO `menu_items_entity` (`id`,`application_id`,`menu_category_id`,`name`,`description`,`image_uri`,`price`,`prices`,`display_order`,`must_be_customized`,`is_combo`,`enabled`,`disable_for_pickup`,`disable_for_delivery`,`excluded_locations`,`out_of_stock_locations`,`excluded_apps`,`calories`,`calorie_count`,`custom_fields`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
   }
}
}

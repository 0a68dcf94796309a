/*
 * Holds one menu item as Gson reads and writes it, with @SerializedName mapping the kebab-case
 * JSON keys onto its fields. It also converts the item into the SDK's MenuItem. Extension
 * functions in the companion do the conversion, either for one item or for a whole list.
 */
package com.zenmefen.database.entities

import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.objects.LocationPrice
import com.ixravel.solosdk.api.models.objects.MenuItem

data class MenuItemEntity(
    var id: String = "",
    var applicationId: String = "",
    var menuCategoryId: String = "",
    @SerializedName("name") var name: TranslatedEntity? = null,
    @SerializedName("description") var description: TranslatedEntity? = null,
    @SerializedName("image-uri") var image: String? = "",
    @SerializedName("price") var price: Double? = 0.0,
    @SerializedName("prices") var prices: List<LocationPrice>? = emptyList(),
    @SerializedName("display-order") var displayOrder: Int? = 0,
    @SerializedName("must-be-customized") var mustBeCustomized: Boolean = false,
    @SerializedName("is-combo") var isCombo: Boolean = false,
    @SerializedName("enabled") var enabled: Int? = 0,
    @SerializedName("disable-for-pickup") var disableForPickup: Int? = 0,
    @SerializedName("disable-for-delivery") var disableForDelivery: Int? = 0,
    @SerializedName("excluded-locations") var excludedLocations: List<String>? = emptyList(),
    @SerializedName("out-of-stock-locations") var outOfStockLocations: List<String>? = emptyList(),
    @SerializedName("excluded-apps") var excludedApps: List<String>? = emptyList(),
    @SerializedName("calories") var calories: String? = "",
    @SerializedName("calorie-count") var calorieCount: Int? = 0,
    @SerializedName("custom-fields") var customFields: Map<String, Any>? = null
){
    companion object {
        @JvmStatic
        fun MenuItemEntity.toDomain(): MenuItem {
            val obj = MenuItem()
            obj.id = id
            // Only name is null-checked here, so a null name leaves obj.name null.
            obj.name = name?.toDomain()
            obj.description = description.toDomain()
            obj.image = image
            obj.price = price ?: 0.0
            obj.prices = prices
            obj.setDisplayOrder(displayOrder ?: 0)
            obj.setMustBeCustomized(mustBeCustomized)
            obj.isCombo = isCombo
            obj.enabled = enabled ?: 0
            obj.disableForPickup = disableForPickup ?: 0
            obj.disableForDelivery = disableForDelivery ?: 0
            obj.excludedLocations = excludedLocations
            obj.outOfStockLocations = outOfStockLocations
            obj.excludedApps = excludedApps
            obj.calories = calories
            obj.calorieCount = calorieCount ?: 0
            obj.customFieldsMap = customFields
            return obj
        }

        @JvmStatic
        fun List<MenuItemEntity>.toDomain(): List<MenuItem> {
            // Keeps the order of the elements, and an empty list gives an empty list.
            return map { it.toDomain() }
        }
    }
}

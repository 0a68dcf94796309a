/*
 * Gson-mapped modifier group holding selection limits, defaults, exclusions and its related items
 * and locations. Several properties derive their value on each read: id sets are filled from
 * relationships, the item list comes back sorted by display order, and default modifiers come back
 * as a copied set.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ModifierGroup : Serializable {

    @SerializedName("id")
    var id: String = ""

    @SerializedName("code")
    var code: String = ""

    @SerializedName("min")
    var min: Int = 0

    @SerializedName("max")
    var max: Int = 0

    @SerializedName("display-order")
    var displayOrder: Int = 0

    @SerializedName("exclude-modifiers")
    var excludeModifiers: ArrayList<Int> = ArrayList()
        get() {
            // Gson can write null into the field despite the non-null type, so the getter hands
            // back a new empty list; items added to that list are not kept.
            return field ?: ArrayList()
        }

    @SerializedName("excluded-locations")
    var excludedLocations: List<Int> = ArrayList()

    @SerializedName("default-modifiers")
    private var defaultModifiers: ArrayList<String> = ArrayList()

    @SerializedName("free-modifiers-count")
    var freeModifiersCount: Int = 0

    @SerializedName("modifiers")
    var modifiers: ArrayList<ModifierItem> = ArrayList()

    @SerializedName("modifier-group-type")
    var type: ModifierGroupType = ModifierGroupType.OPTIONS

    @SerializedName("attributes")
    var attributes: ModifierGroupAttributes = ModifierGroupAttributes()

    @SerializedName("relationships")
    var relationships: Relationships = Relationships()

    fun getDefaultModifiers(): Set<String> {
        if(defaultModifiers != null) {
            // Returns a copy, so changing the set leaves the stored list alone; duplicate ids
            // collapse to one.
            return HashSet(defaultModifiers)
        }
        return HashSet()
    }

    fun setDefaultModifiers(defaultModifiers: ArrayList<String>) {
        this.defaultModifiers = defaultModifiers
    }

    /**
     * Returns a set only containing the modifier item IDs related to this modifier group
     *
     * @return set of modifier item ids
     */
    var modifierItemsIds: MutableSet<String> = HashSet()
        get() {
            // Adds the related item ids into the stored set without clearing it, so ids from
            // earlier reads stay in it; being a set, repeat reads add no duplicates.
            for (d in relationships.modifiers.modifierItems) field.add(d.id)
            return field
        }

    /**
     * Each read returns a new sorted list and leaves the stored order unchanged; items with
     * display orders 3, 1, 2 come back as 1, 2, 3.
     */
    var modifierItems: List<ModifierItem> = ArrayList()
        get() {
            // sorted by ascending display order
            return field.sortedWith { item1: ModifierItem, item2: ModifierItem ->
                item1.attributes.displayOrder - item2.attributes.displayOrder
            }
        }

    /**
     * @return the set of location ids related to this modifier group
     */
    var locationIds: MutableSet<String> = HashSet()
        get() {
            // Clearing first makes the set match the current store relationships on every read.
            field.clear()
            for (d in relationships.locations.stores) field.add(d.id)
            return field
        }

    /**
     * @return the visibility config for this modifier group
     */
    @SerializedName("visibility-config")
    var visibilityConfig: VisibilityConfig = VisibilityConfig()

    /**
     * Gives Java callers the getter name isHasSelectedModifierItems.
     */
    @get:JvmName("isHasSelectedModifierItems")
    var hasSelectedModifierItems:Boolean = false

    companion object {
        /** Modifier items in ascending display order, as [modifierItems] sorts them. */
        @JvmStatic
        fun compareByDisplayOrder(item1: ModifierItem, item2: ModifierItem): Int =
            item1.attributes.displayOrder - item2.attributes.displayOrder
    }
}

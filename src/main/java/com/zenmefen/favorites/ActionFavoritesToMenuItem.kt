/*
 * Describes the navigation from the favorites list to the menu item screen, where only the menu
 * item id varies. The argument bundle, hashCode and toString all use the same fixed values:
 * favorite is true, both positions are -1, the category is empty and every other flag is false.
 * Because equals compares only menuItemId, two actions for the same item are interchangeable.
 */
package com.zenmefen.favorites

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.zenmefen.R

class ActionFavoritesToMenuItem(val menuItemId: String) :
    NavDirections {

    override val actionId: Int
        get() = R.id.action_favoritesToMenuItem

    /**
     * A new Bundle is built on each read; menu_item_id is the only entry that changes between
     * instances.
     */
    override val arguments: Bundle
        get() = bundleOf(
            "menu_item_id" to menuItemId,
            "is_promo" to false,
            "cart_menu_item_position" to -1,
            "is_favorite" to true,
            "is_edit" to false,
            "isFromOrderType" to false,
            "is_upsell" to false,
            "is_frequently_bought_item" to false,
            "frequently_bought_item_position" to -1,
            "is_sold_out" to false,
            "menu_category_id" to ""
        )

    // Values hashed in the same order as they are listed in toString()
    override fun hashCode(): Int {
        // The constant terms add the same amount for every instance, so the hash depends on
        // menuItemId alone and stays consistent with equals.
        var result = menuItemId.hashCode()
        result = (31 * result + "".hashCode())
        result = (31 * result + (-1).hashCode())
        result = (31 * result + false.hashCode())
        result = (31 * result + false.hashCode())
        result = (31 * result + true.hashCode())
        result = (31 * result + false.hashCode())
        result = (31 * result + false.hashCode())
        result = (31 * result + false.hashCode())
        result = (31 * result + (-1).hashCode())
        result = (31 * result + false.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionFavoritesToMenuItem) return false

        // Only the id is compared, because every other argument is a constant.
        return menuItemId == other.menuItemId
    }


    override fun toString(): String {
        return (("ActionFavoritesToMenuItem(" +
                "menuItemId=" + menuItemId + ", " +
                "menuCategoryId=" + "" + ", " +
                "cartMenuItemPosition=" + -1 + ", " +
                "isPromo=" + false + ", " +
                "isEdit=" + false + ", " +
                "isFavorite=" + true + ", " +
                "isFromOrderType=" + false + ", " +
                "isUpsell=" + false + ", " +
                "isFrequentlyBoughtItem=" + false + ", " +
                "frequentlyBoughtItemPosition=" + -1 + ", " +
                "isSoldOut=" + false +
                ")"))
    }
}

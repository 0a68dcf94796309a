/*
 * Builds the navigation step from the order-type screen to a menu item screen. Only the item id
 * varies; every other argument is a constant, so the bundle, equality, hash and text form all
 * agree on the same fixed values.
 */
package app.ordertype

import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.core.os.bundleOf

class ActionOrderTypeToMenuItem(
    val menuItemId: String
) : NavDirections {

    override val actionId: Int
        get() = 2131361917

    override val arguments: Bundle
        get() {
            // The category id is an empty string and both position fields are -1. With the fixed
            // flags, menu_item_id is the only entry that differs between instances.
            val result = bundleOf("menu_category_id" to "")
            result.putString("menu_item_id",this.menuItemId)
            result.putInt("cart_menu_item_position", -1)
            result.putBoolean("is_promo", false)
            result.putBoolean("is_edit", false)
            result.putBoolean("is_favorite", true)
            result.putBoolean("isFromOrderType", true)
            result.putBoolean("is_upsell", false)
            result.putBoolean("is_frequently_bought_item", false)
            result.putInt("frequently_bought_item_position", -1)
            result.putBoolean("is_sold_out", false)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionOrderTypeToMenuItem) return false
        // Comparing only menuItemId is enough, because every other argument is a constant.
        return menuItemId == other.menuItemId
    }

    override fun hashCode(): Int {
        // Mixes in the constant argument values in bundle order, multiplying by 31 at each step.
        // Since those values never change, two instances with equal ids always hash alike, as
        // equals requires.
        var result = menuItemId.hashCode()
        result = result * 31 + "".hashCode()
        result = result * 31 + -1
        result = result * 31 + false.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + true.hashCode()
        result = result * 31 + true.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + -1
        result = result * 31 + false.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionOrderTypeToMenuItem(menuItemId=$menuItemId, menuCategoryId=, cartMenuItemPosition=-1, isPromo=false, isEdit=false, isFavorite=true, isFromOrderType=true, isUpsell=false, isFrequentlyBoughtItem=false, frequentlyBoughtItemPosition=-1, isSoldOut=false)"
}

/*
 * Describes a navigation action from the cart to a menu item screen, passing a Bundle of arguments
 * to the destination. The caller supplies the item id, the optional category and the promo, edit
 * and upsell flags. Six private fields are fixed, so every instance sends -1 for both positions
 * and false for the remaining flags. hashCode and toString include those fixed values. The
 * generated equals still compares only the five constructor properties.
 */
package app.cart.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenmefen.R

data class ActionCartToMenuItem(
        val menuItemId: String,
        val menuCategoryId: String?,
        val isPromo: Boolean,
        val isEdit: Boolean,
        val isUpsell: Boolean) : NavDirections {
    /**
     * These fixed fields are not constructor parameters, so the generated equals, copy and
     * componentN functions ignore them, and no caller can change them.
     */
    private val cartMenuItemPosition: Int = -1

    private val isFavorite: Boolean = false

    private val isFromOrderType: Boolean = false

    private val isFrequentlyBoughtItem: Boolean = false

    private val frequentlyBoughtItemPosition: Int = -1

    private val isSoldOut: Boolean = false

    /**
     * The same action id is returned whatever the flags are.
     */
    override val actionId: Int get() = R.id.action_cart_to_menu_item

    override val arguments: Bundle get() {
        // A new Bundle is built on every read of arguments, so changes made to one returned Bundle
        // never reach later reads.
        val result = Bundle()
        // menuCategoryId may be null, and putString then stores null under the key.
        result.putString("menu_category_id", this.menuCategoryId)
        result.putString("menu_item_id", this.menuItemId)
        result.putInt("cart_menu_item_position", this.cartMenuItemPosition)
        result.putBoolean("is_promo", this.isPromo)
        result.putBoolean("is_edit", this.isEdit)
        result.putBoolean("is_favorite", this.isFavorite)
        // This key is camelCase while the others are snake_case, so the destination must read it
        // under exactly this spelling.
        result.putBoolean("isFromOrderType", this.isFromOrderType)
        result.putBoolean("is_upsell", this.isUpsell)
        result.putBoolean("is_frequently_bought_item", this.isFrequentlyBoughtItem)
        result.putInt("frequently_bought_item_position", this.frequentlyBoughtItemPosition)
        result.putBoolean("is_sold_out", this.isSoldOut)
        return result
    }

    // Hash covers every navigation argument, the fixed ones included
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next hash. Booleans hash to 1231 for true and
        // 1237 for false, and Ints hash to themselves, so each fixed position adds -1 at its step.
        var result = menuItemId.hashCode()
        result = 31 * result + (menuCategoryId?.hashCode() ?: 0)
        result = 31 * result + cartMenuItemPosition.hashCode()
        result = 31 * result + isPromo.hashCode()
        result = 31 * result + isEdit.hashCode()
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + isFromOrderType.hashCode()
        result = 31 * result + isUpsell.hashCode()
        result = 31 * result + isFrequentlyBoughtItem.hashCode()
        result = 31 * result + frequentlyBoughtItemPosition.hashCode()
        result = 31 * result + isSoldOut.hashCode()
        return result
    }

    /**
     * The fixed private values are printed as well, so log output shows every argument the Bundle
     * carries.
     */
    override fun toString(): String =
            "ActionCartToMenuItem(menuItemId=$menuItemId, menuCategoryId=$menuCategoryId, " +
                    "cartMenuItemPosition=$cartMenuItemPosition, isPromo=$isPromo, isEdit=$isEdit, " +
                    "isFavorite=$isFavorite, isFromOrderType=$isFromOrderType, isUpsell=$isUpsell, " +
                    "isFrequentlyBoughtItem=$isFrequentlyBoughtItem, " +
                    "frequentlyBoughtItemPosition=$frequentlyBoughtItemPosition, isSoldOut=$isSoldOut)"
}

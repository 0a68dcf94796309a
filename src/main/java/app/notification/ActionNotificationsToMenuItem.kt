/*
 * Navigation action from the notifications screen to a menu item, carrying two caller-supplied ids
 * plus a fixed set of default arguments. The bundle, hashCode and toString each repeat the same
 * constant defaults, so changing or adding one means updating all three.
 */
package app.notification

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenmefen.R

data class ActionNotificationsToMenuItem(
    val menuItemId: String, val menuCategoryId: String?
) : NavDirections {

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("menu_category_id", this@ActionNotificationsToMenuItem.menuCategoryId)
            putString("menu_item_id", this@ActionNotificationsToMenuItem.menuItemId)
            putInt("cart_menu_item_position", -1)
            putBoolean("is_promo", false)
            putBoolean("is_edit", false)
            putBoolean("is_favorite", false)
            putBoolean("isFromOrderType", false)
            putBoolean("is_upsell", false)
            putBoolean("is_frequently_bought_item", false)
            putInt("frequently_bought_item_position", -1)
            putBoolean("is_sold_out", false)
        }

    override val actionId: Int
        get() {
            return R.id.action_notifications_to_menu_item
        }

    // The fixed default arguments take part in the hash as well.
    override fun hashCode(): Int {
        // Standard 31-multiplier fold: start from menuItemId, then fold in the nullable category
        // (null adds 0) and each constant default in bundle order.
        var result = menuItemId.hashCode()
        result = result * 31 + (menuCategoryId?.hashCode() ?: 0)
        result = result * 31 + Integer.hashCode(-1)
        result = result * 31 + java.lang.Boolean.hashCode(false)
        result = result * 31 + java.lang.Boolean.hashCode(false)
        result = result * 31 + java.lang.Boolean.hashCode(false)
        result = result * 31 + java.lang.Boolean.hashCode(false)
        result = result * 31 + java.lang.Boolean.hashCode(false)
        result = result * 31 + java.lang.Boolean.hashCode(false)
        result = result * 31 + Integer.hashCode(-1)
        result = result * 31 + java.lang.Boolean.hashCode(false)
        return result
    }

    override fun toString(): String {
        return "ActionNotificationsToMenuItem(menuItemId=$menuItemId, menuCategoryId=$menuCategoryId" +
            ", cartMenuItemPosition=-1, isPromo=false, isEdit=false, isFavorite=false, isFromOrderType=false, isUpsell=false, isFrequentlyBoughtItem=false, frequentlyBoughtItemPosition=-1, isSoldOut=false)"
    }
}

package app.menu.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the menu item screen, under the keys the navigation actions write
 * (ActionCartToMenuItem). A missing key reads as its default: no item, no category, no position.
 */
data class MenuItemViewModel(
    val itemId: String,
    val categoryId: String?,
    val itemIndex: Int,
    val isCoupon: Boolean,
    val inCart: Boolean,
    val upsell: Boolean,
    val frequentlyBought: Boolean,
    val disabled: Boolean,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MenuItemViewModel {
            bundle.classLoader = MenuItemViewModel::class.java.classLoader
            return MenuItemViewModel(
                bundle.getString("menu_item_id") ?: "",
                bundle.getString("menu_category_id"),
                bundle.getInt("cart_menu_item_position", -1),
                bundle.getBoolean("is_promo", false),
                bundle.getBoolean("is_edit", false),
                bundle.getBoolean("is_upsell", false),
                bundle.getBoolean("is_frequently_bought_item", false),
                bundle.getBoolean("is_sold_out", false),
            )
        }
    }
}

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
    /** is_favorite: the item comes from favourites or the order type screen and goes to the cart as a favourite. */
    val addOption: Boolean = false,
    /** isFromOrderType: opened from the order type screen, which is told when the item went into the cart. */
    val reportAddedToCart: Boolean = false,
) : NavArgs {

    /** is_edit: the screen edits an item already in the cart. */
    val isEditMode: Boolean get() = inCart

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
                bundle.getBoolean("is_favorite", false),
                bundle.getBoolean("isFromOrderType", false),
            )
        }
    }
}

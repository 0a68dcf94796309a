package filters

import com.ixravel.solosdk.api.models.objects.MenuItem

/**
 * Which menu items open their details screen instead of going straight to the cart: the ones that must be
 * customized and combos (the rule ResponseDispatcher, AddToCartCallback and the favourites flow apply to the
 * same choice). The upsell row and the menu list ask it.
 */
object MenuItemFilter {
    @JvmStatic
    fun needsCustomization(item: MenuItem): Boolean = item.isMustBeCustomized || item.isCombo()
}

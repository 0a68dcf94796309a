/*
 * Wraps a menu item together with its category as a MenuAdapter item row, view type 1.
 */
package menu.adapter

import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem

data class MenuItemAdapterItem(val menuCategory: MenuCategory, val menuItem: MenuItem):MenuAdapterItem() {
    override fun getViewType(): Int {
        return 1
    }
}

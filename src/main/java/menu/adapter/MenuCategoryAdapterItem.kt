/*
 * Wraps a menu category as a MenuAdapter header row, view type 0.
 */
package menu.adapter

import com.ixravel.solosdk.api.models.objects.MenuCategory

data class MenuCategoryAdapterItem(val menuCategory: MenuCategory) : MenuAdapterItem() {
    override fun getViewType(): Int {
        return 0
    }
}

package homemenu

import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem

/**
 * What the new home page does with a category or menu item picked from its rows: select it, show a
 * favourite, open its details, and track it.
 */
interface MenuItemActions {
    fun selectCategory(menuCategoryId: String)
    fun selectItem(menuItemId: String)
    fun showFavoriteItem(menuCategory: MenuCategory, menuItem: MenuItem)
    fun onItemSelected(menuCategory: MenuCategory?, menuItem: MenuItem?)
    fun openItemDetails(menuCategory: MenuCategory?, menuItem: MenuItem?)
    fun trackMenuItem(menuItem: MenuItem)
}

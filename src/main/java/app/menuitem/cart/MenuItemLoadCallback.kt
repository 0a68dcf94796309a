/*
 * Applies a loaded menu item list to the detail view model: it takes the entry at the given
 * position, sets its upsell flag, and publishes it through the view model's live data. When no
 * category is set, it looks one up from the local database. It then records which size is
 * preselected before loading combo components or building plain rows.
 */
package app.menuitem.cart

import app.order2.MenuItemLoader
import app.menu.util.OrderItemUtils
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel
import com.ixravel.solosdk.api.models.objects.MenuCategory

class MenuItemLoadCallback(
    private val position: Int,
    private val upsell: Boolean,
    private val viewModel: MenuItemDetailViewModel,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = value as ArrayList<com.ixravel.solosdk.api.models.objects.MenuItem>

        val menuItem = list[position]
        menuItem.attributes.upsell = upsell
        viewModel.selectedMenuItem = menuItem
        viewModel._categoryLiveData.value = menuItem

        viewModel.comboSelectionEnabled = true

        val application = viewModel.cacheUtilHelper.loadApplication()
        // Falls back to an empty id when no application is cached.
        val applicationId = application?.id ?: ""

        if (viewModel.menuCategory == null) {
            viewModel.launchSilently {
                val db = (viewModel.menuRepository as MenuItemLoader).database
                val menuItemEntity = db.menuItemEntityDao().findById(applicationId, menuItem.id)
                // The category carries only the id stored on the menu item's database row.
                val menuCategory = MenuCategory()
                menuCategory.id = menuItemEntity.menuCategoryId
                viewModel.menuCategory = menuCategory
            }
        }

        if (OrderItemUtils.sizeCount(menuItem) > 0) {
            var i = 0
            // The index of the first selected size becomes selectedComboIndex; sizes [small,
            // large(selected)] give 1. With none selected, the previous index stays.
            for (modifierItem in OrderItemUtils.sizesIterator(menuItem)) {
                if (modifierItem.attributes.isSelected) {
                    viewModel.selectedComboIndex = i
                    break
                }
                i++
            }
        }

        viewModel.selectedItemIndex = viewModel.selectedComboIndex
        viewModel._categoryLiveData.value = menuItem
        viewModel._quantityLiveData.value = menuItem.attributes.quantity
        viewModel._ingredientsLiveData.value = menuItem.sizes.modifierItems

        if (menuItem.attributes.notes.isNotEmpty()) {
            viewModel.calorieText.set(menuItem.attributes.notes)
        }

        // Combos that have components load them separately, while all other items get rows built
        // directly; free modifier state is updated either way.
        if (menuItem.isCombo && menuItem.combo.isNotEmpty()) {
            viewModel.loadComboComponents()
        } else {
            viewModel.buildItemRows(menuItem)
        }
        viewModel.updateFreeModifierState(menuItem)
    }
}

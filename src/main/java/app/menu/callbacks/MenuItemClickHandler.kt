package app.menu.callbacks

import actions.MenuItemSelectAction
import tasks.FragmentTask
import filters.MenuItemFilter
import com.zenmefen.menu.view.MenuFragment
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem

/**
 * Two-argument menu callback; [kind] selects which of the fragment's callbacks this instance implements.
 */
class MenuItemClickHandler(
    @JvmField val fragment: MenuFragment,
    @JvmField val kind: Int
) : (Any?, Any?) -> Unit {
    /**
     * Each cast below throws ClassCastException if the caller passes arguments of other types for
     * this kind.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (this.kind) {
            0 -> {
                // (position, category): handled on the UI thread
                val reachedHalf = first as Int
                val category = second as MenuCategory
                val catId = category.id
                // If the fragment has no activity, nothing is posted and the event is dropped.
                fragment.activity?.runOnUiThread(
                    FragmentTask(fragment, reachedHalf, catId, 2)
                )
            }
            1 -> {
                // (category, item): open the item details
                val category = first as MenuCategory
                val item = second as MenuItem
                val catId = category.id
                val itemId = item.id
                fragment.navigateToItemDetail(catId, itemId, item)
            }
            else -> {
                // (category, item): items that need details open them, the rest go to the view model
                val category = first as MenuCategory
                val item = second as MenuItem
                // Only items that MenuItemFilter.needsCustomization accepts open the details screen.
                // Every other item is selected directly, with a loading state, without leaving the
                // menu.
                val isFiltered = MenuItemFilter.needsCustomization(item)
                if (isFiltered) {
                    val catId = category.id
                    val itemId = item.id
                    fragment.navigateToItemDetail(catId, itemId, item)
                } else {
                    val vm = fragment.getViewModel()
                    vm.launchWithLoading(
                        MenuItemSelectAction(vm, item, category, null, 1)
                    )
                }
            }
        }
    }
}

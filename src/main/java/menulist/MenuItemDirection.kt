package menulist

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * A navigation action to a menu item's detail: from the menu home page (app.dispatch3.TaskRunnable kind 26, which
 * NewMenuHomePageFragment.showAlert(categoryId, menuItemId) posts; action 2131361894) and from the popular-items page
 * (TaskRunnable kinds 27/28, PopularNowFragment; action 2131361928). The action id is the one TaskRunnable checks on the
 * current destination; the bundle keys are those MenuItemDetailFragment reads (menuitem.ArgumentSupplier).
 */
class MenuItemDirection(
    val menuCategoryId: String?,
    val menuItemId: String?,
    override val actionId: Int = 2131361894
) : NavDirections {

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("menu_category_id", menuCategoryId)
            bundle.putString("menu_item_id", menuItemId)
            return bundle
        }
}

package menulist

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The menu home page's navigation action to a menu item's detail (app.dispatch3.TaskRunnable kind 26, which
 * NewMenuHomePageFragment.showAlert(categoryId, menuItemId) posts). The action id is the one TaskRunnable checks on the
 * current destination; the bundle keys are those MenuItemDetailFragment reads (menuitem.ArgumentSupplier).
 */
class MenuItemDirection(val menuCategoryId: String?, val menuItemId: String?) : NavDirections {
    override val actionId: Int = 2131361894

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("menu_category_id", menuCategoryId)
            bundle.putString("menu_item_id", menuItemId)
            return bundle
        }
}

/*
 * Fetches a menu item through the view model's repository, used as a MenuItemLoader, and hands the
 * result to an OrderSubmitter built from the same arguments.
 */
package app.menuitem.cart

import app.cart.OrderSubmitter
import app.order2.MenuItemLoader
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel

suspend fun loadMenuItemNotes(viewModel: MenuItemDetailViewModel, additionalParam: String, fromSource: Boolean) {
    (viewModel.menuRepository as MenuItemLoader).fetchMenuItem(
        additionalParam,
        { OrderSubmitter(fromSource, viewModel, additionalParam).invoke(it) }
    )
}

/*
 * Applies a freshly loaded list of menu items to the presenter, depending on the mode given at
 * construction. Mode 0 stores the list, rebuilds the per-position notes map when item notes are
 * enabled, then launches refreshCart. Any other mode takes the session's cart items, shows them
 * and clears the view's cart.
 */
package app.cart

import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.MenuItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import payment.ui.refreshCart

class CartLoadFunction(private val viewModel: CartPresenter, private val mode: Int) : Function1<ArrayList<MenuItem>, Unit> {

    override fun invoke(menuItems: ArrayList<MenuItem>) {
        when (mode) {
            0 -> {
                viewModel.cartItems = menuItems
                val campaignNotes = viewModel.campaignMap
                if (SessionStore.getInstance().concept.isCartItemsNotesEnabled) {
                    campaignNotes.clear()
                    // Keys are list positions, so clearing first drops entries left over from a
                    // longer earlier cart.
                    for (item in viewModel.cartItems.indices) {
                        campaignNotes.put(item, viewModel.cartItems.get(item).attributes.notes)
                    }
                }
                GlobalScope.launch(viewModel.coroutineScope.lazyContext.value) {
                    refreshCart(viewModel)
                }
            }
            else -> {
                viewModel.cartItems = SessionStore.getInstance().cartMenuItems
                viewModel.view.showItems(viewModel.cartItems, true, true)
                viewModel.view.clearCart()
            }
        }
    }

}

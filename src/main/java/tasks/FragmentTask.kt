package tasks

import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.CartPresenter
import app.dispatch6.DispatchFunction
import com.zenmefen.cart.views.CartFragment
import com.zenmefen.menu.view.MenuFragment

/**
 * Screen updates posted to a fragment's UI thread; [kind] picks what [first] and [second] are:
 * 2 the menu screen's category (its index in the category strip, its id), as a category tap (MenuItemClickHandler 0)
 *   and the first fill of the items list with a category to show (MenuResultHandler 3) post it: the category is
 *   selected in the strip (MenuFragment.selectCategory) and the items list is scrolled to that category's header
 *   row (the row before the category's first item).
 * 10 the cart screen's coupon (its code, its campaign id), as CartFragment.applyCoupon posts it: the code goes through
 *   the same path as a code typed in the payment summary's coupon field and applied there (CartClickListener 2): the
 *   field shows it, the loading dialog is up and the presenter fetches the cart with it; the answer comes back to the
 *   cart screen (DispatchFunction 3). The campaign id is not used on this path.
 */
class FragmentTask(
    private val fragment: Any,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            2 -> showMenuCategory(fragment as MenuFragment, second as String)
            10 -> applyCoupon(fragment as CartFragment, first as String)
            else -> throw IllegalArgumentException("Unknown FragmentTask kind: $kind")
        }
    }

    private fun showMenuCategory(menu: MenuFragment, categoryId: String) {
        if (!menu.isAdded) return
        menu.selectCategory(categoryId)
        val adapter = menu.getItemsAdapter()
        for (position in 0 until adapter.itemCount) {
            if (adapter.getMenuItemAt(position)?.id == categoryId) {
                val layoutManager = menu.binding.rvMenuCategoriesItems.layoutManager as LinearLayoutManager?
                layoutManager?.scrollToPositionWithOffset(maxOf(position - 1, 0), 0)
                return
            }
        }
    }

    private fun applyCoupon(cart: CartFragment, couponCode: String) {
        cart.binding.paymentSummary.couponInput.setText(couponCode)
        cart.showLoading()
        (cart.cartPresenter as CartPresenter).fetchCart(couponCode, DispatchFunction(cart, 3))
    }
}

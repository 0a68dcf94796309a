/*
 * Handles clicks on the orders screen. Kind 0 navigates back from the fragment. Any other kind
 * flips the presenter's initialized flag, re-sorts its pending items and hands them to the view.
 */
package app.order

import android.view.View
import navigation.NavigationHelper
import app.menu.data.OrderDateComparator
import app.menu.data.OrderTrackingPresenter
import app.menu.data.OrderTrackingView
import com.zenmefen.history.views.OrdersFragment
import java.util.Collections

class OrderClickListener(val fragment: OrdersFragment, val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                NavigationHelper.navigateBack(fragment)
            }
            else -> {
                // Toggles the sort order and re-sorts the shown orders
                val presenter: OrderTrackingPresenter = fragment.ordersPresenter
                // The flag is flipped before sorting, and the new value is the one showOrders
                // receives.
                presenter.initialized = !presenter.initialized
                Collections.sort(presenter.pendingItems, OrderDateComparator(presenter, 0))
                val orderTrackView = presenter.view as OrderTrackingView
                val initialized = presenter.initialized
                presenter.pendingItems.let { orderTrackView.showOrders(it, initialized) }
            }
        }
    }
}

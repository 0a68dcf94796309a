/*
 * Refreshes the order on a swipe-to-refresh, hiding the map overlay first and then fetching the
 * fragment's order again.
 */
package app.order

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenmefen.history.views.OrderFragment

class OrderRefreshListener(val fragment: OrderFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.binding.mapOverlay.visibility = View.GONE
        fragment.ordersPresenter.fetchOrder(fragment.orderId, -1, false, false)
    }

}

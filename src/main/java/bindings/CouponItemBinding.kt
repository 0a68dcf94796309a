package bindings

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * View binding of the orders list screen (OrdersFragment): the empty state with its texts and
 * go-to-menu button, the orders list and card, the sort row and the pull-to-refresh layout.
 */
class CouponItemBinding(
    @JvmField val rootLayout: ConstraintLayout,
    @JvmField val emptyState: LinearLayout,
    @JvmField val emptyTitle: TextView,
    @JvmField val emptyDescription: TextView,
    @JvmField val emptyHint: TextView,
    @JvmField val goToMenuButton: MaterialButton,
    @JvmField val ordersRecycler: RecyclerView,
    @JvmField val ordersCard: MaterialCardView,
    @JvmField val sortLayout: ConstraintLayout,
    @JvmField val sortLabel: TextView,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
) : ViewBinding {
    override fun getRoot(): View = rootLayout
}

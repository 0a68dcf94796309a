package app.loyalty.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.i0_2
import com.zenmefen.loyalty.LoyaltyPointsHistory
import com.zenmefen.notification.views.NotificationsFragment

/**
 * Context must be a LoyaltyPointsHistory when mode is 0 and a NotificationsFragment otherwise, or
 * the cast throws.
 */
class PaginationScrollListener(context: Any, layoutManager: LinearLayoutManager, mode: Int) : RecyclerView.OnScrollListener() {

    private val layoutManager: LinearLayoutManager = layoutManager
    private val context: Any
    private val mode: Int

    init {
        this.context = context
        this.mode = mode
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // mode 0 pages the loyalty points history, any other mode pages the notifications
        when(mode){
            0 ->{
                var loyaltyContext = context as LoyaltyPointsHistory
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can request a page.
                if (dy > 0) {
                    if (!loyaltyContext.isLoading) {
                        if (loyaltyContext.hasMorePages) {
                            // With G() at 20, the load starts once T0() reaches 18.
                            if (layoutManager.T0() >= layoutManager.G() - 2) {
                                // Set before loading, so later scroll events skip the request
                                // until the flag is cleared.
                                loyaltyContext.isLoading = true
                                loyaltyContext.getPresenter().loadPage(loyaltyContext.page)
                            }
                        }
                    }
                }
            }else ->{
                super.onScrolled(recyclerView, dx, dy)
                var notificationContext = context as NotificationsFragment
                if (!notificationContext.isLoading && notificationContext.page <= notificationContext.presenter!!.totalPages) {
                    val lastV = layoutManager.V0(layoutManager.w() - 1, -1, true, false)
                    // Stays -1 when nothing is found; that only passes the check below if G()
                    // returns 0.
                    val lastVisiblePosition: Int = if (lastV == null) -1 else i0_2.L(lastV)

                    if (lastVisiblePosition >= layoutManager!!.G() - 1) {
                        notificationContext.isLoading = true
                        notificationContext.presenter!!.loadPage(notificationContext.page)
                    }
                }
            }
        }

    }
}

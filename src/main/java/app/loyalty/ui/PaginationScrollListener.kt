/*
 * Triggers loading of the next page when the user scrolls near the end of a list. The host is a
 * LoyaltyPointsHistory in mode 0 and a NotificationsFragment in any other mode. The listener reads
 * and sets the host's isLoading flag and passes the host's page to its presenter. The host must
 * clear isLoading when a load finishes, or no further page is ever requested.
 */
package app.loyalty.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmefen.loyalty.LoyaltyPointsHistory
import com.zenmefen.notification.views.NotificationsFragment

/**
 * context is typed Any and cast in each branch, so it must match the mode.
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
                // Only downward scrolls count, and only when nothing is loading and more pages
                // remain.
                if (dy > 0) {
                    if (!loyaltyContext.isLoading) {
                        if (loyaltyContext.hasMorePages) {
                            // With 20 items, the load starts once the last visible position reaches 18.
                            if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 2) {
                                // The flag is set before the request so that later scroll events
                                // do not send the same page again.
                                loyaltyContext.isLoading = true
                                loyaltyContext.loyaltyPresenter.loadTransactions(loyaltyContext.page)
                            }
                        }
                    }
                }
            }else ->{
                super.onScrolled(recyclerView, dx, dy)
                var fragment = context as NotificationsFragment
                // This branch ignores dy, so an upward scroll can trigger a load too. The
                // presenter must be non-null, and the page must not exceed totalPages.
                if (!fragment.isLoading && fragment.page <= fragment.presenter!!.totalPages) {
                    val lastV = layoutManager.findLastCompletelyVisibleItemPosition()
                    // Is -1 (NO_POSITION) when nothing is fully visible; that only passes the check below if
                    // the list is empty.
                    val lastVisiblePosition: Int = lastV

                    // The last item must be fully visible. Example: with 10 items,
                    // lastVisiblePosition must be 9.
                    if (lastVisiblePosition >= layoutManager.itemCount - 1) {
                        fragment.isLoading = true
                        fragment.presenter!!.loadPage(fragment.page)
                    }
                }
            }
        }

    }
}

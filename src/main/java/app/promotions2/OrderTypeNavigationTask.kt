package app.promotions2

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.zenmefen.utils.helper.SessionStore

/**
 * A home campaign picked while no order type is set (HomeUpdateAction 16, after the campaign is kept in
 * SessionStore): the order-type screen opens from home the way the home page's order-type tiles open it
 * (TaskRunner 12), with no order type preselected. Kind 1 is the only kind built.
 */
class OrderTypeNavigationTask(
    private val activity: Activity,
    private val fragment: Fragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        val intent = Intent().apply {
            setClassName(activity, "com.zenmefen.main.NavigationActivity")
            putExtra("navigation", "nav_order_type")
            putExtra("fromHome", true)
            putExtra("fromCart", false)
            putExtra("fromCampaign", false)
            putExtra("isBothType", false)
            putExtra("checkout", false)
            putExtra("storeId", SessionStore.getInstance().selectedStore?.id ?: "")
        }
        activity.startActivity(intent)
    }
}

/*
 * Runs one of three loyalty-screen actions on a LoyaltyActivity, chosen by action. Action 0 and
 * any value other than 0 or 1 refresh loyalty data only when the network is available, and they
 * show loading UI first when SessionStore2 holds no loyalty data. Action 1 shows a translated
 * error alert.
 */
package app.loyalty.ui

import app.api.SoloApi
import app.api2.CustomerService
import app.core2.TypedHolder
import app.feedback.listeners.DialogClickListener
import app.menu.util.OrderItemUtils
import app.solo.RequestHeaders
import com.facebook.shimmer.ShimmerFrameLayout
import com.zenmefen.loyalty.LoyaltyActivity
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import loyalty.CouponBinding
import views.ViewUtils

class LoyaltyActionRunnable(
    private val activity: LoyaltyActivity,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                if (activity.isNetworkAvailable()) {
                    if (SessionStore2.getInstance().loyalty == null) {
                        // Only action 0 also starts the shimmer on the coupon binding's
                        // placeholder.
                        val binding = activity.binding.content as CouponBinding
                        ViewUtils.updateShimmer(binding.shimmerLayout as ShimmerFrameLayout)
                        // A failure to show the dialog is only printed, so the fetch below still
                        // runs.
                        try {
                            activity.showLoadingDialog()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    activity.loyaltyPresenter.fetchLoyalty()
                }
            }

            1 -> {
                // The alert has an empty title, the translated error text and a translated ok
                // button whose listener is built from the activity and 2.
                val body = OrderItemUtils.lookupChecked("an_error_occurred", "getTranslations(...)")
                activity.showAlertDialog(
                    "",
                    body,
                    SessionStore.getInstance().translate("ok"),
                    DialogClickListener(
                        activity,
                        2
                    )
                )
            }

            else -> {
                if (activity.isNetworkAvailable()) {
                    if (SessionStore2.getInstance().loyalty == null) {
                        try {
                            activity.showLoadingDialog()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Besides the same fetch, this branch requests the loyalty account for the
                    // stored userId with JSON headers, and the response goes to a TypedHolder
                    // wrapping the presenter.
                    activity.loyaltyPresenter.fetchLoyalty()
                    val presenter = activity.loyaltyPresenter
                    val deviceId = SessionStore2.getInstance().userId
                    val api = SoloApi.getInstance()
                    val callback = TypedHolder(presenter, 18)
                    api.enqueue(
                        (api.service as CustomerService).getLoyaltyAccount(
                            RequestHeaders.instance.buildJsonHeaders(),
                            deviceId
                        ),
                        callback
                    )
                }
            }

        }

    }
}

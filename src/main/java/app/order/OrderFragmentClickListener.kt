/*
 * Dispatches clicks on the order screen by action code: 0 calls the driver, 1 opens the loyalty
 * iframe and 2 shows a fresh cancel-order dialog. Any other value reloads the order details unless
 * the app is menu-only, and every branch works through the OrderFragment it was built with.
 */
package app.order

import android.content.Intent
import android.view.View
import app.util2.AppUtils
import com.zenmefen.analytics.firebase.FirebaseService
import com.zenmefen.base.BaseActivity
import com.zenmefen.history.views.OrderFragment
import com.zenmefen.loyalty.LoyaltyIFrameActivity
import com.zenmefen.utils.helper.SessionStore

class OrderFragmentClickListener(val fragment: OrderFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {

        when (action) {
            0 -> {
                // The number comes from the phone text currently shown, so an invalid or empty
                // text makes the click do nothing.
                val phoneNumber: String = fragment.binding.tvDriverPhone.text.toString()

                if (AppUtils.isValidPhone(phoneNumber)) {
                    fragment.callDriver(phoneNumber)
                }
            }

            1 -> {
                val activity = fragment.activity
                if (activity != null) {
                    val intent = Intent(activity, LoyaltyIFrameActivity::class.java)
                    intent.putExtra("iframe_name", "order_details")
                    // Started from the fragment, although the activity must still exist to build
                    // the intent.
                    fragment.startActivity(intent)
                }
            }

            2 -> {
                // Any dialog already held is dismissed before the new one replaces it, so only one
                // cancel dialog is open at a time.
                if (fragment.orderActionsHelper != null) {
                    fragment.orderActionsHelper!!.dismiss()
                }
                var cancelOrderDialog = CancelOrderDialog()
                fragment.orderActionsHelper = cancelOrderDialog
                // Showing it through childFragmentManager makes the order fragment the dialog's
                // parent, which is how CancelOrderDialog.onAttach finds its listener when the
                // activity does not provide one.
                cancelOrderDialog.show(fragment.childFragmentManager, null)

            }

            else -> {
                // When the menu-only setting is on, only a notification is shown and no fetch is made;
                // mainLayout must be non-null.
                if (SessionStore.getInstance().application.attributes.menuOnly) {
                    FirebaseService.showNotification(fragment.binding.mainLayout!!.context,
                        SessionStore.getInstance().translateOrDefault(
                            "menu_only_message",
                            "Sorry, ordering is not available at the moment"
                        )
                    )
                } else {
                    if (fragment.activity != null) {
                        val activity = fragment.activity
                        if (activity is BaseActivity) {
                            // The fetch below runs whether or not a loading dialog could be shown.
                            activity.showLoadingDialog()
                        }
                    }
                    fragment.ordersPresenter.fetchOrderDetails()
                }
            }
        }


    }
}

/*
 * Handles the two buttons of CancelOrderDialog. Action 0 dismisses the dialog and asks the server
 * to cancel the presenter's current order, and any other action dismisses it and navigates up from
 * the order screen. Both paths take the order fragment from the dialog's listener and throw an
 * Error when that listener is null.
 */
package app.order

import android.view.View
import app.api.SoloApi
import app.api2.OrderService
import navigation.NavigationHelper
import app.callbacks.PresenterCallback
import app.solo.RequestHeaders
import com.zenmefen.base.BaseActivity
import com.zenmefen.history.views.OrderFragment

class CancelOrderClickListener(val dialog: CancelOrderDialog, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (action) {
            0 -> {
                // The dialog is dismissed before the listener check, so it closes even when the
                // Error below is thrown.
                dialog.dismiss()
                if (dialog.listener != null) {
                    // The listener is cast to OrderFragment, so any other CancelOrderAction here
                    // throws a ClassCastException.
                    val orderFragment = dialog.listener as OrderFragment
                    val activity = orderFragment.activity
                    // The loading dialog appears only on a BaseActivity and only when an order is
                    // loaded, the same condition under which the request below is sent.
                    if (activity is BaseActivity && orderFragment.ordersPresenter.order != null) {
                        activity.showLoadingDialog()
                    }
                    val presenter = orderFragment.ordersPresenter
                    val orderDetails = presenter.order
                    // Without loaded order details no request is sent, and the loading dialog
                    // above is not shown.
                    if (orderDetails != null) {
                        val api = SoloApi.getInstance()
                        val orderId = orderDetails.id
                        val callback = PresenterCallback(presenter, 5)
                        api.enqueue((api.service as OrderService).cancelOrder(RequestHeaders.instance.buildJsonHeaders(), orderId), callback)
                    }
                } else throw Error("onAction should not be null")
            }

            else -> {
                dialog.dismiss()
                if (dialog.listener != null) {
                    var orderFragment = dialog.listener as OrderFragment
                    // Besides closing the dialog, this branch moves up one level from the order
                    // fragment's destination.
                    NavigationHelper.findNavController(orderFragment).navigateUp()
                } else throw Error("onAction should not be null")
            }
        }

    }
}

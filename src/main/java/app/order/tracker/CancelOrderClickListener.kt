/*
 * Handles both buttons of CancelOrderDialog. Mode 0 sends the cancellation, and any other mode
 * only reads the dialog's listener. In mode 0 the request goes out only while the tracker's
 * cancel-order view is visible and the presenter holds an order. The order id and JSON headers go
 * to OrderService.cancelOrder, and a PresenterCallback built from the presenter and 5 receives the
 * reply. In every mode the dialog is dismissed after the click.
 */
package app.order.tracker

import android.view.View
import app.api.SoloApi
import app.api2.OrderService
import app.callbacks.PresenterCallback as OrderRequestCallback
import app.solo.RequestHeaders
import com.zenmefen.base.BaseActivity
import com.zenmefen.order.ordertrackernew.OrderNewTrackerFragment

class CancelOrderClickListener(private val dialog: CancelOrderDialog, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if the listener is any other
                // OrderTrackerContract implementation.
                val fragment = dialog.listener as OrderNewTrackerFragment
                if (fragment.orderTrackerBinding.cancelOrder.cancelOrder.visibility == View.VISIBLE) {

                    fragment.activity?.apply {
                        // This matches the order check before the request below, so the loading
                        // dialog appears only when a request is sent, and only on a BaseActivity.
                        if (this is BaseActivity && fragment.orderTrackingPresenter?.order != null)
                            this.showLoadingDialog()
                    }

                    val presenter = fragment.orderTrackingPresenter
                    if (presenter != null) {
                        val orderDetails = presenter.order
                        if (orderDetails != null) {
                            val api = SoloApi.getInstance()
                            val id = orderDetails.id
                            val callback = OrderRequestCallback(presenter, 5)
                            api.enqueue(
                                (api.service as OrderService).cancelOrder(RequestHeaders.instance.buildJsonHeaders(), id),
                                callback
                            )
                        }
                    }
                }
            }
            else -> {
                // Fails fast if the listener was never set
                dialog.listener
            }
        }
        // Runs for both modes, whether or not a request was enqueued.
        dialog.dismiss()
    }
}

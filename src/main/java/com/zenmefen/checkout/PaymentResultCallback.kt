/*
 * Turns the result of a payment screen into either an order placement or a failure flag on
 * CheckoutActivity. Kind 0 reads a gateway id and status from the result extras, while any other
 * kind reads a single success boolean. A result code other than RESULT_OK always sets
 * paymentFailed.
 */
package com.zenmefen.checkout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.MessageSeverity
import android.app.Activity

class PaymentResultCallback(private val activity: CheckoutActivity, private val kind: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(arg: ActivityResult) {
        val host = activity
        val activityResult = arg
        when (kind) {
            0 -> {
                // Any other result code marks the payment failed.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val intent = activityResult.data
                    // If an OK result lacks either extra, no order is placed and paymentFailed is
                    // left unchanged.
                    if (intent != null && intent.hasExtra("moyasar_id") && intent.hasExtra("moyasar_status")) {
                        // Success needs an id that is neither "failed" nor "cancelled" and a
                        // status that is not "failed", all compared ignoring case.
                        if (!intent.getStringExtra("moyasar_id").equals("failed", true) &&
                            !intent.getStringExtra("moyasar_id").equals("cancelled", true) &&
                            !intent.getStringExtra("moyasar_status").equals("failed", true)
                        ) {
                            host.presenter!!.placeOrder()
                        } else {
                            val moyasarStatus = intent.getStringExtra("moyasar_status")
                            val orderId = intent.getStringExtra("order_id")
                            // Only non-cancelled failures with an order id are logged. This
                            // comparison is case-sensitive, and a non-numeric order id is sent as
                            // null through toIntOrNull.
                            if (orderId != null && moyasarStatus != null && moyasarStatus != "cancelled") {
                                val gatewayName = host.presenter?.getPaymentGatewayName() ?: ""
                                val cause = "Card Payment Failed (Reason: Moyasar $moyasarStatus)"
                                val event = AppHelper.buildLogPayload(MessageSeverity.ERROR)
                                event.addProperty("order-id", orderId.toIntOrNull())
                                event.addProperty("message", gatewayName)
                                event.addProperty("cause", cause)
                                AppHelper.sendLog(event)
                            }
                            // paymentFailed is set whether or not the failure was logged.
                            host.paymentFailed = true
                        }
                    }
                } else {
                    host.paymentFailed = true
                }
            }

            else -> {
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // An OK result without data changes nothing, and a missing success extra
                    // counts as false.
                    activityResult.data?.let { resultData ->
                        if (resultData.getBooleanExtra("success", false)) {
                            host.presenter!!.placeOrder()
                        } else {
                            host.paymentFailed = true
                        }
                    }
                } else {
                    host.paymentFailed = true
                }
            }
        }
    }
}

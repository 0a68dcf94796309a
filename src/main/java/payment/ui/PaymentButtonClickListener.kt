/*
 * Handles the payment screen's buttons, choosing the action by an integer type. The actions are:
 * selecting cash, opening the schedule picker, toggling the loyalty request, or paying. Paying
 * requires either cash or a chosen payment type. A scheduled order has its chosen time parsed and
 * checked by the presenter. An immediate order sends the current UTC time to the payment status
 * request. Either path then logs add-payment-info analytics.
 */
package payment.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.zenmefen.payment.views.PaymentActivity
import com.zenmefen.utils.R
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.PaymentType
import com.facebook.appevents.InternalAppEventsLogger
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.maps.remote.CartHelper

class PaymentButtonClickListener(
    val paymentActivity: PaymentActivity,
    val type: Int,
) :
    View.OnClickListener {
    /**
     * Types 1 and 2 run the same action.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                paymentActivity.selectCashPayment()
            }

            1 -> {
                paymentActivity.openSchedulePicker()
            }

            2 -> {
                paymentActivity.openSchedulePicker()
            }

            // The toggle is ignored while a loyalty transaction exists. Otherwise the payment type
            // is reset to NONE, the request flag is flipped, and the new value is passed on. For
            // example, false becomes true and updateMukafaaState receives true.
            3 -> if (!paymentActivity.presenter.hasLoyaltyTransaction()) {
                SessionStore.getInstance()
                    .orderPaymentType = PaymentType.NONE
                paymentActivity.mukafaaRequested = !paymentActivity.mukafaaRequested
                paymentActivity.updateMukafaaState(paymentActivity.mukafaaRequested, true)
            }

            else -> if (!paymentActivity.presenter.isCashPayment() && SessionStore.getInstance()
                    .orderPaymentType == PaymentType.NONE
            ) {
                // A non-cash payment with no chosen type stops here, so nothing is sent and no
                // analytics are logged.
                Toast.makeText(
                    paymentActivity,
                    SessionStore.getInstance()
                        .translateOrDefault("please_select_payment_type", "Please select payment type"),
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                // pay now
                if (paymentActivity.isScheduled) {
                    try {
                        paymentActivity.showLoadingDialog()
                        val c = Calendar.getInstance()
                        val scheduledDate = Calendar.getInstance()
                        // The day name must be in yyyy-MM-dd form and the time text in 12-hour
                        // "h:mm a" form, with an English AM/PM marker. The parse uses the device
                        // time zone.
                        val dateFormater = SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.ENGLISH)
                        scheduledDate.time =
                            dateFormater.parse(paymentActivity.scheduledDayName + " " + paymentActivity.scheduledDateText)
                        paymentActivity.presenter.initialize()
                        // Now is compared against the parsed slot, and the presenter decides
                        // whether the order can go ahead.
                        paymentActivity.presenter.validateScheduledTime(c, scheduledDate, false)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        // A parse failure shows the minimum-lead-time warning instead. A
                        // configured time of 0 is raised to 1, so "(x)" reads "1".
                        var minTime: Int =
                            SessionStore.getInstance()
                                .concept.defaultScheduleDeliveryTime.toInt()
                        if (minTime == 0) {
                            minTime = 1
                        }
                        paymentActivity.showWarning(
                            SessionStore.getInstance().translateOrDefault(
                                "minimum_scheduled_order",
                                "Unable to process order, scheduled order is allowed minimum of (x) min from current time."
                            )
                                .replace("(x)", minTime.toString() + "")
                        )
                        // The loading dialog opened above is cleared after the warning.
                        paymentActivity.dismissDialogs()
                    }
                } else {
                    paymentActivity.showLoadingDialog()
                    // Immediate orders send the current time formatted in UTC as "yyyy-MM-dd
                    // HH:mm".
                    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
                    dateFormat.timeZone = TimeZone.getTimeZone("GMT+0")
                    paymentActivity.presenter.initialize()
                    paymentActivity.presenter.requestPaymentStatus(dateFormat.format(Date()), false)
                }

                // track add payment info event
                try {
                    // Analytics run after both the scheduled and the immediate path, even when
                    // parsing failed. Any exception is only printed, so logging cannot block
                    // payment.
                    CartHelper.logAddPaymentInfo(
                        paymentActivity,
                        paymentActivity.presenter.cartItems,
                        paymentActivity.totalPrice
                    )
                    val paymentType: String = SessionStore.getInstance().orderPaymentType.value

                    // fb add payment info event
                    val fbParam = Bundle()
                    // The app name comes from the session country when one is set; otherwise the
                    // string resource is used.
                    fbParam.putString(
                        "app_name",
                        if (SessionStore.getInstance().country != null) SessionStore.getInstance().country.applicationName else paymentActivity.resources.getString(
                            R.string.app_name
                        )
                    )
                    fbParam.putString("payment_type", paymentType)
                    InternalAppEventsLogger(paymentActivity, null).logEvent(
                        "fb_mobile_add_payment_info",
                        fbParam
                    )
                } catch (exp: Exception) {
                    exp.printStackTrace()
                }
            }
        }
    }
}

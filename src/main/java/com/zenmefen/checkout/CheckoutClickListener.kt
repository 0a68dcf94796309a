/*
 * Handles the three checkout buttons, chosen by mode: 0 opens the payment picker, 1 runs the
 * activity's back handling, and any other value starts placing the order. The order path reads
 * several values: the activity's presenter, its scheduling flag and its selected day and time,
 * plus SessionStore's payment type and translations. It then hands off to the presenter. An
 * immediate order sends the current UTC time to requestPaymentStatus, and a scheduled one sends
 * both calendars to validateScheduledTime. Afterwards an add-payment-info event is logged through
 * CartHelper.
 */
package com.zenmefen.checkout

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.maps.remote.CartHelper
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.PaymentType
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Click listener for Checkout
 */
class CheckoutClickListener(
    val activity: CheckoutActivity,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                activity.startActivity(Intent(activity, ChoosePaymentActivity::class.java))
            }
            1 -> {
                activity.handleBackPress()
            }
            else -> {
                var navigate = true
                // A non-cash order with no payment type chosen stops here with a toast, and cash
                // orders skip this check. presenter must be non-null whenever this runs, or the !!
                // throws.
                if (!activity.presenter!!.isCashPayment && SessionStore.getInstance()
                        .getOrderPaymentType() === PaymentType.NONE
                ) {
                    navigate = false
                    Toast.makeText(
                        activity,
                        SessionStore.getInstance()
                            .getTranslations("please_select_payment_type",
                                "Please select payment type"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                if (navigate) {
                    /**
                     * Validate if cart is scheduled
                     */
                    if (!activity.isScheduled) {
                        activity.showLoadingDialog()
                        // The current time is sent in GMT+0 at minute precision with a 24-hour
                        // clock, so the value does not depend on the device's zone.
                        val dateFormat: DateFormat = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
                        dateFormat.timeZone = TimeZone.getTimeZone("GMT+0")
                        activity.presenter!!.fetchStoreAddress()
                        activity.presenter!!.requestPaymentStatus(dateFormat.format(java.util.Date()),
                            false)
                    } else {
                        try {
                            activity.showLoadingDialog()
                            val calendarNow: Calendar = Calendar.getInstance()
                            val calendarSchedule: Calendar = Calendar.getInstance()
                            // selectedDay supplies the yyyy-MM-dd part and selectedDate the
                            // 12-hour time with AM/PM, such as 9:30 PM. The two are joined with
                            // one space before parsing.
                            val sdf = SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.ENGLISH)
                            calendarSchedule.time =
                                sdf.parse("${activity.selectedDay} ${activity.selectedDate}")
                            activity.presenter!!.fetchStoreAddress()
                            activity.presenter!!.validateScheduledTime(calendarNow, calendarSchedule, false)
                        } catch (e: ParseException) {
                            e.printStackTrace()
                            // On a parse failure the user is warned and the dialogs are dismissed.
                            // A configured minimum of 0 is shown as 1, so the message reads 1 min,
                            // while 30 stays 30.
                            var minimumScheduleTime: Int = SessionStore.getInstance()
                                .concept.defaultScheduleDeliveryTime
                            minimumScheduleTime = if (minimumScheduleTime == 0) 1 else minimumScheduleTime
                            activity.showWarning(
                                SessionStore.getInstance().getTranslations("minimum_scheduled_order",
                                    "Unable to process order, scheduled order is allowed minimum of (x) min from current time.")
                                    .replace("(x)", "$minimumScheduleTime")
                            )
                            activity.dismissDialogs()
                        }
                    }
                    // This runs for both paths, including a scheduled one whose time failed to
                    // parse. The event is logged only when a payment type is set, and any
                    // exception from it is printed and ignored.
                    try {
                        val cartItems = activity.presenter!!.cartItems
                        if (SessionStore.getInstance().getOrderPaymentType() != null) {
                            CartHelper.logAddPaymentInfo(
                                activity,
                                cartItems,
                                activity.totalAmount
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}

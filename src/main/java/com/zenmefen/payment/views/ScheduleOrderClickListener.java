/*
 * Confirms a scheduled order time. It hides the sliding panel, cuts the activity's scheduledDate
 * down to whole minutes and passes the current time and that schedule to the presenter's
 * validateScheduledTime.
 */
package com.zenmefen.payment.views;

import android.view.View;

import com.zenmefen.utils.helper.SessionStore;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class ScheduleOrderClickListener implements View.OnClickListener {
    public final PaymentActivity activity;

    public ScheduleOrderClickListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PaymentActivity activity = this.activity;
        activity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        try {
            Calendar currentCal = Calendar.getInstance();
            Calendar scheduleCal = Calendar.getInstance();
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.ENGLISH);
            // Formatting with "yyyy-MM-dd h:mm a" and parsing back drops seconds and milliseconds.
            // Example: 14:05:37.250 becomes 14:05:00.000 on the same day.
            scheduleCal.setTime(format.parse(format.format(activity.scheduledDate)));

            activity.presenter.validateScheduledTime(currentCal, scheduleCal, true);
        } catch (ParseException e) {
            e.printStackTrace();
            int defaultScheduleDeliveryTime = SessionStore.getInstance().getConcept().getDefaultScheduleDeliveryTime();
            // A configured minimum of 0 is shown as 1 in the warning, which replaces "(x)" in the
            // translated text with that number.
            if (defaultScheduleDeliveryTime == 0) {
                defaultScheduleDeliveryTime = 1;
            }
            activity.showWarning(SessionStore.getInstance().translateOrDefault("minimum_scheduled_order", "Unable to process order, scheduled order is allowed minimum of (x) min from current time.").replace("(x)", "" + defaultScheduleDeliveryTime));
            activity.dismissDialogs();
        }
    }
}

/*
 * On each selection, copies the picker's date into the activity's scheduledDate.
 * ScheduleOrderClickListener later reads that field to validate the chosen time.
 */
package com.zenmefen.payment.views;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker.DateSelectListener;

public final class DatePickerListener implements DateSelectListener {
    public final PaymentActivity activity;

    public DatePickerListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSelected() {
        PaymentActivity activity = this.activity;
        activity.scheduledDate = activity.datePicker.getDate();
    }
}

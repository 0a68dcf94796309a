/*
 * Copies the date picker's current date into the activity's selectedDate each time a date is
 * picked, so the activity always holds the latest choice.
 */
package com.zenmefen.subscription.premade.views;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker.DateSelectListener;

public final class DateChangeListener implements DateSelectListener {

    public final PreMadeStep1Activity activity;

    public DateChangeListener(PreMadeStep1Activity item) { this.activity = item; }

    @Override
    public final void onDateSelected() { this.activity.selectedDate = this.activity.datePicker.getDate(); }
}

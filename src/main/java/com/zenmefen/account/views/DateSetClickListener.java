/*
 * Handles the date picker's positive button. It copies the picked year, month and day into the
 * shared Calendar, writes that date to the dateOfBirth field as MM/dd/yy, then dismisses the
 * dialog.
 */
package com.zenmefen.account.views;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateSetClickListener implements DialogInterface.OnClickListener {
    public final EditProfileActivity activity;
    public final DatePickerDialog dialog;
    public final Calendar calendar;

    public DateSetClickListener(EditProfileActivity activity, DatePickerDialog dialog,
                                Calendar calendar) {
        this.activity = activity;
        this.dialog = dialog;
        this.calendar = calendar;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.getClass();
        DatePicker datePicker = this.dialog.getDatePicker();
        calendar.set(Calendar.YEAR, datePicker.getYear());
        // DatePicker months are zero-based like Calendar.MONTH, so the value is copied unchanged.
        calendar.set(Calendar.MONTH, datePicker.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
        // Example: 5 March 1990 is written as "03/05/90".
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy", Locale.getDefault());
        // Black replaces the hint colour the field uses while no date is set.
        activity.dateOfBirth.setTextColor(Color.BLACK);
        activity.dateOfBirth.setText(sdf.format(calendar.getTime()));
        dialog.dismiss();
    }
}

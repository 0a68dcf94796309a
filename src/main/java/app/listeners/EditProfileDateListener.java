/*
 * Date-set callback that ignores the chosen year, month and day; it only reads
 * EditProfileActivity.DEFAULT_INDEX into a local variable.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zenmefen.account.views.EditProfileActivity;

public final class EditProfileDateListener implements DatePickerDialog.OnDateSetListener {
    public EditProfileDateListener() {
    }

    @Override
    public final void onDateSet(DatePicker datePicker2, int i, int i2, int i3) {
        int i4 = EditProfileActivity.DEFAULT_INDEX;
    }
}

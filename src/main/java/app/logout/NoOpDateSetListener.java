/*
 * A date-set listener that ignores the chosen date. A single shared stateless instance is exposed
 * for reuse.
 */
package app.logout;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class NoOpDateSetListener implements DatePickerDialog.OnDateSetListener {

    public static final NoOpDateSetListener INSTANCE = new NoOpDateSetListener();

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
    }
}

package app.logout

import android.app.DatePickerDialog
import android.content.DialogInterface
import com.zenmefen.account.account.EditProfileFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Click listener for DatePickerDialog positive button.
 * Sets the selected date in the birth date field.
 */
class DateSetClickListener(
    private val datePickerDialog: DatePickerDialog,
    private val calendar: Calendar,
    private val fragment: EditProfileFragment,
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        val year = datePickerDialog.datePicker.year
        calendar.set(Calendar.YEAR, year)
        // DatePicker months are zero-based like Calendar.MONTH, so the value is copied without
        // adjustment.
        calendar.set(Calendar.MONTH, datePickerDialog.datePicker.month)
        calendar.set(Calendar.DAY_OF_MONTH, datePickerDialog.datePicker.dayOfMonth)

        // Uses day-month-year in the device locale. For example, 5 March 1990 gives 05-03-1990.
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        
        // Update the UI text
        fragment.binding.birthDateInput.setText(dateFormat.format(calendar.getTime()))
        
        // Update internal state
        val newDate = dateFormat.format(calendar.getTime())
        fragment.birthDate = newDate
        // Set to changed first, then cleared when the text equals the presenter's birthDateText. A
        // null presenter leaves it changed.
        fragment.birthDateChanged = true

        // Check if date changed from original
        if (newDate == fragment.presenter?.birthDateText) {
            fragment.birthDateChanged = false
        }

        // The save button is recomputed only after birthDateChanged has its final value.
        fragment.updateSaveButton()
        dialogInterface.dismiss()
    }
}

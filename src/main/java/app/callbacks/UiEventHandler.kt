package app.callbacks

import android.app.Activity
import android.app.DatePickerDialog
import app.listeners.DialogDismissListener
import app.logout.DateSetClickListener
import com.zenmefen.account.account.EditProfileFragment
import com.zenmefen.order.views.ordertype.OrderTypeNewFragment
import com.zenmefen.utils.helper.SessionStore
import java.util.Calendar
import java.util.Date

/**
 * Screen actions run against the host activity, chosen by [kind]:
 * 1 = the profile's birth-date picker ([first] the calendar it starts at, [second] the EditProfileFragment),
 * set up as EditProfileActivity.showDate does; tapping the birth-date field opens it.
 * 15 = the order type's address confirmed ([first] the address line, [second] the OrderTypeNewFragment;
 * OrderTypeMessageRunnable 0 when the cart was not just cleared): logged as OrderTypeActivity.showCoupon
 * logs it ("OrderTypeSelection", the address under "Delivery"), then the screen moves on to the menu or
 * cart as the activity's MainActivity start does (navigateAfterSelection, which also closes the dialogs).
 */
class UiEventHandler(private val kind: Int, private val first: Any?, private val second: Any?) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        when (kind) {
            1 -> {
                val calendar = first as Calendar
                val fragment = second as EditProfileFragment
                val dialog = DatePickerDialog(
                    activity, null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                // Future dates cannot be picked; SELECT writes the picked day into the shared calendar.
                dialog.datePicker.maxDate = Date().time
                dialog.setButton(
                    DatePickerDialog.BUTTON_POSITIVE,
                    SessionStore.getInstance().translateOrDefault("select", "SELECT"),
                    DateSetClickListener(dialog, calendar, fragment)
                )
                dialog.setButton(
                    DatePickerDialog.BUTTON_NEGATIVE,
                    SessionStore.getInstance().translateOrDefault("cancel", "CANCEL"),
                    DialogDismissListener(0)
                )
                fragment.binding.birthDateInput.setOnClickListener { dialog.show() }
            }
            15 -> {
                val address = first as String
                val fragment = second as OrderTypeNewFragment
                fragment.logEvent("OrderTypeSelection", hashMapOf("Delivery" to address), null, 0.0)
                fragment.navigateAfterSelection(true, false)
            }
            else -> throw IllegalArgumentException("Unknown UiEventHandler kind: $kind")
        }
    }
}

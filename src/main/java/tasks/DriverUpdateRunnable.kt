package tasks

import com.zenmefen.base.BaseActivity
import com.zenmefen.order.ordertrackernew.OrderNewTrackerFragment

/**
 * Screen updates posted to the UI thread; [kind] picks the screen and what [value] is:
 * 3 the order tracker's rider number (OrderNewTrackerFragment keeps it for the call button, as showPhone does);
 * 4 and 9 the address screens' showTitle (AddressActivity, AddNewAddressActivity): open dialogs are closed and
 *   the text is shown as an alert with an empty heading, as the other screens' showTitle does.
 */
class DriverUpdateRunnable(private val kind: Int, private val target: Any, private val value: String?) : Runnable {

    override fun run() {
        when (kind) {
            3 -> (target as OrderNewTrackerFragment).showPhone(value)
            4, 9 -> {
                val activity = target as BaseActivity
                activity.dismissDialogs()
                activity.showAlertDialog("", value)
            }
            else -> throw IllegalArgumentException("Unknown DriverUpdateRunnable kind: $kind")
        }
    }
}

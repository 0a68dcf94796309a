package app.order.tracker

import android.view.View
import com.zenmefen.main.MainActivity
import com.zenmefen.order.ordertrackernew.OrderNewTrackerFragment

/**
 * The rider's contact buttons on the tracker: mode 0 calls the rider, mode 1 opens a WhatsApp chat
 * with the order's details.
 */
class RiderContactClickListener(
    private val fragment: OrderNewTrackerFragment,
    private val phone: String?,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> fragment.callRider(phone)
            else -> {
                val activity = fragment.activity as? MainActivity ?: return
                RiderContactAction(phone, fragment).invoke(activity)
            }
        }
    }
}

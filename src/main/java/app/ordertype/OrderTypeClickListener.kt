/*
 * Forwards a click in OrderTypeSelectionDialogFragment to that dialog's listener, with the
 * actionType fixed at construction deciding what is reported.
 */
package app.ordertype

import android.view.View
import com.zenmefen.order.views.ordertype.OrderTypeNewFragment
import com.ixravel.solosdk.api.models.objects.OrderType

/**
 * actionType 0, 1 and 2 select pickup, drive-thru and elvetro. Any other value goes back.
 */
class OrderTypeClickListener(private val dialog: OrderTypeSelectionDialogFragment, private val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                // A click on a view that is not visible reports nothing, and a null listener also
                // turns the click into a no-op.
                if (view.visibility == View.VISIBLE) {
                    dialog.listener?.onOrderTypeSelected(OrderType.PICKUP)
                }
            }
            1 -> {

                if (view.visibility == View.VISIBLE) {
                    dialog.listener?.onOrderTypeSelected(OrderType.DRIVE_THRU)
                }
            }
            2 -> {
                if (view.visibility == View.VISIBLE) {
                    dialog.listener?.onOrderTypeSelected(OrderType.ELVETRO)
                }
            }
            else -> {
                // The back action goes through the listener's host, which must be an
                // OrderTypeNewFragment or the cast throws ClassCastException; a null listener
                // skips it.
                dialog.listener?.let { (it.host as OrderTypeNewFragment).onBackClicked() }
            }
        }

    }

}

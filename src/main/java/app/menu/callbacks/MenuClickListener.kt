/*
 * Handles a click on the menu screen according to the integer action fixed at construction. Action
 * 0 fires the activity's back dispatcher. Action 2 reduces the session's current order type to
 * DELIVERY, DINE_IN or PICKUP and hands it, with the activity and fragment, to a TaskRunnable with
 * code 11 on the UI thread. Action 1 and any other value navigate to "nav_cart".
 */
package app.menu.callbacks

import app.dispatch3.TaskRunnable
import android.view.View
import com.zenmefen.menu.view.MenuFragment
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.OrderType
import logging.Logger2
import navigation.NavigationHelper
import kotlin.jvm.internal.Ref

class MenuClickListener(val fragment: MenuFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                // The safe calls make this a no-op when the fragment is detached or the activity
                // is null.
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
            1 -> Logger2.navigate(NavigationHelper.findNavController(fragment), "nav_cart")
            2 -> {
                var orderType = SessionStore.getInstance().orderType
                // The chosen type goes into a Ref.ObjectRef holder that the runnable receives,
                // rather than as a bare value.
                val originalOrderType = Ref.ObjectRef<OrderType>()
                // DELIVERY is the default, so an order type that matches none of the cases below,
                // including null, is sent as DELIVERY.
                originalOrderType.element = OrderType.DELIVERY
                // Pickup-style order types all switch to PICKUP
                when (orderType) {
                    OrderType.DELIVERY -> originalOrderType.element = OrderType.DELIVERY
                    OrderType.DINE_IN -> originalOrderType.element = OrderType.DINE_IN
                    // For example, a session order type of DRIVE_THRU is sent as PICKUP.
                    OrderType.ELVETRO, OrderType.PICKUP, OrderType.DRIVE_THRU -> originalOrderType.element = OrderType.PICKUP
                    else -> {}
                }
                // Without an attached activity nothing is posted, and the click is ignored.
                fragment.activity?.let {
                    it.runOnUiThread(TaskRunnable(it, originalOrderType, fragment, 11))
                }
            }
            else -> Logger2.navigate(NavigationHelper.findNavController(fragment), "nav_cart")
        }
    }
}

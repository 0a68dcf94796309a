/*
 * Maps the checked radio button of a RadioGroup to an order type for the fragment's
 * updateOrderTypeUi; any other checked id, including -1 when the group is cleared, does nothing.
 */
package app.ordertype

import android.widget.RadioGroup
import com.zenmefen.order.views.ordertype.OrderTypeNewFragment
import com.zenmefen.ordertype.R
import com.ixravel.solosdk.api.models.objects.OrderType

class OrderTypeCheckedListener(private val fragment: OrderTypeNewFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.pickupButton -> fragment.updateOrderTypeUi(OrderType.PICKUP)
            R.id.deliveryButton -> fragment.updateOrderTypeUi(OrderType.DELIVERY)
            R.id.dineInButton -> fragment.updateOrderTypeUi(OrderType.DINE_IN)
        }
    }

}

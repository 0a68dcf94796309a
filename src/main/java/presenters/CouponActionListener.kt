package presenters

import com.ixravel.solosdk.api.models.objects.OrderType
import com.zenmefen.base.BaseActivity
import com.zenmefen.order.views.ordertype.OrderTypeNewFragment

/**
 * What a list or dialog reports back to, with its screen ([host]) and [activity]; [kind] says which:
 * 21 the pickup-method dialog of the order type screen (host an OrderTypeNewFragment): the chosen
 * method closes the dialog and changes the order type as the screen's other choices do (curbside once a car is chosen);
 * 23 the digital coupons list (host the DigitalCouponsFragment, read as [fragment] by its rows).
 */
class CouponActionListener(
    @JvmField val kind: Int,
    @JvmField val host: Any?,
    @JvmField val activity: Any?,
    @JvmField val flag: Boolean
) {

    /** The coupons list's name for [host]. */
    val fragment: Any?
        get() = host

    /** Kind 21: pickup, drive-thru or elvetro was picked in the pickup-method dialog. */
    fun onOrderTypeSelected(type: OrderType) {
        if (kind != 21) {
            return
        }
        val fragment = host as OrderTypeNewFragment
        fragment.dismissPickupTypeDialog()
        // Curbside needs the customer's car: the vehicle list opens (sign-in first for a guest), and the car
        // chosen there changes the order type (OrderTypeResultHandler 3).
        if (type == OrderType.ELVETRO) {
            fragment.openElvetroOrAuth()
            return
        }
        OrderTypeNewFragment.handleOrderTypeChange(fragment, activity as BaseActivity, type)
    }
}

/*
 * Routes a dialog button press to one of four actions chosen by what, reading obj and orderType as
 * different types in each case: closing the item page after an error, storing a picked order type,
 * choosing a delivery address, or dropping a coupon and submitting the order. Each case casts with
 * as, so a what value paired with the wrong argument types throws ClassCastException.
 */
package menuitem

import android.content.DialogInterface
import com.zenmefen.base.BaseActivity
import com.zenmefen.digitalcoupons.views.CyteRexFragment
import com.zenmefen.menuitem.view.MenuItemDetailFragment
import com.zenmefen.model.ErrorMsgItem
import com.zenmefen.order.views.ordertype.OrderTypeNewFragment
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.OrderType
import navigation.NavigationHelper

class DialogClickListener(
    val what: Int,
    val obj: Any?,
    val orderType: Any?
) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface, which: Int) {
        when (what) {
            // Error message dialog
            0 -> {
                // In case 0, orderType holds the fragment rather than an order type, and the
                // dialog is dismissed whether or not the page closes.
                val errorMsg = obj as ErrorMsgItem
                val fragment = orderType as MenuItemDetailFragment
                if (errorMsg.closePage) {
                    NavigationHelper.navigateBack(fragment)
                }
                d.dismiss()
            }

            // Order type selection
            1 -> {
                val fragment = obj as OrderTypeNewFragment
                val type = orderType as OrderType
                fragment.activity?.let {
                    (it as? BaseActivity)?.dismissDialogs()
                }
                d.dismiss()
                SessionStore.getInstance().orderType = type
            }

            // Delivery address selection, clears the cart
            2 -> {
                val fragment = obj as OrderTypeNewFragment
                val address = orderType as Address
                // Picking an address empties the cart and forces DELIVERY before the address is
                // shown.
                SessionStore.getInstance().setCartMenuItems(ArrayList())
                fragment.orderPresenter.selectedAddress = address
                val deliveryLabel: String? = address.attributes.label
                SessionStore.getInstance().orderType = OrderType.DELIVERY
                // A missing label, the literal text null, or an empty label shows delivery info
                // instead of the address; for example, the label "Home" goes to showAddress.
                if (deliveryLabel == null || deliveryLabel.equals(
                        "null",
                        ignoreCase = true
                    ) || deliveryLabel.length <= 0
                ) {
                    fragment.showDeliveryInfo(address, true)
                } else {
                    fragment.showAddress(address, true)
                }
                fragment.isCartCleared = true
            }

            // Coupon removal
            else -> {
                val activity = obj as BaseActivity
                val fragment = orderType as CyteRexFragment
                d.dismiss()
                // Coupon code, name and item are nulled and the coupon is cleared before the order
                // is submitted.
                SessionStore.getInstance().setCouponCode(null)
                SessionStore.getInstance().setCouponName(null)
                SessionStore.getInstance().setCouponMenuItem(null)
                SessionStore.getInstance().clearCoupon()
                activity.showLoadingDialog()
                fragment.digitalCouponsPresenter.submitOrder()
            }
        }
    }
}

/*
 * Confirms applying a digital-coupon campaign from a dialog button. It dismisses the dialog and
 * clears any coupon code, name and pending coupon in the session. It then shows a loading dialog,
 * applies the campaign as JSON and submits the order, in that order.
 */
package app.cyterex

import android.content.DialogInterface
import com.google.gson.Gson
import com.zenmefen.base.BaseActivity
import com.zenmefen.digitalcoupons.views.DigitalCouponsFragment
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Campaign

class CyteRexConfirmListener(
    private val activity: BaseActivity,
    private val fragment: DigitalCouponsFragment,
    private val campaign: Campaign
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        SessionStore.getInstance().couponCode = null
        SessionStore.getInstance().couponName = null
        SessionStore.getInstance().clearCouponToAdd()
        activity.showLoadingDialog()
        // The campaign is serialised to a JSON string with Gson before it is applied.
        fragment.digitalCouponsPresenter.applyCoupon(Gson().toJson(campaign))
        fragment.digitalCouponsPresenter.submitOrder()
    }
}

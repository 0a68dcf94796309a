/*
 * Handles a button click in a dialog of the promotion detail sheet, with mode choosing the action.
 * Mode 0 clears the coupon and campaign values held in SessionStore, resets the initial order type
 * to NONE, and then passes the sheet's campaign to its order type view. Any other mode dismisses
 * the dialog and hides the sheet's content layout.
 */
package app.home.loaders

import android.content.DialogInterface
import androidx.constraintlayout.widget.ConstraintLayout
import views.ViewUtils
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.OrderType

class DialogClickListener(
    private val fragment: PromotionDetailSheet,
    private val mode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        when (mode) {

            0 -> {
                // With no campaign the click does nothing, and the session is left untouched.
                val campaignType = fragment.campaign ?: return

                // The session is cleared before onCampaignSelected is called, so the selection
                // starts without any earlier coupon or campaign values.
                SessionStore.getInstance().setCouponCode(null)
                SessionStore.getInstance().setCouponName(null)
                SessionStore.getInstance().setInitialCampaign(null)
                SessionStore.getInstance().setInitialOrderType(OrderType.NONE)
                SessionStore.getInstance().setCouponMenuItem(null)
                SessionStore.getInstance().clearCouponToAdd()
                SessionStore.getInstance().setDigitalCoupons("")
                SessionStore.getInstance().setCampaignPromo(null)
                SessionStore.getInstance().setCampaignPromotion(null)
                SessionStore.getInstance().setCampaignPromotionMenuItem(null)
                SessionStore.getInstance().setCampaignToAdd(null)

                // When orderTypeView is null, the session is still cleared but no campaign is
                // selected.
                fragment.orderTypeView?.onCampaignSelected(campaignType)
            }

            else -> {
                di.dismiss()
                // The cast assumes the content layout's root is a ConstraintLayout; any other root
                // throws ClassCastException.
                val root = fragment.binding.contentLayout.root as ConstraintLayout
                ViewUtils.hide(root)
            }
        }
    }
}

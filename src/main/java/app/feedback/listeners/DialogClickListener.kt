/*
 * Routes a dialog button press to one screen's action. The constructor's index picks a branch, and
 * that branch casts the untyped target to the screen's class and calls it. A target of the wrong
 * class for its index throws ClassCastException when the button is pressed, not when the listener
 * is built. Every index past 8 goes to the add-address screen, and nothing happens there when its
 * presenter is null.
 */
package app.feedback.listeners

import android.content.DialogInterface
import androidx.constraintlayout.widget.ConstraintLayout
import views.ViewUtils
import com.zenmefen.base.BaseActivity
import com.zenmefen.checkout.CheckoutActivity
import com.zenmefen.feedback.FeedbackActivity
import com.zenmefen.loyalty.LoyaltyActivity
import com.zenmefen.order.views.AddressActivity
import com.zenmefen.order.views.ordertype.addaddress.AddNewAddressActivity
import com.zenmefen.promotions.views.PromotionsFragment
import com.zenmefen.splash.SplashActivity
import company.tap.gosellapi.internal.activities.GoSellPaymentActivity

/**
 * Dialog button handlers of several screens; [index] selects the screen.
 */
class DialogClickListener(
    val target: Any,
    val index: Int
) : DialogInterface.OnClickListener {

    /**
     * Builds the index-1 listener for the promotions screen; the activity argument is not kept.
     */
    constructor(fragment: PromotionsFragment, activity: BaseActivity) : this(fragment, 1)

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (index) {
            0 -> {
                val feedbackActivity = target as FeedbackActivity
                // Back handling runs first, then finish closes the feedback screen.
                feedbackActivity.onBackPressed()
                feedbackActivity.finish()
            }
            1 -> {
                val promoDetailSheet = (target as PromotionsFragment).promoDetailSheet
                // With no detail sheet present the press does nothing.
                if (promoDetailSheet != null) {
                    val root = promoDetailSheet.binding.sheetLayout.root as ConstraintLayout
                    ViewUtils.showView(root)
                }
            }
            2 -> {
                val loyaltyActivity = target as LoyaltyActivity
                dialog.dismiss()
                loyaltyActivity.onBackPressed()
            }
            3 -> {
                val checkoutActivity = target as CheckoutActivity
                dialog.dismiss()
                checkoutActivity.selectCashPayment()
            }
            4 -> {
                (target as SplashActivity).checkDeviceAndProceed()
            }
            5 -> {
                (target as (DialogInterface, Int) -> Unit).invoke(dialog, which)
            }
            6 -> {
                GoSellPaymentActivity.onScreenAlertButtonClicked(target as GoSellPaymentActivity, dialog, which)
            }
            7 -> {
                (target as AddressActivity).presenter.finishAddressSelection()
            }
            8 -> {
                (target as BaseActivity).dismissDialogs()
                dialog.dismiss()
            }
            else -> {
                (target as AddNewAddressActivity).presenter?.finishAddressSelection()
            }
        }
    }
}

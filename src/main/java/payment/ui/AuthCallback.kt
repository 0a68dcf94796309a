package payment.ui

import com.ixravel.solosdk.api.models.objects.LoyaltyV2
import com.zenmefen.payment.views.LoyaltyPointsInputRunnable
import com.zenmefen.payment.views.PaymentActivity
import io.reactivex.functions.Consumer

/**
 * The payment screen's typed loyalty points (kind 0; PaymentActivity.setupViews subscribes it to the points
 * field's text stream, which PhoneTextWatcher 0 feeds): each text value that reaches it is applied on the
 * UI thread by [LoyaltyPointsInputRunnable] with the screen's loyalty record.
 */
class AuthCallback(val kind: Int, val activity: PaymentActivity, val loyalty: LoyaltyV2) : Consumer<String> {

    override fun accept(text: String) {
        if (kind == 0) {
            activity.runOnUiThread(LoyaltyPointsInputRunnable(activity, text, loyalty))
        }
    }
}

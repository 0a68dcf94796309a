package launchers

import android.graphics.Color
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.ixravel.solosdk.api.models.objects.LoyaltyV2
import com.zenmefen.checkout.CheckoutActivity

/**
 * The checkout screen's answer to its remote-config fetch (CheckoutActivity builds it with kind 15 once
 * loyalty data exists). Same rule as the payment screen's LoyaltyStatusListener: with the setting
 * "loyalty_settings" = "full", the loyalty option is usable only when the balance covers the whole
 * subtotal (otherwise it is disabled and greyed); any other setting enables it. A failed fetch leaves
 * the option as it was.
 */
class RemoteConfigListener(
    val kind: Int,
    val activity: CheckoutActivity,
    val loyalty: LoyaltyV2
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        if (!task.isSuccessful) return
        val loyaltyLayout = activity.binding?.lyLoyalty ?: return
        val loyaltySetting = activity.remoteConfig.getString("loyalty_settings")
        if (loyaltySetting == "full") {
            val subtotal = activity.presenter?.calculateSubtotal() ?: 0.0
            if (loyalty.attributes.currentBalanceAmount >= subtotal) {
                loyaltyLayout.loyaltySwitch.isEnabled = true
                loyaltyLayout.loyaltyPointsPaymentContainer.isEnabled = true
            } else {
                loyaltyLayout.loyaltySwitch.isEnabled = false
                loyaltyLayout.loyaltyPointsPaymentContainer.isEnabled = false
                loyaltyLayout.loyaltyPointsPaymentContainer.setCardBackgroundColor(Color.parseColor("#d5d5d5"))
            }
        } else {
            loyaltyLayout.loyaltySwitch.isEnabled = true
            loyaltyLayout.loyaltyPointsPaymentContainer.isEnabled = true
        }
    }
}

package checkoutflow

import android.widget.Toast
import app.util2.AppUtils
import com.ixravel.solosdk.api.models.objects.LoyaltyV2
import com.zenmefen.checkout.CheckoutActivity
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import kotlin.coroutines.Continuation

/**
 * The checkout's points input, as SuspendActionLambda case 20 collects it (the loyalty layout's etPoints, debounced
 * 400 ms). Kind 3, the one the checkout starts, takes the typed points: points pay for the items only, so they are
 * capped at the customer's balance and at the points worth the order's subtotal as last priced (presenter.subtotal;
 * a point is worth the tier's redemption ratio, as OrderCallback and the backend count it); a capped value is
 * written back into the field, whose change
 * comes back here. The points are kept as the checkout's redeemedPoints (onResume and applyMukafaa resubmit them,
 * the Al Rajhi sheet takes their amount off its total) and the order is priced again with them. The completion is
 * not kept.
 */
class LoyaltyQueryLambda(
    @JvmField val loyalty: LoyaltyV2?,
    @JvmField val activity: CheckoutActivity,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CharSequence) -> Unit {

    override suspend fun invoke(text: CharSequence) {
        when (kind) {
            3 -> applyPoints(text.toString())
            else -> throw IllegalStateException("LoyaltyQueryLambda: kind $kind is not built")
        }
    }

    private fun applyPoints(text: String) {
        val binding = activity.binding ?: return
        val presenter = activity.presenter ?: return
        val pointsInput = binding.lyLoyalty.etPoints
        val store = SessionStore.getInstance().getOrderStore()
        // An emptied field redeems nothing: the order is priced again without points.
        if (text.isEmpty()) {
            activity.redeemedPoints = 0
            activity.loyaltyAmount = 0.0
            binding.lyLoyalty.etSarAmount.text = ""
            presenter.submitOrderAsync(false, store, null, 0, false)
            return
        }
        val typed = AppUtils.localizePhoneDigits(text).trim().toIntOrNull()
        if (typed == null) {
            toast(SessionStore.getInstance().translateOrDefault("invalid_amount", "Invalid amount"))
            return
        }
        val attributes = loyalty?.attributes
        val ratio = attributes?.loyaltyTier?.redemptionRatio ?: 0.0
        val balance = attributes?.currentBalance?.toInt() ?: 0
        val subtotal = presenter.subtotal
        val subtotalPoints = if (ratio > 0.0) Math.ceil(subtotal / ratio).toInt() else 0
        val maxPoints = Math.min(balance, subtotalPoints)
        if (maxPoints <= 0) {
            toast(SessionStore.getInstance().translateOrDefault("loyalty_used_only_on_items",
                "Sorry, loyalty points can only be used to pay on purchased items excluding delivery charge."))
            pointsInput.setText("")
            return
        }
        if (typed > maxPoints) {
            toast(SessionStore.getInstance().translateOrDefault("points_maximum_limit",
                "Sorry, the maximum points allowed to be used for this transaction is (x).").replace("(x)", maxPoints.toString()))
            pointsInput.setText(maxPoints.toString())
            pointsInput.setSelection(pointsInput.text.length)
            return
        }
        activity.redeemedPoints = typed
        activity.loyaltyAmount = Math.min(typed * ratio, subtotal)
        binding.lyLoyalty.etSarAmount.text = AppHelper.priceFormatter.formatCurrency(activity.loyaltyAmount, false)
        presenter.submitOrderAsync(false, store, null, typed, false)
    }

    private fun toast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}

package lambdas

import android.view.View
import com.google.gson.Gson
import com.ixravel.solosdk.api.models.objects.PaymentType
import com.zenmefen.checkout.ChoosePaymentActivity
import com.zenmefen.utils.helper.SessionStore
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the debounced clicks of [view], chosen by [kind]:
 * 7 = ChoosePaymentActivity's confirm button (SuspendActionLambda case 21).
 */
class CollectorLambda(private val kind: Int, private val view: View, private val target: Any) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            7 -> {
                // The picked option becomes the order's payment type, a picked saved card its card, and the
                // screen closes; the checkout screen shows the stored choice. Without a pick nothing happens.
                val activity = target as ChoosePaymentActivity
                val paymentType = activity.selectedPaymentType ?: return
                SessionStore.getInstance().setOrderPaymentType(paymentType)
                val card = activity.customerCard
                if (paymentType == PaymentType.CARD && card != null) {
                    SessionStore.getInstance().setOrderCardJson(Gson().toJson(card))
                }
                activity.finish()
            }
            else -> throw IllegalArgumentException("Unknown CollectorLambda kind: $kind")
        }
    }
}

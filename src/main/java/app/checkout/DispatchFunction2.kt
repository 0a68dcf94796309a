package app.checkout

import androidx.fragment.app.clearFragmentResult
import com.ixravel.solosdk.api.models.objects.CustomerCard
import com.ixravel.solosdk.api.models.objects.PaymentType
import com.zenmefen.auth.views.AuthFragment
import com.zenmefen.checkout.ChoosePaymentActivity
import com.zenmefen.utils.helper.SessionStore2

/**
 * Two-argument callbacks of the checkout and sign-in screens, chosen by [kind]:
 * 13 = the sign-in screen's "fragmentResult" listener (requestKey, bundle), set before it opens sign-up;
 * 27 = a saved card picked in ChoosePaymentActivity's card list (card, position).
 */
class DispatchFunction2(private val target: Any, private val kind: Int) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            13 -> {
                // Sign-up came back: the result is cleared, and a session with a customer ends the
                // sign-in flow the same way a sign-in does.
                val fragment = target as AuthFragment
                fragment.clearFragmentResult("fragmentResult")
                if (SessionStore2.getInstance().hasCustomer()) {
                    fragment.finishAuthFlow()
                }
            }
            27 -> {
                // The adapter has already marked the row; the card becomes the payment and the
                // other options are shown unselected, as ChoosePaymentClickListener does for a row.
                val activity = target as ChoosePaymentActivity
                activity.customerCard = first as CustomerCard?
                activity.selectedPaymentType = PaymentType.CARD
                if (activity.hasCash) {
                    activity.clearOptionHighlight(
                        activity.cashRadio, activity.cashOnCashLogo,
                        activity.cashContainer, activity.cashCard
                    )
                }
                if (activity.hasCod) {
                    activity.clearOptionHighlight(
                        activity.codRadio, activity.codLogo,
                        activity.codContainer, activity.codCard
                    )
                }
                if (activity.hasCard) {
                    activity.clearOptionHighlight(
                        activity.cardRadio, activity.cardOnCashLogo,
                        activity.cardContainer, activity.cardCard
                    )
                }
                activity.checkoutPresenter.cashPresented = 0.0
            }
            else -> throw IllegalArgumentException("Unknown DispatchFunction2 kind: $kind")
        }
    }
}

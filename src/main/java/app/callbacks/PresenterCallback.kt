package app.callbacks

import app.cart.CartPresenter
import app.menu.data.OrderTrackingPresenter
import app.solo.ResultCallback
import com.ixravel.solosdk.api.models.objects.Address
import com.zenmefen.payment.CheckoutPresenter
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.SessionStore
import org.json.JSONObject

/**
 * Answers of the presenters' requests, chosen by [kind]:
 * 5 = the order screen's cancel-order request (CancelOrderClickListener): the view reports the cancellation and
 * reloads the order; a failure closes the loading dialog and shows why (as the presenter's customer-arrived update).
 * 17 = createAddress for the stored delivery fields (DispatchRunnable 21): the created address becomes the order
 * address and checkout goes on with it. The presenter is the cart's (CartPresenter.loadLoyalty -> CallbackAdapter 3 ->
 * DispatchRunnable 21) or the checkout's; each view goes on or shows the error its own way.
 */
class PresenterCallback(private val presenter: Any, private val kind: Int) : ResultCallback {

    override fun onSuccess(response: Any?) {
        when (kind) {
            5 -> OrderTrackingPresenter.viewOf(presenter as OrderTrackingPresenter).cancel()
            17 -> {
                // Anything but a parsed body with the address under "data" counts as a failure.
                val data = (response as? JSONObject)?.optJSONObject("data")
                if (data == null) {
                    onError(response)
                    return
                }
                SessionStore.getInstance().setOrderAddress(Address.parseAddress(data))
                if (presenter is CartPresenter) presenter.view.proceedWithAddress()
                else (presenter as CheckoutPresenter).view.proceedWithAddress()
            }
            else -> throw IllegalArgumentException("Unknown PresenterCallback kind: $kind")
        }
    }

    override fun onError(error: Any?) {
        when (kind) {
            5 -> {
                val view = OrderTrackingPresenter.viewOf(presenter as OrderTrackingPresenter)
                view.hideLoading()
                view.showMessage(ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translate("an_error_occurred")))
            }
            17 -> {
                val message = ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translate("unable_to_save_address"))
                if (presenter is CartPresenter) presenter.view.showError(message)
                else (presenter as CheckoutPresenter).view.showErrorMessage(message)
            }
            else -> throw IllegalArgumentException("Unknown PresenterCallback kind: $kind")
        }
    }
}

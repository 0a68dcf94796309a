package banner

import app.solo.ResultCallback
import com.zenmefen.account.AccountPresenter
import com.zenmefen.account.LocationView
import com.zenmefen.payment.CheckoutPresenter
import com.zenmefen.payment.PaymentView
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.SessionStore
import logging.Logger2

/**
 * One class for several owners; [kind] says which:
 * 0 the subscription home screen's presenter ([owner] is the SubscriptionHomeFragment; its plan rows keep it);
 * 2 the answer to the password change AccountPresenter.updateProfile sends: success -> the view's success
 *   path (showEmptyState: ChangePasswordActivity's "Password Updated" and close), error -> the server's message
 *   as the screen's alert (showTitle);
 * 3 the answer to CheckoutPresenter.placeOrder's upsell report: either way the order is placed, so the screen
 *   goes on to the order type screen as placeOrder does when there is nothing to report.
 * Kind 24 (the address map's click listener, PlacesMapReadyCallback) is not written: what a tap does there is
 * not in the code.
 */
class BannerLoadCallback(@JvmField val owner: Any?, @JvmField val kind: Int) : ResultCallback {

    override fun onSuccess(response: Any?) {
        when (kind) {
            2 -> ((owner as AccountPresenter).view as LocationView).showEmptyState()
            3 -> showOrderType(owner as CheckoutPresenter)
        }
    }

    override fun onError(error: Any?) {
        when (kind) {
            2 -> {
                Logger2.log(error)
                ((owner as AccountPresenter).view as LocationView).showTitle(
                    ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translate("an_error_occurred"), null)
                )
            }
            3 -> {
                Logger2.log(error)
                showOrderType(owner as CheckoutPresenter)
            }
        }
    }

    private fun showOrderType(presenter: CheckoutPresenter) {
        val editor = SessionStore.getInstance().preferences.edit()
        editor.putBoolean("OrderRatings", true)
        editor.apply()
        presenter.orderType = SessionStore.getInstance().getOrderType()
        (presenter.activity as PaymentView).showOrderType(presenter.orderType, presenter.orderId)
    }
}

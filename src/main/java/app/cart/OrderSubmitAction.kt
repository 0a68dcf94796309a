package app.cart

import app.api.SoloApi
import app.callbacks3.ResponseDispatcher
import com.ixravel.solosdk.api.models.objects.Concept
import com.ixravel.solosdk.api.models.objects.Customer
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderData
import com.zenmefen.utils.helper.AppHelper
import io.reactivex.Observable
import org.json.JSONException
import org.json.JSONObject

/**
 * The cart pricing that refreshCartView runs once the saved cart is read (ConceptCustomerTask): the order JSON of the
 * presenter's own items (OrderSubmitCoroutine.buildOrderParams, the session's [concept] and [customer] at launch) goes to the order
 * calculation inside Observable.create; ResponseDispatcher kind 16 hands the answer to the emitter and, on an error,
 * redraws the totals from the local subtotal and shows the server's messages. The answer becomes the presenter's
 * orderData and its totals are shown ([update]: the pricing follows an item removal); with [isLoading] (the place-order
 * path, after its store and address checks) the progress stays up and checkout starts.
 */
class OrderSubmitAction(
    private val presenter: CartPresenter,
    private val isLoading: Boolean,
    private val concept: Concept,
    private val customer: Customer?,
    private val update: Boolean
) : (List<MenuItem>) -> Unit {

    override fun invoke(menuItems: List<MenuItem>) {
        // The presenter's list stays the cart: the saved one may have been read before a removal was saved (removeItem
        // clears the cart before it saves the emptied list), and written back it would put the removed row back.
        val items = ArrayList(presenter.cartItems)
        val view = presenter.view
        val params = if (items.isEmpty()) null else OrderSubmitCoroutine(presenter, items, false, false).buildOrderParams()
        // An empty cart has nothing to price.
        if (params == null) {
            view.hideProgress()
            return
        }
        // Only the newest pricing answer reaches the cart (clearCart disposes it as well).
        presenter.couponJob?.dispose()
        presenter.couponJob = Observable.create<Any> { emitter ->
            SoloApi.createUserService().postEvent(params, ResponseDispatcher(16, presenter, emitter))
        }.subscribe { response -> showPricing(response) }
    }

    private fun showPricing(response: Any) {
        val view = presenter.view
        val orderData = try {
            OrderData.parse(response as? JSONObject ?: JSONObject(response.toString()))
        } catch (e: JSONException) {
            // An unreadable answer is handled as a failed pricing request.
            ResponseDispatcher(16, presenter, null).onError(e)
            return
        }
        presenter.orderData = orderData
        view.showVatAmount(AppHelper.lock.logObject(orderData.getVatAmount()))
        // The totals are drawn here: the cart's item display asks for this pricing (updateTotals) and is not run again.
        presenter.updateTotals(false, orderData, 0.0, false)
        if (isLoading) {
            view.onCheckoutStart()
        } else {
            view.hideProgress()
        }
    }
}

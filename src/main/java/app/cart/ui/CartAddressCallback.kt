package app.cart.ui

import app.cart.CartPresenter
import app.solo.ResultCallback
import com.ixravel.solosdk.api.models.objects.Address
import com.zenmefen.utils.helper.SessionStore
import logging.Logger2
import org.json.JSONException
import org.json.JSONObject

/**
 * The answer to the cart's re-fetch of the order's saved address (CartOrderTypeUpdater, delivery with a signed-in customer):
 * the fresh address becomes the order address and the cart shows the address line, as the menu's re-fetch does
 * (MenuPresenter, CallbackDispatcher kind 2). On an error, or an answer that is not a JSON object, the held line is shown.
 */
class CartAddressCallback(private val cart: CartPresenter, private val address: Address) : ResultCallback {

    override fun onSuccess(response: Any?) {
        if (response !is JSONObject) {
            onError("")
            return
        }
        try {
            val fresh = Address.parseAddress(response.getJSONObject("data"))
            SessionStore.getInstance().setOrderAddress(fresh)
            cart.view.showDescription(fresh.attributes.line1)
        } catch (e: JSONException) {
            e.printStackTrace()
            onError(e)
        }
    }

    override fun onError(error: Any?) {
        Logger2.logError(error)
        cart.view.showDescription(address.attributes.line1)
    }
}

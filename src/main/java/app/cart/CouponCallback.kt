/*
 * Handles the server's reply to a coupon request. On success it takes the first entry of the
 * reply's data array and turns it into a promo MenuItem. It then applies the caller's quantity and
 * price and passes the item, with the attributes and campaign, to a BackgroundTask on a one-off
 * executor. An empty data array or JSON that can't be parsed goes to onError, which clears the
 * cart through the CartPresenter and then shows an error message built with a translated fallback
 * text.
 */
package app.cart

import com.zenmefen.database.AppDatabase
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.MenuItem
import json.GsonProvider
import app.async.BackgroundTask
import app.solo.ResultCallback
import logging.Logger2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONException
import org.json.JSONObject

internal class CouponCallback constructor(
    private val quantity: Int,
    private val price: Double,
    private val view: CartPresenter,
    private val attributes: com.ixravel.solosdk.api.models.objects.MenuItemAttributes?,
    private val campaign: com.ixravel.solosdk.api.models.objects.Campaign?
) : ResultCallback {
    override fun onError(responseString: Any) {
        Logger2.logError(responseString)
        // Runs on every failure path, before the message is shown.
        view.clearCart()
        view.view.showError(
            ErrorHandler.getErrorMessage(
                responseString, "", SessionStore.getInstance().translateOrDefault(
                    "coupon_default_error",
                    "Sorry but the coupon code you have entered is invalid. It may have already expired or the coupon is erroneous."
                )
            )
        )
    }

    override fun onSuccess(responseString: Any) {

        // Declared outside the try so the second block can use it; every path that leaves it
        // unassigned returns first.
        var menuItem: MenuItem
        try {
            val result = JSONObject(responseString.toString())
            val array = result.getJSONArray("data")

            if (array.length() > 0) {
                menuItem = GsonProvider.getGson().fromJson(
                    array.getJSONObject(0).toString(),
                    MenuItem::class.java
                )
                menuItem.isPromo = true
            }else{
                onError("")
                return
            }

        } catch (e: JSONException) {
            e.printStackTrace()
            onError(e)
            return
        }

        try {
            // Quantities of zero or less fall back to one: 3 stays 3, while 0 or -2 become 1.
            if (quantity > 0) {
                menuItem.attributes.quantity = quantity
            } else {
                menuItem.attributes.quantity = 1
            }

            menuItem.attributes.price = price

            val ex: ExecutorService = Executors.newSingleThreadExecutor()

            val db = AppDatabase.getInstance()
            ex.execute(
                BackgroundTask(
                    view,
                    db,
                    menuItem,
                    attributes,
                    campaign,
                    1
                )
            )
            // shutdown lets the queued task run but takes no new ones and does not wait, so
            // onSuccess returns before the database work ends.
            ex.shutdown()
        } catch (e: JSONException) {
            e.printStackTrace()
            onError(e)
        }
    }

}

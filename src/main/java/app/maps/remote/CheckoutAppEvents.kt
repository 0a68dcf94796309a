package app.maps.remote

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.zenmefen.utils.helper.SessionStore

/**
 * The checkout screens' Facebook app event, beside CartHelper's Firebase events: the cart shown for
 * payment (showCartItems of PaymentActivity and CheckoutActivity) is a checkout started
 * (fb_mobile_initiated_checkout), valued at the order total, with the number of units, content type
 * "product" and the concept's currency (as MenuItemAppEvents' item events).
 */
object CheckoutAppEvents {

    @JvmStatic
    fun logInitiatedCheckout(context: Context?, items: List<*>?, total: Double) {
        if (context == null) {
            return
        }
        val units = items.orEmpty().filterIsInstance<MenuItem>().sumOf { it.attributes?.quantity ?: 1 }
        val bundle = Bundle()
        bundle.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, units)
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, SessionStore.getInstance().getConcept()?.currencyCode)
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, total, bundle)
    }
}

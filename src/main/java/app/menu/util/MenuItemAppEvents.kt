package app.menu.util

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.zenmefen.R
import com.zenmefen.utils.helper.SessionStore

/**
 * The menu screens' Facebook app events for one item, beside the Firebase (CartHelper) and tracker
 * (GsonProvider.logEvent) events they log: a product seen and a product put in the cart. The parameters are the
 * ones the item detail screen sends with its content view: app name, item id, content type "product", the
 * concept's currency and the value as text.
 */
object MenuItemAppEvents {

    /** The item's page or card was shown (fb_mobile_content_view), valued at its price for the order's store. */
    @JvmStatic
    fun logContentView(context: Context, item: MenuItem) {
        val price = item.getPrice(SessionStore.getOrderCustomerIdIfStore())
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, itemParams(context, item, price))
    }

    /** The item went into the cart (fb_mobile_add_to_cart), valued at [price]. */
    @JvmStatic
    fun logAddToCart(context: Context, item: MenuItem, price: Double) {
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, itemParams(context, item, price))
    }

    private fun itemParams(context: Context, item: MenuItem, price: Double): Bundle {
        val bundle = Bundle()
        val application = SessionStore.getInstance().getApplication()
        bundle.putString("app_name", application?.attributes?.name ?: context.resources.getString(R.string.app_name))
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, item.id)
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, SessionStore.getInstance().getConcept().currencyCode)
        bundle.putString("_valueToSum", price.toString())
        return bundle
    }
}

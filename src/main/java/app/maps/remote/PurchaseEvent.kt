package app.maps.remote

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixravel.solosdk.api.models.objects.MenuItem

/**
 * The order-placed analytics event (CallbackDispatcher kind 3, the order's create answer): Firebase's
 * purchase event over the order's items (the copy the presenter keeps before the cart is cleared), in
 * the concept's currency. Each item is listed as CartHelper lists cart items: id, name, price, quantity.
 */
object PurchaseEvent {

    @JvmStatic
    fun log(context: Context?, items: List<*>?, currencyCode: String?) {
        if (context == null) {
            return
        }
        val itemBundles = items.orEmpty().filterIsInstance<MenuItem>().map { item ->
            Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, item.id)
                putString(FirebaseAnalytics.Param.ITEM_NAME, item.attributes?.name)
                putDouble(FirebaseAnalytics.Param.PRICE, item.attributes?.price ?: 0.0)
                putLong(FirebaseAnalytics.Param.QUANTITY, (item.attributes?.quantity ?: 1).toLong())
            }
        }
        val params = Bundle()
        params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemBundles.toTypedArray())
        params.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode)
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.PURCHASE, params)
    }
}

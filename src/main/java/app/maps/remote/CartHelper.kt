package app.maps.remote

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem

/**
 * The cart and checkout screens' analytics: each member logs one Firebase Analytics event
 * (viewed item, added to cart, payment info, purchase, promotion) with the items and amounts the
 * screen holds. Logging never changes the cart. Callers name some events differently; those names
 * are kept beside the event they log.
 */
object CartHelper {

    /** An item shown (menu lists, favourites): one view_item event with its id, name and price. */
    @JvmStatic
    fun showMenuItem(context: Context?, item: MenuItem, category: MenuCategory?, price: Double) {
        val params = itemParams(item, category, price, 1)
        params.putDouble(FirebaseAnalytics.Param.VALUE, price)
        log(context, FirebaseAnalytics.Event.VIEW_ITEM, params)
    }

    @JvmStatic
    fun addItem(context: Context?, item: MenuItem, category: MenuCategory?, price: Double) =
        showMenuItem(context, item, category, price)

    /** An item put in the cart: one add_to_cart event whose value is price times quantity. */
    @JvmStatic
    fun logAddToCart(context: Context?, item: MenuItem, category: MenuCategory?, price: Double, quantity: Int) {
        val params = itemParams(item, category, price, quantity)
        params.putDouble(FirebaseAnalytics.Param.VALUE, price * quantity)
        log(context, FirebaseAnalytics.Event.ADD_TO_CART, params)
    }

    @JvmStatic
    fun addToCart(context: Context?, item: MenuItem, category: MenuCategory?, price: Double, quantity: Int) =
        logAddToCart(context, item, category, price, quantity)

    @JvmStatic
    fun addItem(context: Context?, item: MenuItem, category: MenuCategory?, price: Double, quantity: Int) =
        logAddToCart(context, item, category, price, quantity)

    /** The payment method chosen at checkout: one add_payment_info event over the cart's items. */
    @JvmStatic
    fun logAddPaymentInfo(context: Context?, items: List<*>?, total: Double) =
        log(context, FirebaseAnalytics.Event.ADD_PAYMENT_INFO, cartParams(items, total))

    /** An order placed: one purchase event over the cart's items and the order total. */
    @JvmStatic
    fun logPurchase(context: Context?, items: List<*>?, total: Double) =
        log(context, FirebaseAnalytics.Event.PURCHASE, cartParams(items, total))

    /** The payment screen showing the cart it will pay for: one begin_checkout event over its items. */
    @JvmStatic
    fun renderCartItems(context: Context?, items: List<*>?, total: Double) =
        log(context, FirebaseAnalytics.Event.BEGIN_CHECKOUT, cartParams(items, total))

    /** A coupon or campaign applied to the order: one select_promotion event. */
    @JvmStatic
    fun logPromotion(context: Context?, promotionId: String?, promotionName: String?, items: List<*>?) {
        val params = cartParams(items, null)
        params.putString(FirebaseAnalytics.Param.PROMOTION_ID, promotionId)
        params.putString(FirebaseAnalytics.Param.PROMOTION_NAME, promotionName)
        log(context, FirebaseAnalytics.Event.SELECT_PROMOTION, params)
    }

    @JvmStatic
    fun showValidationDialog(context: Context?, promotionId: String?, promotionName: String?, items: List<*>?) =
        logPromotion(context, promotionId, promotionName, items)

    private fun itemParams(item: MenuItem, category: MenuCategory?, price: Double, quantity: Int): Bundle {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_ID, item.id)
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, item.attributes?.name)
        category?.name?.english?.let { params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, it) }
        params.putDouble(FirebaseAnalytics.Param.PRICE, price)
        params.putLong(FirebaseAnalytics.Param.QUANTITY, quantity.toLong())
        return params
    }

    /** The cart's menu items as the event's item list; anything that is not a MenuItem is skipped. */
    private fun cartParams(items: List<*>?, total: Double?): Bundle {
        val params = Bundle()
        val itemBundles = items.orEmpty().filterIsInstance<MenuItem>().map { item ->
            itemParams(item, null, item.attributes?.price ?: 0.0, item.attributes?.quantity ?: 1)
        }
        params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemBundles.toTypedArray())
        if (total != null) {
            params.putDouble(FirebaseAnalytics.Param.VALUE, total)
        }
        return params
    }

    private fun log(context: Context?, event: String, params: Bundle) {
        if (context == null) {
            return
        }
        FirebaseAnalytics.getInstance(context).logEvent(event, params)
    }
}

/*
 * Logs a remove_from_cart analytics event for one menu item, invoked with an activity as its
 * argument. The item's id, localized name, unit price and quantity go into a bundle. That bundle
 * becomes the only element of the items array, beside the session currency and the given value.
 */
package app.cart.ui

import android.os.Bundle
import android.os.Parcelable
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenmefen.base.BaseActivity
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.MenuItem
import app.media.MediaHandler as PriceFormatter

class RemoveFromCartAnalytics(val item: MenuItem, val value: Double) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // Any argument other than a BaseActivity throws a ClassCastException before anything is
        // logged.
        val activity = it as BaseActivity
        SessionStore.getInstance().hasCampaignOrCoupon()
        // value and the item price are both sent as raw doubles.
        val amount = AppHelper.lock.formatCurrency(value, false).toString()
        val itemBundle = Bundle()
        val extras = Bundle()
        itemBundle.putString("item_id", item.id)
        itemBundle.putString("item_name", item.getName(DynamicHolder.getInstance().languageTag))
        itemBundle.putDouble("price", item.attributes.price)
        itemBundle.putLong("quantity", item.attributes.quantity.toLong())
        extras.putString("currency", SessionStore.getInstance().concept.currencyCode)
        extras.putDouble("value", value)
        val bundles = arrayOf<Parcelable>(itemBundle)
        // The item bundle is nested inside the event parameters rather than logged on its own.
        extras.putParcelableArray("items", bundles)
        val logger = FirebaseAnalytics.getInstance(activity)
        logger.logEvent("remove_from_cart", extras)
    }
}

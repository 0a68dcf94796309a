package app.cart

import app.menu.util.OrderItemUtils
import com.google.gson.JsonObject
import com.ixravel.solosdk.api.models.objects.Application
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.zenmefen.branches.CallbackDispatcher
import com.zenmefen.utils.helper.CartPreferences
import kotlin.coroutines.CoroutineContext

// CartPresenter's CallbackDispatcher(5) holds two lazily built coroutine contexts: the first one the
// presenter resumes on after clearing the cart (main), the second the one its other tasks run on
// (worker; CallbackDispatcher.coroutineContext reads it).

/** The main context, still held as its Lazy. */
val CallbackDispatcher.mainContext: Any? get() = primary

fun CallbackDispatcher.getWorkerContext(): CoroutineContext = coroutineContext

/** The main context as its Lazy (the cart loader resumes on it to show the loaded items). */
@Suppress("UNCHECKED_CAST")
val CallbackDispatcher.lazyContext: Lazy<CoroutineContext> get() = primary as Lazy<CoroutineContext>

// The order payload writes amounts as text formatted "%.2f": the cart's calls pass that String.

fun OrderItemUtils.addPriceAndQuantity(json: JsonObject, priceKey: String, price: String?, item: ModifierItem, quantityKey: String) {
    json.addProperty(priceKey, price)
    json.addProperty(quantityKey, item.attributes.quantity)
}

/** A modifier item's own price (the same value priceOf reads). */
fun OrderItemUtils.modifierPrice(item: ModifierItem): Double = priceOf(item)

/** A translation that must exist (boundsCheckedLookup under the name the presenter calls it by). */
fun OrderItemUtils.lookupChecked(key: String, state: String): String = boundsCheckedLookup(key, state)

// CartPreferences (the cart's preference cache) under the names the cart and home code read it by.

/** The number of items in the saved cart. */
val CartPreferences.cartQuantity: Int get() = getCartQuantity()

/** The number of items in the saved cart (the campaign check reads it as a count). */
fun CartPreferences.count(): Int = getCartQuantity()

/** The saved application (concept settings), null before the first fetch. */
val CartPreferences.application: Application? get() = loadApplication()

fun CartPreferences.getApplication(): Application? = loadApplication()

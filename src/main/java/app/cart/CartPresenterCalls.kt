package app.cart

import app.menu.util.OrderItemUtils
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

/** A modifier item's own price (the same value priceOf reads). */
fun OrderItemUtils.modifierPrice(item: ModifierItem): Double = priceOf(item)

// CartPreferences (the cart's preference cache) under the names the cart and home code read it by.

/** The number of items in the saved cart. */
val CartPreferences.cartQuantity: Int get() = getCartQuantity()

/** The number of items in the saved cart (the campaign check reads it as a count). */
fun CartPreferences.count(): Int = getCartQuantity()

/** The saved application (concept settings), null before the first fetch. */
@get:JvmName("applicationValue")
val CartPreferences.application: Application? get() = loadApplication()

fun CartPreferences.getApplication(): Application? = loadApplication()

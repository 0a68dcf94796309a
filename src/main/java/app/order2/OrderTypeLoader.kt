/*
 * Supplies home-screen data. loadOrderContext reads the saved order type from CartPreferences,
 * then hands loadCartMenuItems an OrderPayloadBuilder carrying the session singletons and a
 * wrapped callback. observeEvent asks a freshly created cart service for product info by id.
 * Neither method calls its callback directly; results arrive through the adapter or holder.
 */
package app.order2

import app.api.SoloApi
import app.callbacks.composables.CallbackAdapter
import app.core2.TypedHolder
import com.zenmefen.database.AppDatabase
import com.zenmefen.utils.helper.CartPreferences
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.OrderType

class OrderTypeLoader(
    val database: AppDatabase,
    val helper: CartPreferences
) : HomeRepository {
    override suspend fun loadOrderContext(callback: (Any?) -> Unit) {
        // The stored order type code is mapped back to its enum; unknown codes fall back to NONE
        val orderType = when (helper.preferences.getInt("OrderType", OrderType.NONE.value)) { 1 -> OrderType.PICKUP; 2 -> OrderType.DINE_IN; 3 -> OrderType.DELIVERY; 4 -> OrderType.ELVETRO; 5 -> OrderType.DRIVE_THRU; else -> OrderType.NONE }
        val callbackAdapter = CallbackAdapter(callback, 3)
        val sessionStore2 = SessionStore2.getInstance()
        val sessionStore = SessionStore.getInstance()
        // The loader passes itself as the builder's first argument, and the caller's callback
        // reaches the builder only through callbackAdapter.
        helper.loadCartMenuItems(OrderPayloadBuilder(this, sessionStore.concept, sessionStore2, sessionStore2.customer, sessionStore, orderType, sessionStore.orderStore, callbackAdapter))
    }

    override fun observeEvent(eventId: String, callback: (Any?) -> Unit) {
        val cartService = SoloApi.createCartService()
        val holder = TypedHolder(callback, 20)
        cartService.fetchProductInfo(eventId, holder)
    }
}

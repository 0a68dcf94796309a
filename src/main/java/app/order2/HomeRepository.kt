package app.order2

/**
 * What the home and menu screens ask of their repository: the order context (order type, store,
 * customer and cart) and a product-info lookup, each answered through the callback.
 */
interface HomeRepository {
    suspend fun loadOrderContext(callback: (Any?) -> Unit)

    fun observeEvent(eventId: String, callback: (Any?) -> Unit)
}

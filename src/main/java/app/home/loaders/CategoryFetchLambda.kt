/*
 * Suspend action that asks the order service for the signed-in customer's product data, routing
 * the reply through a LoyaltyTokenCallback to a HomeResponseHandler that carries the forceReload
 * flag.
 */
package app.home.loaders

import app.api.SoloApi
import com.zenmefen.home.views.HomeViewModel
import com.zenmefen.utils.helper.SessionStore2

class CategoryFetchLambda(
    private val viewModel: HomeViewModel,
    private val forceReload: Boolean
) : suspend () -> Unit {
    override suspend fun invoke() {
        val customerId = SessionStore2.getInstance().customer.id
        val handler = HomeResponseHandler(forceReload, viewModel)
        SoloApi.createOrderService()
            .fetchProducts(customerId, LoyaltyTokenCallback(handler))
    }
}

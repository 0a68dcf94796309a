/*
 * Suspend action for launchWithLoading. It loads the order context through the view model's
 * OrderTypeLoader and passes the callback result, with the campaign id, to a DispatchLambda with
 * code 22.
 */
package app.home.loaders

import app.coroutines.DispatchLambda
import app.order2.OrderTypeLoader
import com.zenmefen.home.views.PromotionViewModel

class PromotionLoader(
    private val viewModel: PromotionViewModel,
    private val campaignId: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val orderTypeLoader = viewModel.orderTypeLoader as OrderTypeLoader
        orderTypeLoader.loadOrderContext { DispatchLambda(22, viewModel, campaignId).invoke(it) }
    }
}

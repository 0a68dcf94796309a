package handlers

import com.ixravel.solosdk.api.models.objects.OrderType
import com.zenmefen.home.views.HomeViewModel
import com.zenmefen.utils.helper.SessionStore

/**
 * The home screen's order-type tiles (TaskContinuation index 1 hands it the application's order
 * types; kind 7 is the only kind built): posts them to the view model's detailState, without
 * Elvetro when pickup is offered - the rule HomeDataLoader kind 6 applies to the same list.
 */
class OrderTypesHandler(
    private val kind: Int,
    private val session: SessionStore,
    private val model: HomeViewModel
) : (Set<OrderType>) -> Unit {

    override fun invoke(orderTypes: Set<OrderType>) {
        // A copy, so the removal below leaves the application's own set alone.
        val shown: MutableSet<OrderType> = HashSet(orderTypes)
        if (shown.contains(OrderType.PICKUP) && shown.contains(OrderType.ELVETRO)) {
            shown.remove(OrderType.ELVETRO)
        }
        // postValue: the task runs off the main thread.
        model.detailStateLiveData.postValue(shown)
    }
}

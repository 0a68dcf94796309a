/*
 * Starts one menu-related load chosen by kind. Kind 0 fetches a single order remotely and hands
 * the result to a HomeViewModelResultHandler under tag 4. Every other kind looks up the menu item
 * in the local database for the stored application. When that item has a category, it publishes
 * the category id and item id to itemLinkLiveData.
 */
package app.home.loaders

import app.api.SoloApi
import com.zenmefen.database.entities.MenuItemEntity
import com.zenmefen.home.views.HomeViewModel
import com.zenmefen.model.HomeResponse
import com.zenmefen.utils.helper.SingleUseHolder
import app.util.callbacks.ResponseHandler2 as OrderCallback
import app.order2.OrderTypeLoader
import app.api2.OrderService
import app.solo.RequestHeaders

class MenuItemLoader(
    private val model: HomeViewModel,
    private val menuItemId: String?,
    private val kind: Int,
) : suspend () -> Unit {
    /** The form with the continuation slot the compiled callers pass (always null). */
    constructor(model: HomeViewModel, menuItemId: String?, continuation: Any?, kind: Int) : this(model, menuItemId, kind)

    override suspend fun invoke() = load()

    suspend fun load() {
        when (kind) {
            0 -> {
                // Kind 0 needs a non-null menuItemId. A null one throws NullPointerException here.
                val id = menuItemId!!
                val handler = HomeViewModelResultHandler(model, 4)
                val api = SoloApi.orders()
                val callback = OrderCallback(handler, 17)
                // The third argument names the related resources to return with the order. The
                // handler receives the response through OrderCallback under tag 4.
                api.enqueue(
                    (api.service as OrderService).getOrder(
                        RequestHeaders.instance.buildJsonHeaders(),
                        id,
                        "items,location,customerAddress,payments,loyalty-points-transactions"
                    ),
                    callback
                )
            }
            else -> {
                val repository = model.homeRepository as OrderTypeLoader
                val application = repository.helper.loadApplication()
                if (application != null) {
                    // menuItemId is passed as is, even when null. Without a stored application no
                    // lookup happens.
                    val entity = repository.database.menuItemEntityDao().findById(application.id, menuItemId)
                    val data = HomeResponse(true, entity, "").data
                    if (data != null) {
                        val item = data as? MenuItemEntity
                        if (item != null) {
                            // An item with an empty category id publishes nothing. Category "c1"
                            // with item "i9" publishes the pair ("c1", "i9").
                            if (item.menuCategoryId.isNotEmpty()) {
                                model.itemLinkLiveData.value = SingleUseHolder(item.menuCategoryId to item.id)
                            }
                        }
                    }
                }
            }
        }
    }
}

package app.menu.data

import app.api.SoloApi
import app.api2.OrderService
import app.media.MediaHandler
import app.solo.RequestHeaders
/* Left out of the build (README): unreached case; its names (app.state.LiveDataHost reset/resolve/state/target) match no project or served class.
import app.state.LiveDataHost
*/
import com.google.gson.JsonObject
import com.zenmefen.menu.viewmodel.MenuViewModel
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SingleUseHolder
import menu.adapter.MenuItemAdapterItem

/**
 * Suspend lambda whose kind selects the work. 0 enqueues a poll for the order id in argument. 1
 * searches menu item names for argument. Any other kind resets a LiveDataHost and resolves a value
 * for it.
 */
class MenuCoroutineLambda(
    private val receiver: Any?,
    private val argument: Any?,
    private val kind: Int
) : suspend () -> Unit {

    /** The form that also takes the continuation slot the compiled callers pass (always null). */
    constructor(receiver: Any?, argument: Any?, continuation: Any?, kind: Int) : this(receiver, argument, kind)

    override suspend fun invoke() {
        when (kind) {
            0 -> {
                var id = argument as String
                var rating = SoloApi.createRatingService()
                var callback = MediaHandler(5)
                var payload = JsonObject()
                payload.addProperty("order-id", id)
                rating.enqueue((rating.service as OrderService).createLogisticPoll(RequestHeaders.instance.buildJsonHeaders(), payload), callback)
            }

            1 -> {
                var matches = ArrayList<MenuItemAdapterItem>()
                val vm = receiver as MenuViewModel
                for (c in vm.categories) {
                    for (item in c.menuItems) {
                        // Case-insensitive substring match on the name in the current language.
                        // argument must be a String.
                        if (item.getName(DynamicHolder.getInstance().languageTag).contains(argument as String, true)) {
                            matches.add(MenuItemAdapterItem(c, item))
                        }
                    }
                }
                // Matches keep category-then-item order. An empty list is still posted.
                vm.categoryTargetEvents.postValue(SingleUseHolder(matches))
            }

/* Left out of the build (README): unreached case; its names (app.state.LiveDataHost reset/resolve/state/target) match no project or served class.
            else -> {
                val host = receiver as LiveDataHost
                // The host is reset before resolving, and the same value goes to both state and
                // target.
                LiveDataHost.reset(host)
                val value = LiveDataHost.resolve(host, argument)
                host.state.current.setValue(value)
                host.target.setValue(value)
            }
*/
        }
    }
}

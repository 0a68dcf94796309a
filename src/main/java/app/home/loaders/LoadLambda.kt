package app.home.loaders

import app.adapters.CallbackAdapter
import app.api.SoloApi
import app.api2.CustomerService
import io.reactivex.SingleEmitter
import app.solo.RequestHeaders
import app.callback2.MultiCallback as StartHandler
import com.zenmefen.home.views.HomeViewModel
import com.zenmefen.utils.helper.SessionStore2

class LoadLambda(
    private val viewModel: HomeViewModel,
    private val argument: SingleEmitter<Any>,
    private val mode: Int
) : suspend () -> Unit {
    /** The form HomeCallback builds, with the continuation slot of the compiled call (always null). */
    constructor(viewModel: HomeViewModel, argument: SingleEmitter<Any>, continuation: Any?, mode: Int) : this(viewModel, argument, mode)

    override suspend fun invoke() {
        // Mode 0 loads the customer's loyalty record. Every other value, including unexpected ones,
        // loads loyalty tiers.
        when (mode) {
            0 -> {
                val id = SessionStore2.getInstance().customer.id
                SoloApi.getInstance().fetchCategories(id, LoyaltyRecordCallback(argument))
            }

            else -> {
                val adapter = CallbackAdapter(argument, 6)
                val api = SoloApi.getInstance()
                val handler = StartHandler(adapter, 20)
                // The service must be a CustomerService. Any other type makes this cast throw
                // before the request is enqueued.
                api.enqueue(
                    (api.service as CustomerService).getLoyaltyTiers(RequestHeaders.instance.buildJsonHeaders()),
                    handler
                )
            }
        }
    }
}

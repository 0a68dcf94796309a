package app.coroutines

import androidx.lifecycle.viewModelScope
import app.api.SoloApi
import app.api2.CustomerService
import app.solo.RequestHeaders
import app.solo.ResultCallback
import com.google.gson.Gson
import com.ixravel.solosdk.api.models.objects.Customer
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerEmailMobileBody
import com.zenmefen.authentication.viewmodel.LoginViewModel
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import login.GoogleSuccessFromAddNumber
import login.MainView
import login.ShowErrorMessage
import org.json.JSONObject

/**
 * Suspend blocks of the sign-in view model, picked by [kind]:
 * 20 = the add-number dialog's number for the Google customer who has none (ActionClickListener action 19):
 * the number is saved on the customer, then the sign-in screen goes on to the code page
 * (GoogleSuccessFromAddNumber); a refused number shows the server's message.
 */
class ViewModelTask(
    private val mobile: String,
    private val viewModel: LoginViewModel,
    private val customer: Customer?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            20 -> addNumber()
            else -> throw IllegalArgumentException("Unknown ViewModelTask kind: $kind")
        }
    }

    private suspend fun addNumber() {
        val events = viewModel.loginEvents
        val signIn = customer
        if (signIn == null) {
            events.emit(ShowErrorMessage(SessionStore.getInstance().translate("an_error_occurred")))
            return
        }
        events.emit(MainView(true))
        val api = SoloApi.createAddressService()
        val body = UpdateCustomerEmailMobileBody(signIn.attributes.email, mobile)
        api.enqueue(
            (api.service as CustomerService).updateCustomerEmailMobile(RequestHeaders.instance.buildJsonHeaders(), signIn.id, body),
            object : ResultCallback {
                override fun onSuccess(response: Any?) {
                    // The answer's customer carries the saved number, which the code page reads.
                    val data = (response as? JSONObject)?.optJSONObject("data")
                    val updated = if (data != null) Gson().fromJson(data.toString(), Customer::class.java) else signIn
                    report(MainView(false), GoogleSuccessFromAddNumber(updated, mobile))
                }

                override fun onError(error: Any?) {
                    val fallback = SessionStore.getInstance().translate("an_error_occurred")
                    val message = if (error is JSONObject) ErrorHandler.getErrorMessage(error, fallback, null) else fallback
                    report(MainView(false), ShowErrorMessage(message))
                }
            }
        )
    }

    /** Loading ends before the outcome, as the other sign-in answers do. */
    private fun report(loading: Any, outcome: Any) {
        AppHelper.launchCoroutine(viewModel.viewModelScope, viewModel.dispatchers.io) {
            viewModel.loginEvents.emit(loading)
            viewModel.loginEvents.emit(outcome)
        }
    }
}

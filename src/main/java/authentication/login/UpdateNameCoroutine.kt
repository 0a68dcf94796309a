/*
 * Sends a first- and last-name update for a customer id and reports the outcome on otpEvents.
 */
package authentication.login

import app.api.SoloApi
import app.auth.CustomerVerifyHandler
import app.api2.CustomerService
import app.solo.RequestHeaders
import com.zenmefen.authentication.viewmodel.LoginOTPViewModel
import com.zenmefen.model.auth.CustomerResponse
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerNameBody
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import login.LoadingState
import login.LoginSuccess
import login.ShowErrorState

suspend fun updateNameCoroutine(
    viewModel: LoginOTPViewModel,
    id: String,
    firstName: String,
    lastName: String
) {
    // Suspends until CustomerVerifyHandler resumes the continuation with the reply, which turns
    // the enqueue callback into a return value.
    val result = suspendCancellableCoroutine<CustomerResponse> { outs ->
        val body = UpdateCustomerNameBody(firstName, lastName)
        val client = SoloApi.createAddressService()
        client.enqueue(
            (client.service as CustomerService).updateCustomerName(RequestHeaders.instance.buildJsonHeaders(), id, body)
        , CustomerVerifyHandler { outs.resume(it) })
    }
    // Clears the loading state before either outcome is emitted. It pairs with the
    // LoadingState(true) emitted by validateNameCoroutine before it launches this function.
    viewModel.otpEvents.emit(LoadingState(false))
    if (result.success) {
        viewModel.otpEvents.emit(LoginSuccess)
    } else {
        viewModel.otpEvents.emit(ShowErrorState(result.message))
    }
}

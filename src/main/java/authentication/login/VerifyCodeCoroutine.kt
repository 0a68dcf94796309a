/*
 * Verifies an SMS code for a phone number and reports progress and outcome on otpEvents. Too-short
 * input fails locally. Otherwise it emits loading, enqueues the request, and emits the outcome
 * from the callback.
 */
package authentication.login

import androidx.lifecycle.viewModelScope
import app.api.SoloApi
import app.api2.CustomerService
import app.solo.RequestHeaders
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.authentication.viewmodel.LoginOTPViewModel
import com.zenmefen.model.auth.CustomerResponse
import com.zenmefen.utils.helper.AppHelper
import com.ixravel.solosdk.api.models.requestbodies.CustomerSMSVerificationBody
import login.LoadingState
import login.LoginSuccess
import login.ShowErrorState

suspend fun verifyCodeCoroutine(
    code: String,
    codeLength: Int,
    viewModel: LoginOTPViewModel,
    phone: String
) {
    // A code shorter than codeLength is rejected without a request. For example, "123" with
    // codeLength 4 emits the error, while a code of 4 or more characters is sent.
    if (code.length < codeLength) {
        viewModel.otpEvents.emit(
            ShowErrorState(
                SessionStore.getInstance().translate("code_required")
            )
        )
    } else {
        viewModel.otpEvents.emit(LoadingState(true))
        // Reports the verification result back through the OTP event flow
        val onVerified = { response: CustomerResponse ->
            AppHelper.launchCoroutine(viewModel.viewModelScope, viewModel.dispatchers.io, {
                // The enqueue callback is not a suspend context, so these emits run in a coroutine
                // launched in viewModelScope on the io dispatcher. Loading is cleared first, then
                // LoginSuccess or the server message is emitted.
                viewModel.otpEvents.emit(LoadingState(false))
                if (response.success) {
                    viewModel.otpEvents.emit(LoginSuccess)
                } else {
                    viewModel.otpEvents.emit(ShowErrorState(response.message))
                }
            })
        }
        val body = CustomerSMSVerificationBody(code)
        val client = SoloApi.createAddressService()
        client.enqueue(
            (client.service as CustomerService).verifyCustomerSms(RequestHeaders.instance.buildJsonHeaders(), phone, body)
        , AuthResultCallback(CustomerResponse::class.java) { onVerified(it) })
    }
}

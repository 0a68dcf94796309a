/*
 * Starts a phone-number or GoogleResponse-based sign-in for a LoginViewModel by building a request
 * body and enqueuing it on a CustomerService client. The parsed reply goes through
 * AuthResultCallback to a ResponseHandler2: kind 1 for phone, kind 0 for Google. The result is
 * handled in that callback, not returned by these functions. Phone login checks its input first
 * and reports on loginEvents. Google login writes provider and token into SessionStore2 before it
 * sends.
 */
package authentication.login

import app.api.SoloApi
import app.api2.CustomerService
import app.solo.RequestHeaders
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.authentication.viewmodel.LoginViewModel
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.requestbodies.LoginGoogleBody
import com.ixravel.solosdk.api.models.requestbodies.LoginSimpleBody
import com.zenmefen.model.auth.GoogleResponse
import com.zenmefen.model.auth.LoginResponse
import login.MainView
import login.ShowErrorMessage

suspend fun loginWithPhone(
    userRepo: LoginViewModel,
    str: String,
    place: String
) {
    // An empty number emits the translated error and returns, so no loading event is shown and no
    // request is sent.
    if (str.isEmpty()) {
        userRepo.loginEvents.emit(
            ShowErrorMessage(
                SessionStore.getInstance().translate("phone_number_required")
            )
        )
        return
    }
    userRepo.loginEvents.emit(MainView(true))
    val oksput: String = place + str
    val ss: ResponseHandler2 = ResponseHandler2(userRepo, 1)
    SessionStore2.getInstance().setPassword("")
    oksput.replace("+", "")
    val body = LoginSimpleBody(AppHelper.toWesternDigits(oksput.replace("+", "")), "full")
    val client = SoloApi.createAddressService()
    client.enqueue(
        (client.service as CustomerService).login(RequestHeaders.instance.buildJsonHeaders(), body)
    , AuthResultCallback(LoginResponse::class.java) { ss(it) })
}

suspend fun loginWithGoogle(
    googleAuthManager: LoginViewModel,
    imageUrl: String
) {
    val handler = ResponseHandler2(googleAuthManager, 0)
    SessionStore2.getInstance().setPassword("")
    // Provider 1 is stored together with the same string that is sent as the second
    // LoginGoogleBody argument.
    SessionStore2.getInstance().setProvider(1)
    SessionStore2.getInstance().setToken(imageUrl)
    SessionStore2.getInstance().clearSecret()
    val body = LoginGoogleBody(1, imageUrl)
    val client = SoloApi.createAddressService()
    client
        .enqueue(
            (client.service as CustomerService).loginGoogle(
                RequestHeaders.instance.buildJsonHeaders(),
                body
            )
        , AuthResultCallback(GoogleResponse::class.java) { handler(it) })
}

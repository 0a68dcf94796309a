/*
 * Checks an OTP with the alrajhi provider. An empty code is answered locally with a failed
 * OTPResponse carrying the translated "code_required" error. Any other code goes to redeemProvider
 * with the session customer's id, the transaction id and the step-one extra data.
 */
package com.zenmefen.checkout

import app.api.SoloApi
import app.callbacks3.ResponseDispatcher
import com.google.gson.JsonObject
import com.zenmefen.model.ErrorMsgItem
import com.zenmefen.model.payment.OTPResponse
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.requestbodies.RedeemProviderBody
import app.solo.RequestHeaders
import app.api2.CustomerService
import com.zenmefen.utils.helper.SessionStore

internal suspend fun verifyAlrajhiOtp(
    viewModel: AlrhajiOTPViewModel,
    otp: String,
    transactionId: String,
    step1Extra: JsonObject?
) {
    // One handler serves both the local rejection and the server reply, so the view model gets
    // either outcome through the same call.
    val onResult = OtpResponseHandler(viewModel, 1)
    // Only an empty string is rejected here; a blank or short code is still sent to the server.
    if (otp.length == 0) {
        onResult.invoke(
            OTPResponse(
                false,
                null,
                ErrorMsgItem(true, SessionStore.getInstance().getTranslations("code_required"), false)
            )
        )
    } else {
        val customerId = SessionStore2.getInstance().getCustomer().getId().toInt()
        val body = RedeemProviderBody(customerId, otp, transactionId, step1Extra)
        val api = SoloApi.getInstance()
        // The same handler is wrapped together with the transaction id, so the enqueued request
        // reports back through onResult as well.
        val callback = ResponseDispatcher(4, onResult, transactionId, false)
        api.enqueue(
            (api.service as CustomerService).redeemProvider(RequestHeaders.instance.buildJsonHeaders(), "alrajhi", body),
            callback
        )
    }
}

package com.zenmefen.checkout

import com.google.gson.JsonObject
import kotlin.coroutines.Continuation

/**
 * The OTP sheet's verify request as a task for [AlrhajiOTPViewModel.launchTask]: redeems the typed
 * code for the amount with the cart body (verifyAlrajhiOtp). The continuation its caller passes is
 * not used.
 */
class AlrhajiVerifyOtpTask(
    private val viewModel: AlrhajiOTPViewModel,
    private val otp: String,
    private val amount: String,
    private val cartBody: JsonObject?,
    continuation: Continuation<*>?
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        verifyAlrajhiOtp(viewModel, otp, amount, cartBody)
        return Unit
    }
}

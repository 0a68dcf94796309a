package com.garvatro.components.paymentmethods

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.delay

import com.garvatro.components.paymentmethods.core.BaseOtpViewModel

internal class OtpCountdownCoroutine(
    private val viewModel: BaseOtpViewModel,
) : suspend (CoroutineScope) -> Unit {

    /** Run as a coroutine's body (the view model launches it). */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    // Publishes the remaining seconds from 60 down to 0, one per second.
    suspend operator fun invoke() {
        for (timeLeft in 60 downTo 0) {
            viewModel.resendCountdownFlow.value = timeLeft
            // Skipping the delay after 0 lets the call return right after the last of the 61
            // values, about 60 seconds in.
            if (timeLeft > 0) {
                delay(1000)
            }
        }
    }
}

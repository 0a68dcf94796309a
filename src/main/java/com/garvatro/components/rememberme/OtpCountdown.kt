package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.otp.OTPViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class OtpCountdown(
    private val viewModel: OTPViewModel
) {
    // Publishes the remaining seconds once per second, from 60 down to 0.
    suspend fun countdown() {
        for (second in 60 downTo 0) {
            viewModel.mutableViewState.update {
                it.copy(remaining = second)
            }
            // The delay also runs after the final 0 update, so 61 updates span about 61 seconds
            // before the function returns.
            delay(1_000L)
        }
    }
}

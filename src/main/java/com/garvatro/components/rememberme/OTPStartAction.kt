/*
 * Forwards a start request to the OTP view model.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.otp.OTPViewModel

internal class OTPStartAction(
    private val viewModel: OTPViewModel
) {
    fun start() {
        viewModel.start()
    }
}

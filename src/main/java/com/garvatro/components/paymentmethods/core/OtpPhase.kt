/*
 * Models the OTP flow's two phases: phone entry, then code entry holding the created context id.
 */
package com.garvatro.components.paymentmethods.core

import androidx.annotation.Keep

@Keep
public sealed interface OtpPhase {
    public data object Phone : OtpPhase
    public data class Otp(val contextId: String) : OtpPhase
}

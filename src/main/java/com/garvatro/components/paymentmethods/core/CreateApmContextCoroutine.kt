package com.garvatro.components.paymentmethods.core

import com.garvatro.components.interfaces.component.ApmPaymentContextResult

import java.util.LinkedHashMap

/**
 * Requests a payment context and moves to the OTP phase when it is created.
 */
internal suspend fun BaseOtpViewModel.CreateApmContextCoroutine(
    formData: Map<String, String>,
) {

    // On failure the phase stays as it was and only the decline error shows.
    when (val result = apmPaymentContextHandler.invoke(apmType, buildContextPayload(formData))) {
        is ApmPaymentContextResult.Success -> {
            // Cleared before the phase switch so the OTP step starts without an earlier code.
            clearOtpField()
            phaseFlow.value = OtpPhase.Otp(result.contextId)
            onContextCreated(result.contextId)
        }

        is ApmPaymentContextResult.Failure -> showDeclineError(result)
    }
}

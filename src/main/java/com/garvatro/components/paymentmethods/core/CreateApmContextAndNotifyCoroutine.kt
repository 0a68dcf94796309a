package com.garvatro.components.paymentmethods.core

import androidx.lifecycle.viewModelScope

import com.garvatro.components.interfaces.component.ApmPaymentContextResult
import com.garvatro.components.paymentmethods.OtpViewModelCallbackAltCoroutine

import java.util.LinkedHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Like CreateApmContextCoroutine, but keeps the OTP field, starts a follow-up on the
 * main dispatcher once the context is created and re-enables the send code button.
 */
internal suspend fun BaseOtpViewModel.CreateApmContextAndNotifyCoroutine(
    formData: Map<String, String>,
) {
    when (val result = apmPaymentContextHandler.invoke(apmType, buildContextPayload(formData))) {
        is ApmPaymentContextResult.Success -> {
            phaseFlow.value = OtpPhase.Otp(result.contextId)
            onContextCreated(result.contextId)
            // Launched rather than awaited, so the button is re-enabled without waiting for this
            // follow-up.
            viewModelScope.launch(Dispatchers.Main) {
                OtpViewModelCallbackAltCoroutine(this@CreateApmContextAndNotifyCoroutine).invoke()
            }
        }

        is ApmPaymentContextResult.Failure -> showDeclineError(result)
    }
    // Reached after both success and failure, so a declined request still re-enables the button.
    setSendCodeButtonEnabled(true)
}

package com.garvatro.components.paymentmethods.core

/**
 * Builds the pay payload and passes it to the submit handler.
 */
internal suspend fun BaseOtpViewModel.SubmitApmCoroutine() {
    // No form data is passed, so buildPayPayload supplies the whole payload.
    apmSubmitHandler.submit(
        apmType,
        buildPayPayload()
    )
}

package com.garvatro.components.paymentmethods.core

import java.util.LinkedHashMap

/**
 * Builds the redirect payload and passes it to the submit handler.
 */
internal suspend fun BaseRedirectViewModel.SubmitRedirectCoroutine(formData: Map<String, String>) {
    // The form data goes into buildPayload, and the handler's result is not returned.
    apmSubmitHandler.invoke(
        apmType,
        buildPayload(formData)
    )
}

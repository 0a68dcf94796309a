package com.garvatro.components.paymentmethods.core

import java.util.LinkedHashMap

/**
 * Builds the redirect payload and passes it to the submit handler.
 */
internal suspend fun BaseRedirectViewModel.SubmitRedirectCoroutine(formData: LinkedHashMap<String, Any?>) {
    // The form data goes into buildPayload, and the handler's result is not returned.
    apmSubmitHandler.invoke(
        apmType,
        buildPayload(formData)
    )
}

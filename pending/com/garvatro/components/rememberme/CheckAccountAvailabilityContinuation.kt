package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.utils.checkAccountAvailability

internal class CheckAccountAvailabilityContinuation {
    /**
     * Calls checkAccountAvailability with both of its arguments passed as null.
     */
    suspend operator fun invoke() = checkAccountAvailability(
        null,
        null
    )
}

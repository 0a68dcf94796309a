/*
 * Holds a possibly null identifier and a suspend availability check, so the lookup can be started
 * later as one suspend call without arguments.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.model.RememberMeAccountIdentifier
import com.garvatro.components.rememberme.utils.checkAccountAvailability

internal class CheckAccountAvailabilityContinuation(
    private val identifier: RememberMeAccountIdentifier?,
    private val check: suspend (RememberMeAccountIdentifier) -> Boolean,
) {
    /**
     * Calls checkAccountAvailability for the identifier and check it was given.
     */
    suspend operator fun invoke() = identifier.checkAccountAvailability(
        check
    )
}

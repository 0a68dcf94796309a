/*
 * Exposes buildRedirectOutcomeHandler as a (RedirectOutcome) -> Unit function. Each invocation
 * passes the outcome to the components, and any value returned is dropped.
 */
package com.garvatro.components.core

import com.garvatro.components.core.common.components.InternalCheckoutComponents
import com.garvatro.components.redirecthandler.RedirectOutcome

internal class RedirectOutcomeHandlerReference(
    private val components: InternalCheckoutComponents
) : (RedirectOutcome) -> Unit {
    override fun invoke(p1: RedirectOutcome) {
        components.buildRedirectOutcomeHandler(p1)
    }
}

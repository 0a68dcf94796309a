/*
 * Bundles a URL with a callback taking the outcome and log text.
 */
package com.garvatro.components.redirecthandler.model

data class RedirectRequest(
    val redirectUrl: String,
    val resultHandler: (redirectOutcome: RedirectResult, logMessage: String) -> Unit
)

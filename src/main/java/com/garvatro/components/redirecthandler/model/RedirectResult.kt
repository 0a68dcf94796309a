/*
 * A redirect outcome: a single success, or a failure with a nullable reason.
 */
package com.garvatro.components.redirecthandler.model

sealed class RedirectResult {
    data class Failure(val declineReason: String?) : RedirectResult()
    data object Success : RedirectResult()
}

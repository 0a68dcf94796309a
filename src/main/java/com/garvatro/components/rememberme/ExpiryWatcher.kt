/*
 * Suspends on the token expiry monitor, handing it the plain expiry callback wrapped as a suspend
 * function.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.utils.ClientTokenExpiryMonitor

internal class ExpiryWatcher(
    private val monitor: ClientTokenExpiryMonitor,
    private val onExpired: () -> Unit
) {
    suspend fun watch() {
        monitor.awaitExpiry(SuspendFunctionAdapter(onExpired))
    }
}

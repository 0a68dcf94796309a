/*
 * Suspends until a given expiry time, measured against the monitor's clock, then calls onExpired.
 * A missing or past expiry triggers the call at once.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.utils.ClientTokenExpiryMonitor
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

internal class TokenExpiryWatcher(
    private val monitor: ClientTokenExpiryMonitor,
    private val onExpired: suspend () -> Unit
) {
    suspend operator fun invoke(expiresAt: Long?) {
        val now = monitor.nowInEpochMillis()
        // No known expiry or already expired: notify right away
        if (expiresAt == null || expiresAt <= now) {
            onExpired()
            return
        }
        // For example, expiresAt 5000 and now 3000 give a 2000 ms wait. The value is always
        // positive here.
        val delayMillis = expiresAt - now
        delay(delayMillis.milliseconds)
        onExpired()
    }
}

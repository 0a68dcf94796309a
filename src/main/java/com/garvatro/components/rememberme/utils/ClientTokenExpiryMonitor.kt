package com.garvatro.components.rememberme.utils

import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository
import com.garvatro.components.interfaces.insight.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Watches the client token repository's StateFlow and fires a callback after a wall-clock
 * delay derived from the JWT's `exp` claim. Any value change cancels the prior delay.
 */
class ClientTokenExpiryMonitor(
    private val jwtTokenRepository: PrimitiveStateFlowRepository<String>,
    private val jwtDecoder: JWTDecoder,
    private val logger: Logger,
    internal val nowInEpochMillis: () -> Long = { System.currentTimeMillis() },
) {
    /**
     * Suspends until cancelled, invoking [onExpired] when the JWT's exp-based delay elapses.
     * Any new value emitted by the repository cancels the current pending expiry and
     * recomputes the delay.
     */
    suspend fun awaitExpiry(onExpired: suspend () -> Unit) {
        // Null and blank tokens map to null without logging. Only a non-blank token with no usable
        // exp is logged. Deduplicating after mapping means a new token with the same exp keeps the
        // current wait running.
        jwtTokenRepository.flow.map { clientToken ->
            parseExpiresAtEpochMillis(clientToken).also { expMillis ->
            if (clientToken != null && clientToken.isNotBlank() && expMillis == null) {
                logger.logError(
                    "Remember Me client token expiry is invalid",
                    "REMEMBER_ME_CLIENT_TOKEN_INVALID",
                    "The client token has no usable numeric exp claim, so the customer was reauthenticated.",
                )
            }
            }
        }.distinctUntilChanged().collectLatest { expiresAtMillis ->
            if (expiresAtMillis == null) return@collectLatest
            // Waits until the expiry instant; a newer value cancels this wait.
            val remainingMillis = expiresAtMillis - nowInEpochMillis()
            // An already expired token skips the delay and fires at once.
            if (remainingMillis > 0) {
                delay(remainingMillis)
            }
            // This runs inside collectLatest, so a newer distinct expiry cancels even a callback
            // in progress.
            onExpired()
        }
    }

    /**
     * True when a client token is present and has not yet expired, judged by the
     * repository's current value.
     */
    fun hasValidClientToken(): Boolean {
        val clientToken = jwtTokenRepository.flow.value
        val expiresAt = parseExpiresAtEpochMillis(clientToken) ?: return false
        // The comparison is strict, so a token expiring exactly now counts as invalid.
        return expiresAt > nowInEpochMillis()
    }

    /**
     * Decodes the [clientToken]'s `exp` claim into an absolute epoch-millisecond instant.
     * Returns null when the token is null, blank, malformed, or has no usable `exp` claim.
     */
    private fun parseExpiresAtEpochMillis(clientToken: String?): Long? {
        if (clientToken.isNullOrBlank()) return null
        // Format and Base64 exceptions thrown by the decoder also become null here.
        return runCatching { jwtDecoder.getExpirationEpochMillis(clientToken) }.getOrNull()
    }

    /** Waits for the client token to expire and then runs [onExpired] (see [awaitExpiry]). */
    suspend fun observe(onExpired: () -> Unit) = awaitExpiry { onExpired() }
}

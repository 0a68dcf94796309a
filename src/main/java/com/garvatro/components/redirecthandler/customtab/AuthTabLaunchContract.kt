package com.garvatro.components.redirecthandler.customtab

import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.browser.auth.AuthTabIntent

/**
 * Short-lived handshake between the redirect handler and the [RedirectAuthTabActivity]
 * that owns the real `ActivityResult` registration.
 *
 *  1. The handler [arm]s a launch spec + outcome callback under a [String] key.
 *  2. [RedirectAuthTabActivity] is launched with that key in an intent extra.
 *  3. On first creation the activity consumes the spec and starts the Auth Tab through
 *     an `ActivityResultLauncher` registered in its own result registry.
 *  4. The activity calls [deliverResult] (or [deliverLaunchFailure]) and finishes;
 *     the armed callback receives the [Outcome].
 *
 * Entries are kept in process memory only.
 */
internal object AuthTabLaunchContract {

    /**
     * Data needed to launch the Auth Tab: the built [AuthTabIntent] plus the
     * URL and redirect scheme that are applied to its intent at launch time.
     */
    internal data class LaunchSpec(
        val authTabIntent: AuthTabIntent,
        val url: Uri,
        val redirectScheme: String,
    )

    internal sealed interface Outcome {
        /** The activity received a result from the Auth Tab. */
        data class Result(val activityResult: ActivityResult) : Outcome

        /** The Auth Tab intent could not be started. */
        data class LaunchFailed(val error: Throwable) : Outcome
    }

    internal class PendingLaunch(
        var spec: LaunchSpec? = null,
        var onOutcome: ((Outcome) -> Unit)? = null,
    )

    private val pendingLaunches: MutableMap<String, PendingLaunch> = mutableMapOf()

    /** Arms a new pending launch waiting on [key]. */
    fun arm(
        key: String,
        spec: LaunchSpec,
        onOutcome: (Outcome) -> Unit,
    ) {
        /**
         * Re-arming an existing key replaces its entry, and the replaced callback never fires.
         */
        pendingLaunches[key] = PendingLaunch(spec = spec, onOutcome = onOutcome)
    }

    /** Removes the entry for [key] unconditionally. */
    fun clear(key: String) {
        pendingLaunches.remove(key)
    }

    /**
     * Hands out the spec once and nulls it, but keeps the entry and callback so a later result
     * still reaches them. A second call for the same key returns null.
     */
    fun consumeLaunchSpec(key: String): LaunchSpec? {
        val pending = pendingLaunches[key] ?: return null
        val spec = pending.spec
        pending.spec = null
        return spec
    }

    fun deliverResult(
        key: String,
        result: ActivityResult,
    ) {
        val outcome = Outcome.Result(result)
        // Removing before invoking means a key yields at most one outcome. Any later delivery for
        // it finds no entry and does nothing.
        val consumed = pendingLaunches.remove(key)

        consumed?.onOutcome?.invoke(outcome)
    }

    fun deliverLaunchFailure(
        key: String,
        error: Throwable,
    ) {
        val outcome = Outcome.LaunchFailed(error)
        // Same remove-then-invoke rule as deliverResult, so a failure and a result can't both
        // reach one callback.
        val consumed = pendingLaunches.remove(key)

        consumed?.onOutcome?.invoke(outcome)
    }

    /** Whether an entry still waits for [key]. */
    fun hasPendingOutcome(key: String): Boolean = pendingLaunches.containsKey(key)

    /** Drops all pending entries. */
    fun clear() {
        pendingLaunches.clear()
    }
}

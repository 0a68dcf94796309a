package com.garvatro.components.redirecthandler.customtab

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.browser.auth.AuthTabIntent
import com.garvatro.components.redirecthandler.RedirectDelegate
import com.garvatro.components.redirecthandler.model.RedirectRequest
import com.garvatro.components.redirecthandler.model.RedirectResult
import java.util.UUID

/**
 * Opens a redirect in an Auth Tab: the launch is armed in [AuthTabLaunchContract] under a new key
 * and [RedirectAuthTabActivity] starts it. The page sends the browser back to the
 * [REDIRECT_SCHEME] with the payment's outcome ("status", "decline_reason"), which reaches the
 * request's result handler (RedirectCustomTabCallback).
 */
internal class RedirectCustomTabExecutor(private val context: Context) : RedirectDelegate {

    override fun handle(request: RedirectRequest) {
        val key = "redirect-${UUID.randomUUID()}"
        @Suppress("UNCHECKED_CAST")
        AuthTabLaunchContract.arm(
            key,
            AuthTabLaunchContract.LaunchSpec(AuthTabIntent.Builder().build(), Uri.parse(request.redirectUrl), REDIRECT_SCHEME),
            RedirectCustomTabCallback(this, request, 0) as (AuthTabLaunchContract.Outcome) -> Unit,
        )
        context.startActivity(RedirectAuthTabActivity.createIntent(context, key))
    }

    /** The payment's outcome from the URL the tab came back with; it goes to the request's handler. */
    private fun report(request: RedirectRequest, returned: Uri?, logMessage: String): RedirectResult {
        val outcome = when {
            returned?.scheme != REDIRECT_SCHEME -> RedirectResult.Failure(null)
            returned.getQueryParameter("status") == "Approved" -> RedirectResult.Success
            else -> RedirectResult.Failure(returned.getQueryParameter("decline_reason"))
        }
        request.resultHandler(outcome, logMessage)
        return outcome
    }

    companion object {
        /** The scheme redirects come back to (the payment's redirect context, PayRequestBuilder). */
        const val REDIRECT_SCHEME = "cko-redirect"

        /** The Auth Tab closed: a return to the redirect scheme carries the outcome; anything else failed. */
        @JvmStatic
        fun handleAuthTabOutcome(executor: RedirectCustomTabExecutor, request: RedirectRequest, outcome: AuthTabLaunchContract.Outcome): RedirectResult =
            when (outcome) {
                is AuthTabLaunchContract.Outcome.Result ->
                    if (outcome.activityResult.resultCode == Activity.RESULT_OK) {
                        executor.report(request, outcome.activityResult.data?.data, "Auth Tab returned")
                    } else {
                        executor.report(request, null, "Auth Tab closed with result ${outcome.activityResult.resultCode}")
                    }

                is AuthTabLaunchContract.Outcome.LaunchFailed -> executor.report(request, null, "Auth Tab could not start: ${outcome.error.message}")
            }

        /** A Custom Tab came back with the redirect URL [value]. */
        @JvmStatic
        fun handleCustomTabResult(executor: RedirectCustomTabExecutor, request: RedirectRequest, value: String): RedirectResult =
            executor.report(request, Uri.parse(value), "Custom Tab returned")
    }
}

package com.garvatro.components.redirecthandler

import android.content.Context
import com.garvatro.components.redirecthandler.customtab.RedirectCustomTabExecutor
import com.garvatro.components.redirecthandler.model.RedirectRequest

/**
 * Opens a payment's redirect (a 3-D Secure page) and reports how it ended to the request's
 * result handler.
 */
interface RedirectDelegate {
    fun handle(request: RedirectRequest)

    /** Builds the delegate for the activity the components are shown in. */
    fun interface Factory {
        fun create(context: Context): RedirectDelegate

        companion object {
            /** Redirects open in an Auth Tab (RedirectCustomTabExecutor). */
            val INSTANCE: Factory = Factory { RedirectCustomTabExecutor(it) }
        }
    }
}

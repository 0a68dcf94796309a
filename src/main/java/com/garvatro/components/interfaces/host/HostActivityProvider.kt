package com.garvatro.components.interfaces.host

import android.app.Activity
import android.content.Context
import com.garvatro.components.interfaces.utils.findActivity
import java.lang.ref.WeakReference

/**
 * Keeps track of the activity the components are shown in: each rendering of a component view
 * records its activity ([onHostRendered]); [current] gives it back while it is alive. Held weakly,
 * so a finished activity is never kept in memory.
 */
class HostActivityProvider {
    @Volatile
    private var host: WeakReference<Activity>? = null

    fun onHostRendered(context: Context) {
        val activity = context.findActivity() ?: return
        host = WeakReference(activity)
    }

    /** The last rendered host activity, or null when there is none or it is finishing/destroyed. */
    fun current(): Activity? = host?.get()?.takeUnless { it.isFinishing || it.isDestroyed }
}

package com.garvatro.components.redirecthandler.webview

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * This class observes the lifecycle of the host activity and notifies when the host activity is destroyed.
 *
 * @param hostActivity The host activity to observe
 * @param onHostActivityDestroyed Callback invoked when host activity is destroyed, receiving the
 *        cause of destruction: [HostActivityDestructionCause.RECREATION],
 *        [HostActivityDestructionCause.FINISH] or [HostActivityDestructionCause.OTHER]
 *
 * */
internal class HostActivityDestructionObserver(
    private val hostActivity: Activity,
    private val onHostActivityDestroyed: (cause: HostActivityDestructionCause) -> Unit,
) : Application.ActivityLifecycleCallbacks {

    /**
     * Registers on construction and stays registered until the host is destroyed or unregister()
     * is called.
     */
    init {
        hostActivity.application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Callbacks arrive for every activity in the application; only the host's destruction
        // counts.
        if (activity != hostActivity) return
        val cause = HostActivityDestructionCause.of(activity)

        // Unregisters before invoking the callback, so it fires at most once and the recreated
        // activity is not tracked.
        hostActivity.application.unregisterActivityLifecycleCallbacks(this)
        onHostActivityDestroyed(cause)
    }

    /**
     * Detaches without invoking the callback.
     */
    fun unregister() = hostActivity.application.unregisterActivityLifecycleCallbacks(this)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}

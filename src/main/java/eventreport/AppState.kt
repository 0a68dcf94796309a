package eventreport

/**
 * Whether the app is in the foreground, as the lifecycle observers last reported it
 * (LifecycleManager sets it when the app starts, ProcessLifecycleTracker clears it when it stops).
 */
internal object AppState {
    @Volatile
    var isInForeground: Boolean = false
}

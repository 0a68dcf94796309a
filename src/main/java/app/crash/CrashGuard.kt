package app.crash

import app.events.AppContext
import app.events.SdkFeatures
import app.logging.LogType
import views.ViewUtils
import app.util3.AppUtils
import java.util.Collections
import java.util.HashSet
import java.util.WeakHashMap

object CrashGuard {

    /**
     * Backed by a WeakHashMap, so tracking a target never keeps it alive; an entry disappears once
     * its target is garbage collected.
     */
    @JvmField
    val trackedObjects: MutableSet<Any> =
        Collections.newSetFromMap(
            WeakHashMap<Any, Boolean>()
        )

    @JvmField
    var enabled = false

    @JvmStatic
    fun reportCrash(
        error: Throwable,
        target: Any
    ) {

        // While disabled, targets are neither tracked nor reported.
        if (!enabled) return

        trackedObjects.add(
            target
        )

        // The shared set is read here but its value is not used.
        val blocked: HashSet<*> =
            AppContext.sharedFlags

        // Tracking above happens even when reporting is off; only the analytics and the saved
        // report depend on this check.
        if (SdkFeatures.isReportingEnabled()) {
            AppUtils.logFeatureAnalytics(
                error
            )
            ViewUtils
                .createReport(
                    error,
                    LogType.CrashShield
                )
                .save()
        }
    }

    @JvmStatic
    fun isTracked(
        target: Any
    ): Boolean {
        return trackedObjects.contains(
            target
        )
    }
}

/*
 * Tracks objects that crashes are reported against. When enabled, each reported target goes into a
 * weakly held set that isTracked queries. If automatic app-event logging is on in the Facebook
 * SDK, the error is also passed to its exception analyzer and to a saved ViewUtils record.
 */
package app.crash

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import views.ViewUtils
import java.util.Collections
import java.util.HashSet
import java.util.WeakHashMap

object CrashGuard {

    /**
     * Backed by a WeakHashMap, so a target leaves the set once nothing else holds it strongly.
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

        if (!enabled) return

        // The target is recorded even when the logging check below turns out false.
        trackedObjects.add(
            target
        )

        // The shared set is read here but its value is not used.
        val blocked: Set<*> =
            FacebookSdk.getLoggingBehaviors()

        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(
                error
            )
            ViewUtils
                .create(
                    error,
                    InstrumentData.Type.CrashShield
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

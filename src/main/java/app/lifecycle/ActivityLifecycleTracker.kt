/*
 * Receives per-activity lifecycle callbacks from Application and logs each one with the activity's
 * simple class name. Only start, resume and stop are passed on to the in-app handler, and only
 * while InAppHandlerHolder.handler is set. Create, pause, save-state and destroy are only logged.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import eventreport.Logger2
import inapp.InAppHandlerHolder

/**
 * Activity Lifecycle Observer
 *
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
  override fun onActivityCreated(
    activity: Activity,
    savedInstanceState: Bundle?
  ) {
    Logger2.verbose("ActivityLifecycleObserver onActivityCreated(): ${activity::class.java.simpleName}")
  }

  override fun onActivityStarted(activity: Activity) {
    Logger2.verbose("ActivityLifecycleObserver onActivityStarted(): ${activity::class.java.simpleName}")
    // The ?. call skips forwarding while no in-app handler is set, so activities that start before
    // it exists are only logged.
    InAppHandlerHolder.handler?.onStart(activity)
  }

  override fun onActivityResumed(activity: Activity) {
    Logger2.verbose("ActivityLifecycleObserver onActivityResumed(): ${activity::class.java.simpleName}")
    InAppHandlerHolder.handler?.onResume(activity)
  }

  override fun onActivityPaused(activity: Activity) {
    // Pause is not forwarded, so the handler sees resume and then stop for an activity.
    Logger2.verbose("ActivityLifecycleObserver onActivityPaused(): ${activity::class.java.simpleName}")
  }

  override fun onActivityStopped(activity: Activity) {
    Logger2.verbose("ActivityLifecycleObserver onActivityStopped(): ${activity::class.java.simpleName}")
    InAppHandlerHolder.handler?.onStop(activity)
  }

  override fun onActivitySaveInstanceState(
    activity: Activity,
    outState: Bundle
  ) {
    Logger2.verbose("ActivityLifecycleObserver onActivitySaveInstanceState(): ${activity::class.java.simpleName}")
  }

  override fun onActivityDestroyed(activity: Activity) {
    Logger2.verbose("ActivityLifecycleObserver onActivityDestroyed(): ${activity::class.java.simpleName}")
  }
}

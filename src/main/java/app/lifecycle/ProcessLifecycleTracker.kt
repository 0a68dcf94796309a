/*
 * Observes the whole process's lifecycle once LifecycleManager has added it to
 * ProcessLifecycleOwner. On start it runs the manager's initialise. On stop it marks the app as
 * backgrounded, tells the in-app handler and ends the session on a background coroutine. The other
 * callbacks only log.
 */
package app.lifecycle

import kotlinx.coroutines.Dispatchers
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import eventreport.AppState
import eventreport.Logger2
import inapp.InAppHandlerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * App Lifecycle Observer
 *
 * Intercept app level states and perform operations
 */
class ProcessLifecycleTracker(
  private val context: Context,
  private val manager: LifecycleManager
) : DefaultLifecycleObserver {
  override fun onCreate(owner: LifecycleOwner) {
    Logger2.verbose("onCreate()")
  }

  override fun onStart(owner: LifecycleOwner) {
    // Any exception from initialise is caught and logged, so it does not escape the lifecycle
    // dispatch.
    try {
      manager.initialise(context = context)
    } catch (ex: Exception) {
      Logger2.verbose("Error onStart() : ${ex.message}")
    }
  }

  override fun onResume(owner: LifecycleOwner) {
    Logger2.verbose("onResume()")
  }

  override fun onPause(owner: LifecycleOwner) {
    Logger2.verbose("onPause()")
  }

  override fun onStop(owner: LifecycleOwner) {
    try {
      AppState.isInForeground = false
      InAppHandlerHolder.handler?.onAppBackground(context)
      // endSession runs in a new Default-dispatcher scope, so onStop returns without waiting.
      // Exceptions thrown inside the coroutine are not caught by this try.
      CoroutineScope(Dispatchers.Default).launch {
        endSession(appContext = context)
      }
    } catch (ex: Exception) {
      Logger2.verbose("Error onStop() : ${ex.message}")
    }
  }

  override fun onDestroy(owner: LifecycleOwner) {
    Logger2.verbose("onDestroy()")
  }
}

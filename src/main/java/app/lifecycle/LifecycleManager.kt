package app.lifecycle

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import eventreport.AppState
import eventreport.Logger2
import inapp.InAppHandlerHolder
import kotlinx.coroutines.launch
import push.PushState
import java.util.Collections
import java.util.LinkedHashSet

/**
 * This class initialises various SDK modules
 *
 */
class LifecycleManager {
  companion object {
    val instance = LifecycleManager()

    /** The modules told of app background (payment.ui.notifyAppBackground); the FCM module adds itself. */
    val registeredObservers: MutableSet<Any> = Collections.synchronizedSet(LinkedHashSet<Any>())

    val modules: MutableSet<Any> get() = registeredObservers

    // for synchronized access
    private val lock = Any()

    /**
     * The tracker keeps the given context for as long as the process lives.
     */
    @SuppressLint("StaticFieldLeak")
    private var ageProfileObserver: ProcessLifecycleTracker? = null
    private var activityCallbacks: ActivityLifecycleTracker? = null

    /** The process tracker registerObserver made, which its posted add hands to ProcessLifecycleOwner. */
    val lifecycleObserver: ProcessLifecycleTracker? get() = ageProfileObserver
  }

  /**
   * Runs on every foreground transition; any handler that is unset is skipped.
   */
  fun initialise(context: Context) {
    // App came to foreground
    AppState.isInForeground = true

    PushState.pushBaseHandler?.onAppOpen(context = context)

    // Pending logs upload on the sink's own scope, so initialisation does not wait for them.
    Logger2.remoteSink?.let { uploader ->
      uploader.scope.launch {
        uploader.upload()
      }
    }

    // Register for push token
    PushState.fcmHandler?.registerForPushToken(
      context = context
    )

    // initialise FCM module
    PushState.fcmHandler?.initialiseFCMModule(context = context)

    // initialise IAM module
    InAppHandlerHolder.handler?.initialiseModule(context = context)

    // app foreground
    InAppHandlerHolder.handler?.onAppOpen(context)
  }

  fun registerObserver(context: Context) {
    // The unlocked check skips the lock once registered; the second check inside the lock stops
    // two threads from each creating a tracker.
    if (ageProfileObserver != null) return

    synchronized(lock) {
      if (ageProfileObserver != null) return

      ageProfileObserver = ProcessLifecycleTracker(
        context = context,
        manager = this
      )

      // The field is set before the add, so later calls return early even while a posted add is
      // still pending.
      if (Looper.getMainLooper() == Looper.myLooper()) {
        try {
          ageProfileObserver?.let {
            ProcessLifecycleOwner.get().lifecycle.addObserver(it)
          }
        } catch (ex: Exception) {
          Logger2.verbose("Error : addObserver()")
        }
      } else {
        // The observer has to be added on the main thread
        Handler(Looper.getMainLooper()).post {
          ageProfileObserver?.let {
            ProcessLifecycleOwner.get().lifecycle.addObserver(it)
          }
        }
      }
    }
  }
}

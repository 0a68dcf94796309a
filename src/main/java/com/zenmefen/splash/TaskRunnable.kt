package com.zenmefen.splash

import android.content.Context
import android.content.Intent
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.SoftwareKeyboardControllerCompat
/* Left out of the build (README): copies the left-out kinds' library classes' (imports) internals, which no served version exposes.
import choices.Option
import choices.OptionSelectionListener
import codeccallbacks.CodecCallback
*/
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.zenmefen.main.MainActivity
import com.zenmefen.notification.views.NotificationFragment
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
/* Left out of the build (README): copies the left-out kinds' library classes' (imports) internals, which no served version exposes.
import contentcapture.CaptureEvent
import contentcapture.CaptureEventType
import contentcapture.ContentCaptureController
import diagnostics.WarningLogger
*/
import sheets.BottomSheetDetailsBinding as LayoutHolder
import androidx.viewbinding.ViewBinding
/* Left out of the build (README): copies the left-out kinds' library classes' (imports) internals, which no served version exposes.
import legacycodec.LegacyCodecCallback
import listeners.ListenerRegistration
import listeners.NullableHandler
import logging.Logger
*/
import androidx.navigation.fragment.NavHostFragment
/* Left out of the build (README): copies the left-out kinds' library classes' (imports) internals, which no served version exposes.
import playback.PlaybackSession
import playback.PlaybackState
import playbackanalytics.PlaybackEvent
import playbackanalytics.PlaybackEventCollector
import player.PendingPlayerMessage
import player.PlaybackFailure
import player.PlayerInternals
import registration.RegistrationTask
*/
/* Left out of the build (README): imports of the left-out kinds 23, 24 (recyclerview-selection internals).
import resourcetracking.CompletionFlag
import resourcetracking.ReleasableResource
*/
/* Left out of the build (README): copies the left-out kinds' library classes' (imports) internals, which no served version exposes.
import resulttasks.ResultTask
import scheduling.SchedulerProvider
import screen.DeferredAction
import screen.PendingRunnableHolder
*/
import app.pickers.CarMakerDialog as ScrollingScreen
/* Left out of the build (README): copies the left-out kinds' library classes' (imports) internals, which no served version exposes.
import services.WorkerHost
import sidesheet.SettlingTracker
import streaming.StreamWrapper
import streaming.StreamingPeriod
import textinput.InputCommand
import textinput.TextInputHost
import tokens.DeviceTokenRequest
import tokens.TokenRequest
*/

/**
 * One Runnable shared by many callers. taskId picks the branch, and target is cast to the type
 * that branch expects, so a mismatched pair throws ClassCastException only when run.
 */
class TaskRunnable : Runnable {
    @JvmField
    val taskId: Int
    @JvmField
    val target: Any

    constructor(target: Any, taskId: Int) {
        this.taskId = taskId
        this.target = target
    }

    /* Left out of the build (README): copies Media3's ExoPlayerImplInternal internals, which no served version exposes.
    /**
     * Always builds task 10 around the given message.
     */
    constructor(loadControl: PlayerInternals, playbackInfoUpdateListener: PendingPlayerMessage) {
        taskId = 10
        target = playbackInfoUpdateListener
    }
    */

    override fun run() {
        when (taskId) {
            0 -> {
                val splashActivity = target as SplashActivity

                val mainIntent = Intent(splashActivity as Context, MainActivity::class.java)
                mainIntent.putExtra("fromChangeLanguage", true)
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

                val supportedCountry = SessionStore.getInstance().getCountry()
                // A missing selected country counts as having a splash video.
                val hasSplashVideo = supportedCountry?.splashVideo ?: true

                if (!hasSplashVideo) {
                    SessionStore.getInstance().getCountry()
                    splashActivity.startActivity(mainIntent)
                    splashActivity.overridePendingTransition(0, 0)
                    // The splash is finished right after the main screen starts, so back does not
                    // return to it.
                    splashActivity.finish()
                } else {
                    SessionStore.getInstance().getCountry()
                    splashActivity.startActivity(mainIntent)
                    splashActivity.overridePendingTransition(0, 0)
                    splashActivity.finish()
                }
            }
            /* Left out of the build (README): copies Material CarouselLayoutManager's and other libraries' (kinds 1-6) internals, which no served version exposes.
            1 -> {
                val thisObj = target as WorkerHost
                val bytesService = thisObj.schedulerProvider as SchedulerProvider
                // Work is handed to a TaskCallback with id 6 on the provider's scheduler instead
                // of running on this thread.
                bytesService.getScheduler().schedule(TaskCallback(thisObj, 6))
            }
            2 -> {
                val self = target as PendingRunnableHolder
                val pending = self.pendingRunnable
                if (pending != null) {
                    // The runnable is cleared only after it returns, so if it throws it stays set.
                    pending.run()
                    self.pendingRunnable = null
                }
            }
            3 -> {
                DeferredAction.execute(target as DeferredAction)
            }
            4 -> {
                val listenerInfo = target as ListenerRegistration
                // removed makes this one-shot: the listener is notified and dropped from its owner
                // at most once.
                if (!listenerInfo.removed) {
                    listenerInfo.listener?.onRemoved(listenerInfo.key)

                    listenerInfo.owner.registrations.remove(listenerInfo)

                    listenerInfo.removed = true
                }
            }
            5 -> {
                val layout = target as NullableHandler
                layout.handle(null)
            }
            6 -> {
                val carouselLayoutManager = target as CarouselLayoutManager
                carouselLayoutManager.t0()
            }
            */
            7 -> {
                val layoutHolder = target as LayoutHolder
                (layoutHolder.sheetContainer as ConstraintLayout).visibility = View.VISIBLE
            }
            8 -> {
                val binding = target as ViewBinding
                (binding.root as ConstraintLayout).visibility = View.VISIBLE
            }
            /* Left out of the build (README): copies Compose text input's, Media3 ExoPlayer/HLS/analytics' and Lottie's LottieTask (kinds 9-16) internals, which no served version exposes.
            9 -> {
                val thisObj = target as TextInputHost
                val inputMethodManager = thisObj.inputController
                val queue = thisObj.commandQueue
                val view = thisObj.view

                // The posted-task marker is cleared first, so commands queued from now on post a
                // fresh task.
                thisObj.pendingTask = null

                // A focused text editor elsewhere in the window owns the input, so pending commands are dropped
                if (!view.isFocused) {
                    val focusedChild = view.rootView.findFocus()
                    if (focusedChild != null && focusedChild.onCheckIsTextEditor()) {
                        queue.clear()
                        return
                    }
                }

                // null means no command in this batch touched that state, so nothing is done for
                // it.
                var open: Boolean? = null
                var visible: Boolean? = null

                val queueArray = queue.content
                val queueCount = queue.size
                // Commands fold in order and the last one wins. For example, Start then Hide gives
                // open true and visible false. Show after Stop is ignored because open is already
                // false.
                for (i in 0 until queueCount) {
                    val command = queueArray[i] as InputCommand
                    when (command) {
                        InputCommand.StartInput -> {
                            open = true
                            visible = true
                        }
                        InputCommand.StopInput -> {
                            open = false
                            visible = false
                        }
                        InputCommand.ShowKeyboard, InputCommand.HideKeyboard -> {
                            if (open != false) {
                                visible = command == InputCommand.ShowKeyboard
                            }
                        }
                    }
                }

                queue.clear()

                // When opening, input is restarted before the keyboard is shown; when closing, it
                // is restarted after the keyboard is hidden.
                if (open == true) {
                    val controller = (inputMethodManager.lazyInputMethodManager as Lazy<*>).value as InputMethodManager
                    controller.restartInput(inputMethodManager.view as View)
                }

                val keepShow = visible
                if (keepShow != null) {
                    if (keepShow) {
                        val controller = inputMethodManager.keyboardController as SoftwareKeyboardControllerCompat
                        controller.show()
                    } else {
                        val controller = inputMethodManager.keyboardController as SoftwareKeyboardControllerCompat
                        controller.hide()
                    }
                }

                if (open == false) {
                    val controller = (inputMethodManager.lazyInputMethodManager as Lazy<*>).value as InputMethodManager
                    controller.restartInput(inputMethodManager.view as View)
                }
            }
            10 -> {
                val msgWrapper = target as PendingPlayerMessage
                try {
                    synchronized(msgWrapper) {}
                    try {
                        msgWrapper.target.handleMessage(msgWrapper.type, msgWrapper.payload)
                    } finally {
                        // The message is marked processed even when its handler throws.
                        msgWrapper.markAsProcessed(true)
                    }
                } catch (exoException: PlaybackFailure) {
                    Logger.error("ExoPlayerImplInternal", exoException, "Unexpected error delivering message on external thread.")
                    // The failure is logged and then rethrown unchecked, so it leaves run.
                    throw RuntimeException(exoException)
                }
            }
            11 -> {
                val hlsMediaPeriod = target as StreamingPeriod
                hlsMediaPeriod.update(false)
            }
            12 -> {
                val hlsSampleStreamWrapper = target as StreamWrapper
                hlsSampleStreamWrapper.onPrepared()
            }
            13 -> {
                val holder = target as RegistrationTask
                val dataSourceKey2 = holder.registry.getStore()
                // The store lock is held across reading, executing and saving the pending request,
                // so the request cannot change in between.
                synchronized(dataSourceKey2) {
                    val dataSourceKey = holder.registry.getStore()
                    val drmSession: TokenRequest? = synchronized(dataSourceKey) {
                        dataSourceKey.pending
                    }
                    val cb = drmSession
                    if (cb != null) {
                        val applicationContext = holder.contextHolder.context
                        val usageType = holder.options
                        val deviceTokenKey = (cb as DeviceTokenRequest)
                        deviceTokenKey.execute(applicationContext, usageType)

                        val key = deviceTokenKey
                        holder.registry.getStore().save(key)
                    }
                }
            }
            14 -> {
                val sessionImpl = target as PlaybackEventCollector
                val progressMessageBuilder = PlaybackEvent(14)
                val currentProgressData = sessionImpl.currentEventTime()
                // The event is sent before the listeners are released.
                sessionImpl.sendEvent(currentProgressData, 1028, progressMessageBuilder)

                val progressEventDispatcher = sessionImpl.listeners
                progressEventDispatcher.release()
            }
            15 -> {
                val extractor = target as PlaybackSession
                val defaultTrackOutput = extractor.elapsedSinceReset
                val simpleTimeProvider = extractor.stateHolder
                // Below 300000 nothing changes. At or above it, the state is flagged for refresh
                // and the count restarts at 0.
                if (defaultTrackOutput >= 300000L) {
                    val linearTimeProvider = simpleTimeProvider.value as PlaybackState
                    linearTimeProvider.needsRefresh = true

                    extractor.elapsedSinceReset = 0L
                }
            }
            16 -> {
                val lottieTask = target as ResultTask
                val result = lottieTask.result
                // A null result delivers nothing. A non-null value goes to success listeners;
                // otherwise the exception goes to failure listeners.
                if (result != null) {
                    val value = result.value
                    if (value != null) {
                        synchronized(lottieTask) {
                            // Listeners are copied under the lock, so the loop does not fail if a
                            // listener changes the list.
                            val paramsForActivity = ArrayList(lottieTask.successListeners)
                            for (element in paramsForActivity) {
                                element.onResult(value)
                            }
                        }
                    } else {
                        val im = result.exception
                        synchronized(lottieTask) {
                            val resultCopy = ArrayList(lottieTask.failureListeners)
                            // With no failure listener, the error is only logged as a warning and
                            // never thrown.
                            if (resultCopy.isEmpty()) {
                                WarningLogger.warning("Lottie encountered an error but no failure listener was added:", im)
                            } else {
                                for (result2 in resultCopy) {
                                    result2.onResult(im)
                                }
                            }
                        }
                    }
                }
            }
            */
            17 -> {
                val view = target as View
                val imm = ContextCompat.getSystemService(
                    view.context, InputMethodManager::class.java
                )
                // Throws if the input method service cannot be obtained.
                imm!!.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            /* Left out of the build (README): copies Media3's AsynchronousMediaCodecCallback (kind 18) internals, which no served version exposes.
            18 -> {
                val callback = target as CodecCallback
                synchronized(callback.lock) {
                    // Nothing happens after shutdown. Each run consumes one pending flush: for
                    // example, a count of 2 returns at 1, then completes at 0. Going below 0
                    // stores an IllegalStateException instead of completing.
                    if (!callback.isShutdown) {
                        callback.pendingCount -= 1L
                        val remaining = callback.pendingCount
                        if (remaining > 0L) {
                            return
                        }
                        if (remaining < 0L) {
                            val error = IllegalStateException()
                            synchronized(callback.lock) {
                                callback.failure = error
                            }
                            return
                        }
                        callback.completeFlush()
                        return
                    }
                }
            }
            */
            19 -> {
                val notificationFragment = target as NotificationFragment
                NavHostFragment.findNavController(notificationFragment).navigateUp()
            }
            /* Left out of the build (README): copies Media3's codec callback, Material NavigationView's (kind 21, posted only by app/ui/NavigationViewListener, which nothing builds) and Compose's AndroidContentCaptureManager (kinds 20-22) internals, which no served version exposes.
            20 -> {
                val callback = target as LegacyCodecCallback
                synchronized(callback.lock) {
                    // Same counting as task 18, applied to the legacy callback.
                    if (!callback.isShutdown) {
                        callback.pendingCount -= 1L
                        val remaining = callback.pendingCount
                        if (remaining > 0L) {
                            return
                        }
                        if (remaining < 0L) {
                            val error = IllegalStateException()
                            synchronized(callback.lock) {
                                callback.failure = error
                            }
                            return
                        }
                        callback.completeFlush()
                        return
                    }
                }
            }
            21 -> {
                val triple = target as ObjectTriple
                val rateReviewPositiveOption = triple.first as OptionSelectionListener?
                if (rateReviewPositiveOption != null) {
                    rateReviewPositiveOption.onOptionSelected(triple.second as Option?, triple.third as View?, true)
                }
            }
            22 -> {
                val controller = target as ContentCaptureController
                val rootSemanticsNode = controller.isCaptureEnabled()
                val view = controller.ownerView

                // The whole check is skipped while capture is disabled.
                if (rootSemanticsNode) {
                    // Every trace section opened here is closed in a finally block, even when a
                    // step throws.
                    Trace.beginSection("ContentCapture:changeChecker")

                    try {
                        view.layoutIfNeeded(true)
                        val snapshot = controller.previousNodeIds
                        val elements = snapshot.elements
                        val lookup = snapshot.metadata

                        // Walk the occupied slots of the packed id set; ids no longer present are reported as disappeared
                        val delta = lookup.size - 2
                        if (delta >= 0) {
                            var index = 0
                            while (true) {
                                var current = lookup[index]
                                if (((current.inv() shl 7) and current and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    val deltaCount = 8 - ((index - delta).inv() ushr 31)
                                    for (subIndex in 0 until deltaCount) {
                                        if ((current and 255L) < 128L) {
                                            val key = elements[(index shl 3) + subIndex]
                                            if (!controller.currentSemanticsNodes().contains(key)) {
                                                controller.pendingEvents.add(
                                                    CaptureEvent(
                                                        key, controller.currentTimestamp,
                                                        CaptureEventType.VIEW_DISAPPEAR, null
                                                    )
                                                )
                                                controller.eventChannel.offer(Unit)
                                            }
                                        }

                                        current = current shr 8
                                    }

                                    if (deltaCount != 8) {
                                        break
                                    }
                                }
                                if (index == delta) {
                                    break
                                }
                                index++
                            }
                        }

                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            controller.collectAppearedNodes(view.semanticsOwner.a(), controller.previousRoot)
                        } finally {
                            Trace.endSection()
                        }
                        // The snapshot is replaced only after disappear and appear events have
                        // been worked out against the old one. checkPending is cleared last.
                        controller.updateSnapshot(controller.currentSemanticsNodes())
                        controller.checkPropertyChanges()
                        controller.checkPending = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            */
            /* Left out of the build (README): copies recyclerview-selection's GestureSelectionHelper start / drag-start (kinds 23, 24; built only by the FAQ fragment's left-out inline copy of SelectionTracker.Builder.build()) internals, which no served version exposes.
            23 -> {
                val resource = target as ReleasableResource
                // started makes this one-shot per resource. onFirstActive fires only when the
                // shared count goes from 0 to 1.
                if (resource.started) return
                resource.started = true

                val counter = resource.tracker
                synchronized(counter) {
                    counter.activeCount++
                    if (counter.activeCount == 1) {
                        counter.onFirstActive()
                    }
                }
            }
            24 -> {
                val flag = target as CompletionFlag
                flag.done = true
            }
            */
            25 -> {
                (target as ScrollingScreen).nestedScroll.fullScroll(130)
            }
            else -> {
                /* Left out of the build (README): copies Material SideSheetBehavior's StateSettlingTracker internals, which no served version exposes.
                val tracker = target as SettlingTracker
                // Cleared first so that this tracker can be posted again while settling continues.
                tracker.posted = false
                val test = tracker.behavior as SideSheetBehavior<*>
                val dragHelper = test.i
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.continueSettlingToState(tracker.targetState)
                } else if (test.h == 2) {
                    test.z(tracker.targetState)
                }
                */
            }
        }
    }
}

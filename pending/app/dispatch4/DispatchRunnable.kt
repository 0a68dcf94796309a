package app.dispatch4

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

import android.os.Bundle
import android.os.SystemClock
import android.preference.PreferenceManager
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import androidx.work.CoroutineWorker
import androidx.work.Worker
import app.callback.HttpCallbackSource
import app.client.plugin.ActionDispatcher
import app.common.Checks
import app.crash.CrashGuard
import app.dispatch2.MultiTypeCallback
import app.dispatch3.ReleasableGroup
import app.drag.DragHelper
import app.drawer.DrawerDragCallback
import app.drawer.DrawerParams
import app.eventqueue.AppEventQueue
import app.eventqueue.EventBatch
import app.events.AppContext
import app.events.EventFlusher
import app.futures.FutureCancellation
import app.indicator.DotsIndicator
import app.layout.measure.SessionRecord
import app.listeners.ChangeType
import app.listeners.ListenerRegistry
import app.measurement.store.ApiCallback
import app.measurement.store.BackgroundTask
import app.measurement.store.DatabaseFactory
import app.measurement.store.LifecycleTracker
import app.measurement.store.LogSink
import app.measurement.store.MeasurementFlags
import app.measurement.store.MeasurementRuntime
import app.measurement.store.NetworkHelper
import app.measurement.store.PendingCheck
import app.measurement.store.QueueManager
import app.measurement.store.ReportBuilder
import app.measurement.store.SessionEvent
import com.zenmefen.utils.helper.SessionStore
import app.measurement.store.TaskRunnable
import app.measurement.store.UploadController
import app.pager.PagerController
import app.platform.HostView
import app.reference.TrackedReference
import app.refresh.RefreshScheduler
import app.resource.ReleasableResource
import app.session.SessionReporter
import app.session.SessionTracker
import app.sheet.StateSettler
import app.switches.SwitchState
import app.tasks.CancelCallback
import app.tasks.CancelNotifier
import app.tasks.ProfileInstallCallback
import app.ui.components.NetworkStatusObserver
import app.upload.EventUploader
import app.wakelock.TimedWakeLock
import app.wheel.WheelView
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.perf.metrics.AppStartTrace
import com.zenmefen.base.BaseActivity
import com.zenmefen.utils.helper.DynamicHolder
import com.suke.widget.SwitchButton
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArraySet

/**
 * One Runnable whose behaviour is chosen by kind. The target must be the exact type that kind's
 * branch casts to, or run throws ClassCastException. Any kind not listed, including negative
 * values, falls to the last branch, which expects a ProfileInstallCallback.
 */
class DispatchRunnable(val kind: Int) : java.lang.Runnable {

    constructor(target: Any, kind: Int) : this(kind) {
        this.target = target
    }

    /**
     * The Boolean only selects this overload and is never stored. It fixes kind at 4.
     */
    constructor(target: UploadController, ignored: Boolean): this(kind = 4) {
        this.target = target
    }

    /**
     * The DatabaseFactory argument only selects this overload and is dropped. It fixes kind at 6.
     */
    constructor(target: LogSink, ignored: DatabaseFactory): this(kind = 6) {
        this.target = target
    }

    /**
     * Only the secondary constructors set this. With the primary constructor it stays null until
     * assigned, and every branch's cast would then fail.
     */
    var target: Any? = null

    override fun run() {
        when (kind) {
            0 -> (target as TextInputLayout).c.g.let {
                it.performClick()
                it.jumpDrawablesToCurrentState()
            }
            1 -> (target as DragHelper).setDragState(0)
            2 -> (target as ActionDispatcher).run {
                // Drains the reference queue for as long as the thread lives.
                while (true) {
                    try {
                        while (true) {
                            // remove() blocks until a reference is enqueued. Every queued entry
                            // must be a TrackedReference.
                            cleanReference((referenceQueue as ReferenceQueue<*>).remove() as TrackedReference)
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            3 -> (target as WheelView).run {
                val scroller = wheelScroller
                val adapter = wheelAdapter
                if (adapter != null) {
                    val count = adapter.items.size
                    if (count != 0) {
                        if (scroller.isFinished && !isDragging) {
                            // Guards the divisions by itemHeight. Returning here also skips the
                            // re-post below, so scrolling stops.
                            if (itemHeight == 0) return
                            // Kotlin's % keeps the dividend's sign, so a negative result is
                            // wrapped. Example: initialPosition 2, scrollOffsetY 300, itemHeight
                            // 100 and count 5 give (2 - 3) % 5 = -1, which is stored as 4.
                            selectedPosition = ((initialPosition - scrollOffsetY / itemHeight) % count).let { if (it < 0) it + count else it }
                            onItemSelected(selectedPosition, wheelAdapter!!.getItem(selectedPosition))
                        }
                        if (scroller.computeScrollOffset()) {
                            scrollOffsetY = scroller.currY
                            val pos = (initialPosition - scrollOffsetY / itemHeight) % count
                            onItemScrolled(pos, wheelAdapter!!.getItem(pos))
                            postInvalidate()
                            // Re-posts itself about every 16 ms while the scroller still runs. The
                            // settled check above fires on the first run after the scroller
                            // finishes.
                            scrollHandler.postDelayed(this@DispatchRunnable, 16L)
                        }
                    }
                }
            }
            4 -> (target as UploadController).run {
                service.processPending()
            }
            5 -> {
                val unwrapped = target as BackgroundTask
                val data = unwrapped.host as MultiTypeCallback
                val ts = unwrapped.timestampMillis
                val endTime = unwrapped.endTime
                (data.value as LifecycleTracker).ensureReady()
                (data.value as LifecycleTracker).run {
                    val timer = sessionTimer
                    getLog().infoLog.log("Application going to the background")
                    getPreferences().backgroundFlag.set(true)
                    ensureReady()
                    isBackgrounded = true
                    val measurementRuntime = runtime as MeasurementRuntime
                    // Only outside the service side is the pending check cancelled and the session
                    // timer closed at endTime.
                    if (!measurementRuntime.config.isServiceSide()) {
                        (timer.pendingCheck as PendingCheck).cancel()
                        timer.recordEnd(endTime, false, false)
                    }
                    t4_2.b.get()
                    // The flag picks one of two actions. Either the background time is only logged
                    // verbosely, or an "_ab" event with origin "auto" is logged at ts.
                    if (measurementRuntime.config.isEnabled(null, MeasurementFlags.BACKGROUND_TIMESTAMP_LOGGING)) {
                        getLog().verboseLog.logValue(ts, "Application backgrounded at: timestamp_millis")
                    } else {
                        getEventLogger().logEvent(ts, Bundle(), "auto", "_ab")
                    }
                }
            }
            // Builds the upload components in a fixed order, and each is initialized before the
            // next is made. UploadController is created last and is not initialized here.
            6 -> (target as LogSink).run {
                getScheduler().checkThread()
                callbackSource = HttpCallbackSource(this@run)
                database = ApiCallback(this@run).apply { initialize() }
                val settings = getSettings()
                val metadata = appMetadata
                Checks.checkNotNull(metadata)
                settings.appMetadata = metadata
                sessionStore = SessionStore(this@run).apply { initialize() }
                queueManager = QueueManager(this@run).apply { initialize() }
                networkHelper = NetworkHelper(this@run, 1).apply { initialize() }
                reportBuilder = ReportBuilder(this@run).apply { initialize() }
                uploadController = UploadController(this@run)
                // A count mismatch is only logged. isInitialized is set to true regardless.
                if (initializedCount != expectedCount) getLog().errorLog.logValues(initializedCount, "Not all upload components initialized", expectedCount)
                isInitialized = true
                getScheduler().checkThread()
                val db = database
                LogSink.checkInitialized(db)
                db.prepare()
                // Zero means unset, so the first-run time is written once and kept on later runs.
                if (sessionStore.firstRunTime.get() == 0L) sessionStore.firstRunTime.set(System.currentTimeMillis())
                // Pending work is processed only after the database has been prepared.
                processPending()
            }
            7 -> (target as MeasurementRuntime).run {
                MeasurementRuntime.requireReady(utils)
                utils.checkThread()
                // Any eligibility value other than 1 logs and returns without starting a thread.
                if (utils.getTriggerEligibility() != 1L) {
                    MeasurementRuntime.requireLog(log)
                    log.debugLog.log("registerTrigger called but app not eligible")
                    return
                }
                val manager = triggerManager
                MeasurementRuntime.requireActive(manager)
                // Registration runs on a new thread, not on the thread checked above.
                Thread(TaskRunnable(3).apply { payload = manager }).start()
            }
            8 -> (target as PagerController).select(0)
            9 -> (target as DrawerDragCallback).run {
                val drawer = drawerLayout
                val edge = dragHelper.edgeSize
                val isLeft = gravity == Gravity.LEFT
                val view = if (isLeft) drawer.f(Gravity.LEFT) else drawer.f(Gravity.RIGHT)
                // A left drawer peeks to edge pixels of its width. Example: width 300 and edge 20
                // give left = -280. A right drawer targets drawer.width - edge, so 1080 - 20 =
                // 1060.
                val left = if (isLeft) {
                    (if (view != null) -view.width else 0) + edge
                } else {
                    drawer.width - edge
                }
                // Slides only when the drawer shows less than the peek position and h(view) is 0.
                if (view != null && (isLeft && view.left < left || !isLeft && view.left > left) && drawer.h(view) == 0) {
                    val lp = view.layoutParams as DrawerParams
                    dragHelper.smoothSlideViewTo(view, left, view.top)
                    lp.isPeeking = true
                    drawer.invalidate()
                    val other = drawer.f(if (gravity == Gravity.LEFT) Gravity.RIGHT else Gravity.LEFT)
                    if (other != null) {
                        drawer.c(other, true)
                    }
                    // A single ACTION_CANCEL goes to every child so each drops its touch in
                    // progress. The event is recycled after all children have received it. Setting
                    // r stops this from repeating while r stays true.
                    if (!drawer.r) {
                        val now = SystemClock.uptimeMillis()
                        val cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                        for (i in 0 until drawer.childCount) drawer.getChildAt(i).dispatchTouchEvent(cancelEvent)
                        cancelEvent.recycle()
                        drawer.r = true
                    }
                }
            }
            10 -> (target as TimedWakeLock).run {
                // The check and the release happen under one lock.
                synchronized(lock) {
                    if (!isHeld()) return
                    Log.e("WakeLock", "$tag ** IS FORCE-RELEASED ON TIMEOUT **")
                    releaseHeld()
                    // If the lock is still held after releaseHeld, count is forced to 1 so that
                    // one release() drops the last hold.
                    if (isHeld()) {
                        count = 1
                        release()
                    }
                }
            }
            11 -> (target as HostView).run {
                val host = this
                // Drops any queued copies of this runnable, so only this run resends.
                removeCallbacks(this@DispatchRunnable)
                previousMotionEvent?.run {
                    val isMouse = getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                    val action = actionMasked
                    // Mouse streams end at hover exit or up, and other streams end at up. No event
                    // is repeated after those.
                    val shouldResend = if (isMouse) {
                        action != MotionEvent.ACTION_HOVER_EXIT && action != MotionEvent.ACTION_UP
                    } else {
                        action != MotionEvent.ACTION_UP
                    }
                    if (shouldResend) {
                        // Hover actions are repeated as HOVER_MOVE and all others as MOVE, using
                        // previousEventTime.
                        val roleAction = if (action != MotionEvent.ACTION_HOVER_MOVE && action != MotionEvent.ACTION_HOVER_ENTER) {
                            MotionEvent.ACTION_MOVE
                        } else {
                            MotionEvent.ACTION_HOVER_MOVE
                        }
                        host.sendMotionEvent(this@run, roleAction, host.previousEventTime, false)
                    }
                }
            }
            12 -> (target as ReleasableGroup).run {
                // Every queue is reset. Session and attached data are cleared only when a session
                // existed.
                for (uf in queues) {
                    uf.reset(true)
                    uf.session?.run {
                        release(uf.owner)
                        uf.session = null
                        uf.attachedData = null
                    }
                }
                // value is released before it is nulled. extra is cleared even when value was
                // null.
                holder.run {
                    (value as ReleasableResource?)?.let {
                        it.release()
                        value = null
                    }
                    extra = null
                }
            }
            13 -> {
                val disp = (target as CancelNotifier)
                // The callback runs while disp.lock is held. A null listener does nothing.
                synchronized(disp.lock) {
                    (disp.listener as CancelCallback?)?.onCanceled()
                }
            }
            14 -> (target as ViewPager).run {
                setScrollState(ViewPager.SCROLL_STATE_IDLE)
                r()
            }
            15 -> (target as SwitchButton).run {
                SwitchButton.E0
                // Acts only when H is 0 and V is true. H becomes 1 before the animator starts, so
                // repeated posts do not restart it.
                if (H != 0) return
                if (V) {
                    if (I.isRunning) {
                        I.cancel()
                    }
                    H = 1
                    // C and F both start from B before F gets its end values.
                    SwitchState.copy(C, B)
                    SwitchState.copy(F, B)
                    if (M) {
                        F.primaryColor = m
                        F.offset = y
                        F.secondaryColor = m
                    } else {
                        F.primaryColor = l
                        F.offset = x
                        F.radius = d
                    }
                    I.start()
                }
            }
            16 -> (target as RefreshScheduler).run {
                // Cleared before refreshing so that a new schedule can be made.
                isScheduled = false
                refresh()
            }
            // Skipped entirely once this runnable is marked as crashing. Throwables go to
            // CrashGuard instead of propagating, and kinds 19, 22, 25 and 28 do the same.
            17 -> if (!CrashShieldHandler.isObjectCrashing(this)) {
                try {
                    (target as EventFlusher).execute()
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, this)
                }
            }
            18 -> (target as DotsIndicator).run {
                // pager must already be set.
                val builder = pager!!
                val vg = dots
                val childCount = vg.size
                // Dots are added or removed until their number matches the pager's count.
                if (childCount < builder.count) {
                    for (i in 0 until (builder.count - vg.size)) {
                        addDot(i)
                    }
                } else if (vg.size > builder.count) {
                    for (i in 0 until (vg.size - builder.count)) {
                        removeDot()
                    }
                }
                refreshDotsColors()
                // Only the dots before the current item are given width dotsSize.
                for (i in 0 until builder.currentItem) {
                    vg[i].run {
                        layoutParams.width = dotsSize.toInt()
                        requestLayout()
                    }
                }
                if (builder.isNotEmpty()) {
                    // The old listener is removed first so only one stays attached. Calling
                    // onPageScrolled with offset 0 draws the current page at once.
                    builder.removeOnPageChangeListener()
                    val helper = buildOnPageChangedListener()
                    builder.addOnPageChangeListener(helper)
                    helper.onPageScrolled(builder.currentItem, 0f)
                }
            }
            19 -> if (!CrashShieldHandler.isObjectCrashing(this)) {
                try {
                    AppEventQueue.process(target as EventBatch)
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, this)
                }
            }
            20 -> (target as CoroutineWorker).run {
                if (g.a is FutureCancellation) {
                    f.c(null)
                }
            }
            21 -> (target as Worker).run {
                try {
                    h().let {
                        f.h(it)
                    }
                } catch (t: Throwable) {
                    f.j(t)
                }
            }
            22 -> if (!CrashShieldHandler.isObjectCrashing(this)) {
                try {
                    val uploader = target as EventUploader
                    // The uploader class has its own crash flag, so a failure in upload is charged
                    // to EventUploader rather than to this runnable.
                    if (!CrashShieldHandler.isObjectCrashing(EventUploader::class.java)) {
                        try {
                            uploader.upload()
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, EventUploader::class.java)
                        }
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, this)
                }
            }
            // dismissAllowingStateLoss does not throw if the activity state is already saved.
            23 -> BaseActivity.getNetworkConnectivityDialog((target as NetworkStatusObserver).activity).dismissAllowingStateLoss()
            24 -> (target as AppStartTrace).apply {
                // r is set only while i is null.
                if (i == null) r = true
            }
            25 -> {
                val registry = target as ListenerRegistry
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        var listeners: CopyOnWriteArraySet<*>? = null
                        if (!CrashShieldHandler.isObjectCrashing(ListenerRegistry::class.java)) {
                            try {
                                listeners = registry.listeners
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, ListenerRegistry::class.java)
                            }
                        }
                        // If reading listeners failed or was skipped, listeners is null. The !!
                        // then throws, and the outer catch charges that to this runnable. The copy
                        // gives notifyListeners a snapshot.
                        val list = ArrayList(listeners!!)
                        val type = ChangeType.DEFAULT
                        if (!CrashShieldHandler.isObjectCrashing(ListenerRegistry::class.java)) {
                            try {
                                registry.notifyListeners(list, type)
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, ListenerRegistry::class.java)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, this)
                    }
                }
            }
            26 -> (target as ViewDataBinding).run {
                // Cleared before binding so that a later request can schedule another pass.
                synchronized(this@DispatchRunnable) { mPendingRebind = false }
                ViewDataBinding.`_access$300`()
                // For a detached root the listener is removed and then added, so it is registered
                // exactly once, and nothing is bound now.
                if (!mRoot.isAttachedToWindow) {
                    mRoot.removeOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER)
                    mRoot.addOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER)
                } else {
                    this.executePendingBindings()
                }
            }
            27 -> (target as StateSettler).run {
                // Cleared first so this runnable may be posted again.
                isPosted = false
                val sheetBehavior = behavior as BottomSheetBehavior<*>
                val helper = sheetBehavior.W
                // While the helper is still settling, settling continues. Otherwise targetState is
                // applied through M only when V is 2.
                if (helper != null && helper.isSettling()) {
                    settle(targetState)
                } else if (sheetBehavior.V == 2) {
                    sheetBehavior.M(targetState)
                }
            }
            28 -> if (!CrashShieldHandler.isObjectCrashing(this)) {
                try {
                    SessionTracker.tag
                    // A session is created from the event timestamp if none exists.
                    if (SessionTracker.currentSession == null) {
                        SessionTracker.currentSession = SessionRecord((target as SessionEvent).timestamp, null)
                    }
                    // The session ends only when the foreground count is at or below zero. It is
                    // reported, then the stored session and source-application keys are removed,
                    // and then it is cleared.
                    if (SessionTracker.foregroundCount.get() <= 0) {
                        SessionReporter.reportEnd(
                            (target as SessionEvent).activityName as String,
                            SessionTracker.currentSession, SessionTracker.appInfo
                        )
                        val pref = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext()).edit()
                        arrayOf("sessionStartTime", "sessionEndTime", "interruptionCount", "sessionId").forEach {
                            pref.remove("com.facebook.appevents.SessionInfo.$it")
                        }
                        pref.apply()
                        PreferenceManager.getDefaultSharedPreferences(AppContext.getContext()).edit().run {
                            arrayOf("callingApplicationPackage", "openedByApplink").forEach {
                                remove("com.facebook.appevents.SourceApplicationInfo.$it")
                            }
                            apply()
                        }
                        SessionTracker.currentSession = null
                    }
                    // Cleared in every successful pass so that the next event can schedule again.
                    synchronized(SessionTracker.lock) {
                        SessionTracker.scheduledTask = null
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, this)
                }
            }
            else -> (target as ProfileInstallCallback).let {
                // The warning is logged only if this call is the one that completed it.
                if (it.completeWithError(IOException("TIMEOUT"))) Log.w("Rpc", "No response")
            }
        }
    }

}

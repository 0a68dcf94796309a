package com.bumptech.glide

import actionbar.ToolbarMenuHost
import android.app.Activity
import android.os.Build
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.work.impl.workers.ConstraintTrackingWorker
import callback.SignOutTask
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.o_2
import com.zenmefen.base.BaseActivity
import com.zenmefen.checkout.CheckoutCallbacks
import com.zenmefen.main.MainActivity
import com.zenmefen.menu.views.MenuItemFragment
import com.zenmefen.order.views.OrderStatusActivity
import com.zenmefen.utils.helper.SessionStore
import component.ClientConnection
import component.CouponsFragmentComponent
import configsync.SyncClient
import connection.AuthSession
import constraints.ConstraintChecker
import continuations.ConnectContinuation
import app.crash.CrashGuard
import dragselect.AutoScroller
import dragselect.HapticItem
import events.EventProcessor
import app.core3.FeatureRegistry
import events.MessageTask
import app.util3.ActivityHolder
import identity.IdentityProvider
import lambdas.DelegateLambda
import listeners.CompletionListener
import logging.Logger2
import menus.MenuModel
import app.dispatch4.NotificationChannelFactory
import placeholder.NoOpTarget
import privacy.SensitiveViews
import result.ConnectionStatus
import scheduler.TaskScheduler
import support.SupportCallback
import tasklog.TaskLogging
import tooltip.TooltipController
import viewtracking.ClickBinder
import viewtracking.TrackedViews
import viewtracking.ViewScanTask
import viewtracking.ViewTree
import viewutil.RootViews
import widget.ListPopup
import workcore.FailureResult
import workcore.RetryResult
import workcore.WorkLogger
import workcore.WorkerCreator
import workimpl.WorkRuntime
import java.util.Collections
import java.util.Date
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/**
 * Runnable that performs one of several small deferred actions on [b], chosen by [a].
 */
class n_2(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {

    override fun run() {
        // Any value of a not listed below, including negative ones, is treated as an
        // OrderStatusActivity; a target of another type fails with a ClassCastException.
        when (a) {
            0 -> {
                val animation = b as p_2
                animation.c.m(animation)
            }

            1 -> {
                val fragment = b as CouponsFragmentComponent
                fragment.refresh()
            }

            2 -> {
                val task = b as SignOutTask
                val handler = task.component as CouponsFragmentComponent
                handler.apiClient.a("${handler.apiClient::class.java.name} disconnecting because it was signed out.")
            }

            3 -> {
                val fragment = b as ClientConnection
                fragment.callbacks.onConnectionFailed(ConnectionStatus(4))
            }

            4 -> {
                val menuFragment = b as MenuItemFragment
                menuFragment.binding.coordinatorLayout.visibility = View.VISIBLE
            }

            5 -> {
                val dispatchHandler = b as ViewScanTask
                val activityRef = dispatchHandler.activityRef
                // A runnable flagged by the guard does nothing; Exceptions are dropped, other
                // Throwables are reported.
                if (!CrashGuard.isTracked(this)) {
                    try {
                        // While the class is flagged the reference is unavailable; dereferencing it
                        // then throws and the failure is swallowed below.
                        val rootView = RootViews.find(
                            (if (CrashGuard.isTracked(ViewScanTask::class.java)) null else activityRef)!!
                                .get() as Activity?
                        )
                        val activity = (if (!CrashGuard.isTracked(ViewScanTask::class.java))
                            activityRef
                        else null)!!.get() as Activity?
                        if (rootView != null && activity != null) {
                            for (view in ViewTree.clickableViews(rootView) as ArrayList<View>) {
                                // Views marked sensitive are never bound.
                                if (SensitiveViews.isSensitive(view)) {
                                    continue
                                }
                                val details = ViewTree.textOf(view)
                                // Only views whose text has 1 to 300 characters get a click
                                // binding.
                                if (details.isNotEmpty() && details.length <= 300) {
                                    val registered = TrackedViews.registered
                                    val label = activity.localClassName
                                    ClickBinder.attach(view, rootView, label)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // swallow
                    } catch (t: Throwable) {
                        CrashGuard.reportCrash(t, this)
                    }
                }
            }

            6 -> {
                val activity = b as BaseActivity
                activity.setCartExpiry()
            }

            7 -> {
                val fCallback = b as ToolbarMenuHost
                val callback = fCallback.windowCallback
                val menu = fCallback.obtainMenu()
                val menuItemImpl = if (menu is MenuModel) menu else null

                // Item updates stay paused while the menu is rebuilt and resume in the finally
                // block even if a callback throws.
                menuItemImpl?.stopItemUpdates()
                try {
                    menu.clear()
                    // If either callback declines, the menu is cleared again so no partly built
                    // menu is shown.
                    if (!callback.onCreatePanelMenu(0, menu) ||
                        !callback.onPreparePanel(0, null, menu)
                    ) {
                        menu.clear()
                    }
                } finally {
                    menuItemImpl?.startItemUpdates()
                }
            }

            8 -> {
                // Skipped while flagged by the guard; any Throwable is reported instead of
                // escaping the runnable.
                if (!CrashGuard.isTracked(this)) {
                    try {
                        EventProcessor.process(b as EventProcessor)
                    } catch (t: Throwable) {
                        CrashGuard.reportCrash(t, this)
                    }
                }
            }

            9 -> {
                if (!CrashGuard.isTracked(this)) {
                    try {
                        val messageHandler = b as MessageTask
                        messageHandler.handler.handle(FeatureRegistry.resolve(messageHandler.payload))
                    } catch (t: Throwable) {
                        CrashGuard.reportCrash(t, this)
                    }
                }
            }

            10 -> {
                val session = b as SyncClient
                val scheduler = session.executor
                if (session.canConnect()) {
                    // Inside the backoff window the connection is postponed; after it, the token
                    // and session are fetched together and the combined task drives the connect
                    // step.
                    val token = session.metadata.backoff()
                    val now = Date(System.currentTimeMillis())
                    if (now.before(token.endTime)) {
                        session.retryLater()
                    } else {
                        val component = session.identity as IdentityProvider
                        val tokenTask = component.fetchToken()
                        val sessionTask = component.fetchSession()
                        val combinedTask = Tasks.f(tokenTask, sessionTask)
                            .thenAsync(scheduler, ConnectContinuation(session, tokenTask, sessionTask, 9))
                        Tasks.f(combinedTask).whenDone(
                            scheduler,
                            CompletionListener(24, session, combinedTask)
                        )
                    }
                }
            }

            11 -> {
                val worker = b as ConstraintTrackingWorker
                val inputMergerClassName = worker.b.b.a.get(
                    "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"
                )
                val className =
                    if (inputMergerClassName is String) inputMergerClassName else null
                // A missing or empty class name, a delegate that cannot be created, or a missing
                // work spec all end the work as failed.
                if (TextUtils.isEmpty(className)) {
                    WorkLogger.get().debug(ConstraintTrackingWorker.k, "No worker to delegate to.")
                    worker.i.complete(FailureResult())
                } else {
                    val context = worker.a
                    val params = worker.f
                    worker.j = WorkerCreator.create(context, className, params)
                    val delegate = worker.j
                    if (delegate == null) {
                        WorkLogger.get().report(ConstraintTrackingWorker.k, "No worker to delegate to.")
                        worker.i.complete(FailureResult())
                    } else {
                        val db = WorkRuntime.getInstance(worker.a)
                        val spec = db.database.workSpecDao()
                        val workSpec = spec.getWorkSpec(worker.b.a.toString())
                        if (workSpec == null) {
                            worker.i.complete(FailureResult())
                        } else {
                            val controller = ConstraintChecker(
                                worker.a,
                                WorkRuntime.getInstance(worker.a).taskExecutor,
                                worker
                            )
                            controller.track(Collections.singletonList(workSpec))
                            // Unmet constraints ask for a retry instead of starting the delegate.
                            if (!controller.isMet(worker.b.a.toString())) {
                                WorkLogger.get().report(
                                    ConstraintTrackingWorker.k,
                                    "Constraints not met for delegate $className. Requesting retry."
                                )
                                worker.i.complete(RetryResult())
                            } else {
                                WorkLogger.get().report(
                                    ConstraintTrackingWorker.k,
                                    "Constraints met for delegate $className"
                                )
                                try {
                                    val startedFuture = delegate.e()
                                    // The delegate's result is handled by the listener on
                                    // worker.b.c.
                                    startedFuture.addListener(
                                        DelegateLambda(21, worker, startedFuture, false),
                                        worker.b.c
                                    )
                                } catch (t: Throwable) {
                                    WorkLogger.get().report(
                                        ConstraintTrackingWorker.k,
                                        "Delegated worker $className threw exception in startWork.",
                                        t
                                    )
                                    val mLock = worker.g
                                    // Read under the worker's lock: if worker.h is set the failure
                                    // becomes a retry, otherwise a failure.
                                    synchronized(mLock) {
                                        if (!worker.h) {
                                            worker.i.complete(FailureResult())
                                        } else {
                                            WorkLogger.get().report(
                                                ConstraintTrackingWorker.k,
                                                "Constraints were unmet, Retrying."
                                            )
                                            worker.i.complete(RetryResult())
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            12 -> {
                val mainActivity = b as MainActivity
                val vibrator = mainActivity.getSystemService("vibrator") as Vibrator
                // The effect-based vibrate needs API 26; older devices get a plain 100 ms pulse.
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(NotificationChannelFactory.vibrationEffect())
                } else {
                    vibrator.vibrate(100L)
                }
                mainActivity.dismissDialogs()
                Toast.makeText(
                    mainActivity,
                    SessionStore.getInstance().translateOrDefault("item_added_to_cart", "Item added to cart"),
                    Toast.LENGTH_SHORT
                ).show()
                mainActivity.updateCart(SessionStore.getInstance().getCartMenuItems())
            }

            13 -> {
                val popup = b as ListPopup
                popup.pendingAction = null
                popup.drawableStateChanged()
            }

            14 -> {
                val toolbar = b as Toolbar
                toolbar.u()
            }

            15 -> {
                val messaging = b as o_2
                val threadLocal = messaging.d as ThreadLocal<Boolean>
                // Sets the flag only on the thread running this runnable.
                threadLocal.set(true)
            }

            16 -> {
                // only verifies the target's type
                b as NoOpTarget
            }

            17 -> {
                if (!CrashGuard.isTracked(this)) {
                    try {
                        val activityHolder = b as ActivityHolder
                        activityHolder.release()
                    } catch (t: Throwable) {
                        CrashGuard.reportCrash(t, this)
                    }
                }
            }

            18 -> {
                val viewHolder = b as HapticItem
                val touchListener = viewHolder.view
                touchListener.performHapticFeedback(0)
            }

            19 -> {
                val callback = b as AutoScroller
                val adapter = callback.scrollRunnable
                val config = callback.host
                val extent = config.extent()
                val recyclerView = config.recyclerView
                val ratio = callback.edgeRatio
                var itemHeight = (extent * ratio).toInt()
                val y = callback.lastPoint.y
                // Negative inside the top band, positive inside the bottom band, 0 in the middle;
                // with extent 1000 and band 125, y = 950 gives 75.
                val scrollAmount =
                    if (y <= itemHeight) {
                        y - itemHeight
                    } else if (y >= config.extent() - itemHeight) {
                        callback.lastPoint.y - config.extent() + itemHeight
                    } else {
                        0
                    }
                if (scrollAmount != 0) {
                    if (!callback.scrolling) {
                        val lastPoint = callback.lastPoint
                        // Before scrolling starts, the pointer must have moved at least this far
                        // from the start point (31 px for the numbers below), so a touch that
                        // merely begins near an edge does not scroll.
                        val threshold = (2.0f * ratio * (config.extent() * ratio)).toInt()
                        if (Math.abs(callback.startPoint.y - lastPoint.y) < threshold) {
                            return
                        }
                    }
                    callback.scrolling = true
                    // A top-edge amount is negative and always replaces the band height; a
                    // bottom-edge amount replaces it only while within the band, so the speed
                    // ratio is clamped at 1.
                    if (scrollAmount <= itemHeight) {
                        itemHeight = scrollAmount
                    }
                    val range = (config.extent() * ratio).toInt()
                    val direction = Math.signum(itemHeight.toFloat()).toInt()
                    // Example: extent 1000 and ratio 0.125 give an edge band of 125; y = 50 gives
                    // -75, so the speed is -70 * (75 / 125)^10, about -0.4, which truncates to 0.
                    // The ratio is capped at 1, so a frame never scrolls more than 70 px.
                    val velocity = ((direction * 70).toFloat() *
                            Math.pow(
                                Math.min(1.0f, Math.abs(itemHeight).toFloat() / range).toDouble(),
                                10.0
                            ).toFloat()).toInt()
                    recyclerView.scrollBy(
                        0,
                        if (velocity != 0) velocity else direction
                    )
                    // Removing first leaves at most one pending scroll frame on the view.
                    recyclerView.removeCallbacks(adapter)
                    ViewCompat.postOnAnimation(recyclerView, adapter)
                }
            }

            20 -> {
                if (!CrashGuard.isTracked(this)) {
                    try {
                        val tooltip = b as TooltipController
                        tooltip.popup.dismiss()
                    } catch (t: Throwable) {
                        CrashGuard.reportCrash(t, this)
                    }
                }
            }

            21 -> {
                val holder = b as TaskScheduler
                // Each pass handles one task; the loop ends only when awaitNextTask returns null.
                while (true) {
                    val message = synchronized(holder) {
                        holder.awaitNextTask()
                    } ?: return
                    val connection = message.queue!!
                    val loggable = TaskScheduler.logger.isLoggable(Level.FINE)
                    val start: Long
                    if (loggable) {
                        start = System.nanoTime()
                        TaskLogging.log(message, connection, "starting")
                    } else {
                        // Start time is only read when FINE logging is on, so -1 is never used in
                        // a duration.
                        start = -1L
                    }
                    try {
                        TaskScheduler.runTask(holder, message)
                    } catch (t: Throwable) {
                        // hand the loop to another thread before propagating the failure
                        try {
                            (holder.backend.executor as ThreadPoolExecutor).execute(this)
                            // Rethrown here only so the handler below logs the duration once
                            // before letting the failure leave the thread.
                            throw t
                        } catch (failure: Throwable) {
                            if (loggable) {
                                TaskLogging.log(
                                    message, connection,
                                    "failed a run in " + TaskLogging.formatDuration(System.nanoTime() - start)
                                )
                            }
                            throw failure
                        }
                    }
                    if (loggable) {
                        TaskLogging.log(
                            message, connection,
                            "finished run in " + TaskLogging.formatDuration(System.nanoTime() - start)
                        )
                    }
                }
            }

            22 -> {
                val session = b as AuthSession
                while (true) {
                    // Waits while no action is queued; a closed connection unregisters the
                    // listener and ends the loop for good.
                    synchronized(session) {
                        while (session.actions.size == 0) {
                            if (session.connectionState.closed) {
                                session.transport = null
                                val checkoutCallbacks =
                                    session.client.registry.callbacks as CheckoutCallbacks
                                val callback = session.listener
                                synchronized(checkoutCallbacks) {
                                    (checkoutCallbacks.listeners as HashSet<Any?>).remove(callback)
                                    (checkoutCallbacks.listeners as HashSet<Any?>).isEmpty()
                                }
                                session.listener = null
                                return
                            }
                            val timeout = session.connectionState.retryTimeout

                            try {
                                // A timeout of 0 waits until notified; any other value wakes up to
                                // check for a state transition.
                                if (timeout == 0L) {
                                    (session as java.lang.Object).wait()
                                } else {
                                    (session as java.lang.Object).wait(timeout)
                                }
                            } catch (e: InterruptedException) {
                                // ignored
                            }

                            val nextAction = session.actions.peek()
                            if (nextAction != null) {
                                val log = AuthSession.defaultError
                                Logger2.debug("wh.m", "Wait ended by action: $nextAction")
                                break
                            }

                            // A wake-up with no action applies at most one pending state
                            // transition before waiting again.
                            val event = session.connectionState.nextTransition()
                            if (event != null) {
                                session.applyTransition(null, event)
                            }
                        }
                    }

                    // drain actions
                    drainActions@ while (true) {
                        val next = session.actions.poll() ?: break@drainActions
                        try {
                            next.run()
                        } catch (e: Exception) {
                            val log = AuthSession.defaultError
                            Logger2.error(
                                "wh.m", e,
                                "Action invocation failed with exception: action = $next"
                            )
                        }
                    }
                }
            }

            23 -> {
                val action = b as SupportCallback
                action.trigger()
            }

            else -> {
                val orderStatusActivity = b as OrderStatusActivity
                orderStatusActivity.presenter.reload()
            }
        }
    }
}

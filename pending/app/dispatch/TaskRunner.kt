package app.dispatch

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.view.Surface
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraph
import androidx.room.f0_2
import audio.AudioSinkImpl
import audioevents.AudioEventDispatcher
import authnav.VerifyAccountDirections
import authtasks.GoogleLoginTask
import bundles.BundleUtil
import callback.EventCallback
import callbacks.EventTimeCall
import collect.CollectionUtil
import com.bumptech.glide.c_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.o_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.zenmefen.authentication.viewmodel.LoginViewModel
import com.zenmefen.authentication.views.LoginFragment
import com.zenmefen.base.BaseActivity
import com.zenmefen.history.views.OrdersFragment
import com.zenmefen.home.views.HomeFragment
import com.zenmefen.loyalty.LoyaltyQrActivity
import com.zenmefen.menu.view.MenuFragment
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Customer
import com.ixravel.solosdk.api.models.objects.OrderType
import concurrency.ConditionLatch
import continuation.ResumableContinuation
import app.credentials.ContentWithParameters
import credential.CustomerCarTypeToken
import credential.PasswordCredentialEntry
import credential.PublicKeyCredentialEntry
import decoder.DecoderStats
import dispatchers.HandlerDispatcher
import eventcalls.AnalyticsEventCall
import extract.SeekIndex
import extract.UnseekableIndex
import googleid.GoogleIdParsingException
import handlers.HandlerGroup
import handlers.SignalHandler
import haptics.HapticEffects
import instance.InstanceState
import jobbase.BaseJob
import jobimpl.JobPhase
import ui.JobState
import jobimpl.JobStep
import jobimpl.TrackerJob
import jobs.JobDependency
import jobs.JobParams
import jobs.QueuedJob
import mediautil.Checks
import mediautil.EventSource
import mediautil.MediaUtil
import menuui.MenuBinding
import navext.findNavController
import navutil.NavLookup
import perfcache.PerfDeviceCache
import perfproto.AppProcessState
import perfproto.TraceMetricBuilder
import perfproto.TraceMetricMessage
import player.MediaTimeline
import player.PlaybackInfoUpdate
import player.PlaybackState
import player.PlayerComponentListener
import player.PlayerCore
import player.PlaylistTimeline
import player.SourceHolderSnapshot
import player.VideoSizeChangedEvent
import qrtimer.QrRefreshTimer
import receivers.ReceiverToken
import receivers.ValueReceiver
import receivers.ValueReceiverImpl
import routes.safeNavigate
import signals.Signal
import source.ProgressivePeriod
import source.SourcePeriodId
import sphere.SphereSurfaceHost
import strictmode.PolicyViolation
import threads.ThreadManager
import timer.TaskTimer
import timeutil.TimeUtil
import tracker.JobQueue
import video.VideoEventDispatcher
import video.VideoSize
import viewext.gone
import viewext.visible
import java.util.Arrays
import java.util.Locale
import kotlin.Pair
import kotlin.Unit

/**
 * Deferred action; [taskType] picks the work done on [payload1] and [payload2].
 */
class TaskRunner(
    @JvmField val taskType: Int,
    @JvmField val payload1: Any?,
    @JvmField val payload2: Any?,
) : Runnable {

    /**
     * The request argument is not kept; this builds task type 5 with the listeners and the signal.
     */
    constructor(request: EventSource?, listeners: ArrayList<*>?, clipToken: Signal?) : this(5, listeners, clipToken)

    /**
     * Each branch casts its payloads to fixed types, so a payload of the wrong type throws
     * ClassCastException; any task type not listed runs the menu branch.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                val host = payload1 as SurfaceHost
                val surfaceTexture = payload2 as SurfaceTexture
                val oldSurfaceTexture = host.surfaceTexture
                val oldSurface = host.surface
                val surface = Surface(surfaceTexture)
                host.surfaceTexture = surfaceTexture
                host.surface = surface
                for (listener in host.listeners) {
                    // Every listener is moved to the new surface before the old texture and
                    // surface are released, so no player is left pointing at a released surface.
                    listener.player.setVideoOutput(surface)
                }
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }
            18 -> {
                val settings = payload1 as PerfDeviceCache
                val clientContext = payload2 as Context?
                if (settings.sharedPreferences == null && clientContext != null) {
                    settings.sharedPreferences = clientContext.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val future = payload1 as ResumableContinuation<Unit>
                future.resumeUndispatched(payload2 as HandlerDispatcher, Unit)
            }
            22 -> {
                val trace = payload1 as AppStartTrace
                val metricBuilder = payload2 as TraceMetricBuilder
                trace.b.c(metricBuilder.g() as TraceMetricMessage, AppProcessState.FOREGROUND_BACKGROUND)
            }
            17 -> {
                val message = payload1 as String?
                val violation = payload2 as PolicyViolation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $message", violation)
                // Rethrown after logging so the violation ends the thread this task runs on.
                throw violation
            }
            5 -> {
                val requests = payload1 as ArrayList<*>
                val signal = payload2 as Signal
                for (request in requests) {
                    val listeners = CollectionUtil.toArrayList((request as HandlerGroup).handlers)
                    // Groups without handlers are skipped; every handler of every group receives
                    // the same signal.
                    if (listeners.isEmpty()) {
                        continue
                    }
                    for (listener in listeners) {
                        (listener as SignalHandler).handle(signal)
                    }
                }
            }
            24 -> {
                val progress = payload1 as Runnable
                val releasable = payload2 as f0_2
                // The release call runs even when the work throws.
                try {
                    progress.run()
                } finally {
                    releasable.a()
                }
            }
            23 -> {
                ResourcesCompat.FontCallback.a(payload1 as ResourcesCompat.FontCallback, payload2 as Typeface)
            }
            19 -> {
                val signIn = payload1 as Customer
                val fragment = payload2 as LoginFragment
                val status: String = signIn.attributes.status
                // Lower-cased with the default locale, then trimmed of control and space characters
                val normalizedStatus = status.lowercase(Locale.getDefault()).trim { it <= ' ' }
                val navController = fragment.findNavController()
                val mobile = signIn.attributes.mobile.orEmpty()
                val id: String = signIn.id
                val verified = normalizedStatus == "verified"
                navController.navigate(VerifyAccountDirections(mobile, id, fragment.givenName, verified, false))
            }
            15 -> {
                val activity = payload1 as LoyaltyQrActivity
                val barcode = payload2 as Drawable
                (activity.binding.a as ImageView).setImageDrawable(barcode)
                val countdownMillis = activity.countdownMillis
                // A countdown of zero means no refresh timer; otherwise any running timer is
                // cancelled first so only one timer ever counts down.
                if (countdownMillis != 0L) {
                    val currentTimer = activity.countDownTimer
                    if (currentTimer != null) {
                        currentTimer.cancel()
                        activity.countDownTimer = null
                    }
                    val timer = QrRefreshTimer(countdownMillis, activity, 1)
                    activity.countDownTimer = timer
                    timer.start()
                }
            }
            26 -> {
                val track = payload1 as AudioTrack
                val lock = payload2 as ConditionLatch
                try {
                    track.flush()
                    track.release()
                } finally {
                    // Opened in the finally block so a thread waiting on the latch is released
                    // even when flush or release throws.
                    lock.open()
                    // The pending count is only changed under this lock; the executor is dropped
                    // only when the last pending release finishes.
                    synchronized(AudioSinkImpl.releaseExecutorLock) {
                        // The shared release executor is shut down once no release is pending
                        if (--AudioSinkImpl.pendingReleaseCount == 0) {
                            AudioSinkImpl.releaseExecutor!!.shutdown()
                            AudioSinkImpl.releaseExecutor = null
                        }
                    }
                }
            }
            28 -> {
                // A null message is passed straight to the toast.
                Toast.makeText(payload1 as FragmentActivity, payload2 as String?, Toast.LENGTH_SHORT).show()
            }
            6 -> {
                val logger = payload1 as o_2
                val preferences = payload2 as Runnable
                try {
                    preferences.run()
                } catch (throwable: Throwable) {
                    logger.D(Thread.currentThread(), throwable)
                }
            }
            8 -> {
                val source = payload1 as EventSource
                (payload2 as EventCallback).onEvent(source.snapshot())
            }
            7 -> {
                val activity = payload1 as BaseActivity
                val fragment = payload2 as OrdersFragment

                val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // API 26 and later vibrate with an effect; older versions take a plain 100 ms
                // duration.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(HapticEffects.create())
                } else {
                    vibrator.vibrate(100)
                }
                // The English text is shown when no localized string exists.
                Toast.makeText(activity, SessionStore.instance().localized("item_added_to_cart", "Item added to cart"), Toast.LENGTH_SHORT).show()
                activity.dismissDialogs()

                // Navigates only when the action's destination can be found from the current graph
                val navController = NavLookup.findNavControllerOrNull(fragment)
                // A missing controller, destination, action or target all skip navigation
                // silently.
                if (navController != null) {
                    val currentDestination = navController.currentDestination
                    if (currentDestination != null) {
                        val action = currentDestination.getAction(2131361924)
                        if (action != null) {
                            val destinationId = action.destinationId
                            // A graph destination resolves the action target within itself; any
                            // other destination searches its parent graph.
                            val graph: NavGraph? = if (currentDestination is NavGraph) {
                                currentDestination
                            } else {
                                currentDestination.parent
                            }
                            if (destinationId != 0 && graph != null && graph.D(destinationId, graph, null, false) != null) {
                                navController.navigate(
                                    2131361924,
                                    BundleUtil.booleans("isBranchPreselected", "isFromPromotions", false, false),
                                    null
                                )
                            }
                        }
                    }
                }
            }
            25 -> {
                val listener = payload1 as AudioEventDispatcher
                val counters = payload2 as DecoderStats
                synchronized(counters) {
                }
                val componentListener = listener.listener as PlayerComponentListener
                val sdkInt = MediaUtil.sdkInt
                val analytics = componentListener.player.analyticsCollector
                // 1013: audio renderer disabled
                analytics.sendEvent(
                    analytics.generateEventTime(analytics.queueTracker.readingPeriod as SourcePeriodId),
                    1013,
                    AnalyticsEventCall(17)
                )
            }
            20 -> {

                val token = payload1 as ContentWithParameters
                val fragment = payload2 as LoginFragment
                val androidAuthentication = token.credential
                // Password and public-key credentials are ignored without any message.
                if (androidAuthentication !is PasswordCredentialEntry && androidAuthentication !is PublicKeyCredentialEntry) {
                    when (androidAuthentication) {
                        is CustomerCarTypeToken -> {
                            // Only the Google ID token credential type signs in; any other custom
                            // type, or a parse failure, shows the same error alert.
                            if (androidAuthentication.type as String == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                                try {
                                    val googleIdTokenCredential = c_2.l(androidAuthentication.data as Bundle)
                                    // Loading is shown before the login work is launched on the IO
                                    // dispatcher.
                                    fragment.setLoading(true)
                                    val viewModel: LoginViewModel = fragment.loginViewModel()
                                    val email = googleIdTokenCredential.email
                                    val token = googleIdTokenCredential.token
                                    AppHelper.launch(
                                        viewModel.viewModelScope,
                                        viewModel.dispatchers.io,
                                        GoogleLoginTask(viewModel, email, token, null),
                                        2
                                    )
                                } catch (e: GoogleIdParsingException) {
                                    fragment.showAlertDialog(
                                        title = "",
                                        message = SessionStore.instance().localizedText("google_error")
                                    )
                                }
                            } else {
                                fragment.showAlertDialog(
                                    title = "",
                                    message = SessionStore.instance().localizedText("google_error")
                                )
                            }
                        }
                        else -> {
                            fragment.showAlertDialog(
                                title = "",
                                message = SessionStore.instance().localizedText("google_error")
                            )
                        }
                    }
                }
            }
            14 -> {
                val jobService: JobService = payload1 as JobInfoSchedulerService
                val jobParameters = payload2 as JobParameters
                val schedulerValue = JobInfoSchedulerService.a
                // Passing false tells the scheduler not to reschedule this job.
                jobService.jobFinished(jobParameters, false)
            }
            12 -> {
                val activity = payload1 as FragmentActivity
                val orderType = payload2 as OrderType

                val intent = Intent().apply {
                    // A missing store id is sent as an empty string extra.
                    val storeId = SessionStore.selectedStoreId() ?: ""

                    // The activity is named by a string, so renaming that class breaks this only
                    // at run time.
                    setClassName(activity, "com.zenmefen.main.NavigationActivity")

                    putExtra("navigation", "nav_order_type")
                    putExtra("selectedOrderType", orderType.value)
                    putExtra("fromHome", true)
                    putExtra("fromCart", false)
                    putExtra("fromCampaign", false)
                    putExtra("isBothType", false)
                    putExtra("checkout", false)
                    putExtra("storeId", storeId)
                }

                activity.startActivity(intent)
            }
            11 -> {
                val fragment = payload1 as HomeFragment
                val pair = payload2 as Pair<*, *>

                // Both pair values are written into the route with string templates; a null value
                // becomes the text "null".
                fragment.findNavController()
                    .safeNavigate("nav_menu_item_detail/${pair.first}/${pair.second}")
            }
            3 -> {

                val task = payload1 as TrackerJob
                val body = payload2 as InstanceState
                val stateLock = TrackerJob.STATE_LOCK
                // Only a pending job is started; a job in any other state is left untouched.
                val wasPending = synchronized(stateLock) {
                    task.state == JobState.Pending
                }
                if (wasPending) {
                    // Timers and any pending result are cleared before the start time is recorded,
                    // so a restarted job never keeps a timer from an earlier run.
                    synchronized(stateLock) {
                        task.startTimeMillis = 0L
                        task.state = JobState.Pending
                        task.jobTimer?.cancel()
                        task.jobTimer = null
                        task.timeoutTimer?.cancel()
                        task.timeoutTimer = null
                        task.pendingResult = null
                    }
                    synchronized(stateLock) {
                        task.startTimeMillis = System.currentTimeMillis()
                        task.state = JobState.Running
                    }
                    task.logger.debug(
                        "Started at " + task.secondsSinceSdkStart() + " seconds since SDK start and " +
                            TimeUtil.secondsSince(task.createdTimeMillis) + " seconds since created"
                    )
                    // Initialization runs outside the lock, after the job is already marked
                    // running.
                    task.initialize(body.params as JobParams)
                    synchronized(stateLock) {
                        val startStep = JobStep(task, body, JobPhase.Start, 0)
                        val wrappedStep = DynamicHolder(startStep)
                        val taskManager = body.taskManager as o_2
                        val timerHost = task.timerHost
                        val completionStep = JobStep(task, wrappedStep, body)
                        val threads = taskManager.b as ThreadManager
                        val mainHandler = threads.mainHandler
                        val backgroundHandler = threads.backgroundHandler
                        // Without an executor this throws and no timer is stored on the job.
                        val executor = ThreadManager.executor
                            ?: throw RuntimeException("Failed to start threadpool")
                        val timer = TaskTimer(mainHandler, backgroundHandler, executor, timerHost, taskManager, wrappedStep, completionStep)
                        timer.start(0L)
                        task.jobTimer = timer
                    }
                }
            }
            2 -> {
                val action = payload1 as JobQueue
                val rule = payload2 as JobDependency
                // Until the queue has started, the dependency is only recorded: it is not bound
                // and the queue is not processed, and the return leaves run entirely.
                synchronized(action.lock) {
                    action.addDependency(rule)
                    if (!action.started) {
                        return
                    }
                    (rule as TrackerJob).bind(action.instance)
                }
                action.refreshQueue()
                action.processQueue()
            }
            1 -> {
                val queue = payload1 as JobQueue
                val job = payload2 as QueuedJob
                synchronized(queue.lock) {
                    // Any job with the same id is removed first, so queuing a job again replaces
                    // the earlier entry instead of adding a duplicate.
                    queue.removeJob((job as BaseJob).id)
                    queue.jobs.add(job)
                    // Before the queue starts, the job is only stored; attaching and processing
                    // happen only for a started queue.
                    if (!queue.started) {
                        return
                    }
                    (job as BaseJob).attach(queue.instance)
                }
                // Refresh and processing run outside the queue lock.
                queue.refreshQueue()
                queue.processQueue()
            }
            4 -> {
                val period = payload1 as ProgressivePeriod
                val seekIndex = payload2 as SeekIndex
                // With ICY headers present the reader's index is replaced by an unseekable one;
                // the value is one above Long.MIN_VALUE and is the no-duration marker compared
                // against below.
                period.seekIndex = if (period.icyHeaders == null) seekIndex else UnseekableIndex(-9223372036854775807L)
                // The duration still comes from the reader's index, even when the stored index was
                // replaced.
                period.durationUs = seekIndex.durationUs()
                var isLive = false
                // A stream with unknown length and no duration is treated as live.
                if (!period.isLengthKnown && seekIndex.durationUs() == -9223372036854775807L) {
                    isLive = true
                }
                period.isLive = isLive
                period.dataType = if (isLive) 7 else 1
                // Listeners hear about the new source info before preparation is finished, and
                // preparation is only finished once.
                period.listener.onSourceInfoRefreshed(period.durationUs, seekIndex.isSeekable(), period.isLive)
                if (!period.prepared) {
                    period.maybeFinishPrepare()
                }
            }
            9 -> {
                val dispatcher = payload1 as VideoEventDispatcher
                val videoSize = payload2 as VideoSize
                val componentListener = dispatcher.listener as PlayerComponentListener
                val sdkInt = MediaUtil.sdkInt
                val player = componentListener.player
                player.videoSize = videoSize
                // 25: video size changed
                player.listeners.sendEvent(25, VideoSizeChangedEvent(videoSize))
            }
            10 -> {
                val dispatcher = payload1 as VideoEventDispatcher
                val counters = payload2 as DecoderStats
                synchronized(counters) {
                }
                val componentListener = dispatcher.listener as PlayerComponentListener
                val sdkInt = MediaUtil.sdkInt
                val analytics = componentListener.player.analyticsCollector
                val eventTime = analytics.generateEventTime(analytics.queueTracker.readingPeriod as SourcePeriodId)
                // 1020: video renderer disabled
                analytics.sendEvent(eventTime, 1020, EventTimeCall(eventTime, counters, 10))
            }
            13 -> {
                val host = payload1 as SphereSurfaceHost
                val surfaceTexture = payload2 as SurfaceTexture
                val oldSurfaceTexture = host.surfaceTexture
                val oldSurface = host.surface
                // Same order as the other surface host: attach the new surface everywhere first,
                // release the old ones last.
                val surface = Surface(surfaceTexture)
                host.surfaceTexture = surfaceTexture
                host.surface = surface
                for (listener in host.listeners) {
                    listener.player.setVideoOutput(surface)
                }
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }
            27 -> {
                val receiver = payload1 as ValueReceiver
                val receiverToken = payload2 as ReceiverToken
                val unit = Unit
                (receiver as ValueReceiverImpl).deliver(receiverToken, unit)
            }
            21 -> {
                val player = payload1 as PlayerCore
                val update = payload2 as PlaybackInfoUpdate
                // Acknowledgements accumulate across updates; the update is only applied once
                // every outstanding operation has been acknowledged, so partial updates just
                // record their discontinuity and play-when-ready reasons for later.
                player.pendingOperationAcks -= update.operationAcks
                val remainingAcks = player.pendingOperationAcks
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason
                }
                if (remainingAcks == 0) {
                    val newTimeline = (update.playbackInfo as PlaybackState).timeline
                    // Going from a non-empty to an empty timeline drops the masked window back to
                    // index -1 at position 0.
                    if (!player.playbackState.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        val timelines = Arrays.asList(*(newTimeline as PlaylistTimeline).timelines)
                        // The playlist timeline must have exactly one child per source holder,
                        // otherwise the argument check throws before any holder is updated.
                        Checks.checkArgument(timelines.size == player.sourceHolders.size)
                        for (i in 0 until timelines.size) {
                            (player.sourceHolders[i] as SourceHolderSnapshot).timeline = timelines[i] as MediaTimeline
                        }
                    }
                    var positionDiscontinuity = true
                    var discontinuityWindowStartPositionUs = -9223372036854775807L
                    if (player.pendingDiscontinuity) {
                        // Same period and a discontinuity start equal to the current position
                        // means playback did not jump, so no discontinuity is reported.
                        if ((update.playbackInfo as PlaybackState).periodId.equals(player.playbackState.periodId) &&
                            (update.playbackInfo as PlaybackState).discontinuityStartPositionUs == player.playbackState.positionUs
                        ) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            if (!newTimeline.isEmpty() && !(update.playbackInfo as PlaybackState).periodId.isAd()) {
                                val info = update.playbackInfo as PlaybackState
                                val periodId = info.periodId
                                val discontinuityStartPositionUs = info.discontinuityStartPositionUs
                                val periodUid = periodId.periodUid
                                val period = player.period
                                newTimeline.getPeriodByUid(periodUid, period)
                                // The period position is moved into window time by adding the
                                // period's offset in its window; a discontinuity at 2,000,000 µs
                                // in a period starting 500,000 µs into the window gives 2,500,000
                                // µs.
                                discontinuityWindowStartPositionUs = discontinuityStartPositionUs + period.positionInWindowUs
                            } else {
                                discontinuityWindowStartPositionUs = (update.playbackInfo as PlaybackState).discontinuityStartPositionUs
                            }
                        }
                    } else {
                        discontinuityWindowStartPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // Cleared before the update so the next batch of acknowledgements starts
                    // without a stale discontinuity.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        update.playbackInfo as PlaybackState,
                        1,
                        player.pendingPlayWhenReadyChangeReason,
                        positionDiscontinuity,
                        player.pendingDiscontinuityReason,
                        discontinuityWindowStartPositionUs,
                        -1,
                        false
                    )
                }
            }

            else -> {
                val fragment = payload1 as MenuFragment
                val items = payload2 as List<*>
                val binding = fragment.requireBinding() as MenuBinding

                binding.appBar.f(true, false, true)
                binding.menuList.isNestedScrollingEnabled = false

                binding.itemsContainer.apply {
                    // The items container is hidden for an empty list; the footer is shown either
                    // way.
                    if (items.isEmpty()) gone() else visible()
                }

                binding.layoutFooter.visible()
            }
        }
    }


}

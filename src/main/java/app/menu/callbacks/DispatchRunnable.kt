package app.menu.callbacks

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.os.Vibrator
import android.util.LongSparseArray
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.recyclerview.widget.RecyclerView
/* Left out of the build (README): imports used only by the library-copy cases left out below.
import androidx.room.f0_2
*/
/* Left out of the build (README): import used only by the library-copy case 2 left out below.
import com.garvatro.components.redirecthandler.RedirectWebViewExecutor
*/
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.zenmefen.R
import com.zenmefen.account.ResultDispatcher
import com.zenmefen.base.BaseActivity
import com.zenmefen.branches.CallbackDispatcher
import com.zenmefen.main.MainActivity
import com.zenmefen.main.NavigationActivity
import com.zenmefen.menu.view.MenuFragment
import com.zenmefen.menuitem.view.MenuItemDetailFragment
import com.zenmefen.newmenu.views.NewMenuHomePageFragment
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.MenuCategory
import company.tap.gosellapi.internal.activities.GoSellPaymentActivity
import company.tap.gosellapi.internal.api.models.Charge
/* Left out of the build (README): imports used only by the library-copy cases left out below.
import analytics.AnalyticsCallback
*/
import app.home.HomeMenuFragment
import app.net.MultiAdapter
import app.util2.AppUtils
/* Left out of the build (README): imports used only by the library-copy cases left out below.
import audio.AudioPlayerHolder
import audio.AudioTrackInfo
import audio.EventRunnable
import audio.RendererEvents
import back.DispatchCallback
*/
/* Left out of the build (README): imports used only by the library-copy cases left out below.
import callback.ValueConsumer
*/
import app.dispatch4.NotificationChannelFactory
/* Left out of the build (README): imports used only by the library-copy cases left out below.
import components.DeferredProvider
import components.LazyValueSet
*/
import app.runtime.dispatch.OfflineQueue as RemoteConfigLoader
/* Left out of the build (README): imports used only by the library-copy cases left out below.
import decoder.DecoderStats
*/
import logging.Logger2
/* Left out of the build (README): imports used only by the library-copy cases left out below.
import delivery.DeliveryTask
import drm.SessionReference
import events.EventPair
import events.EventReceiver
import holders.SparseHolder
import mediautil.MediaUtil
import mediautil.SourceHolder
import mediautil.StateChecks
*/
import navigation.NavigationHelper as NavExtensions
import navigation.NavigationHelper
/* Left out of the build (README): imports used only by the library-copy cases left out below.
import playback.DisplayItem
import playback.PlaybackUpdate
import app.dispatch7.AudioFocusHolderImpl
import app.dispatch7.AudioFocusPlayerImpl
import player.MediaItem
import player.PlaybackState
import player.PlaylistTimeline
import providers.ProviderHandler
import providers.ValueProvider
*/
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
/* Left out of the build (README): imports used only by the library-copy cases left out below.
import source.PeriodId
import sparse.SparseArrayHelper
import subscribers.Subscriber
import tabs.ExtraCallbackListener
*/
/* Left out of the build (README): imports used only by the library-copy cases left out below.
import tasks.ProfileInstallCallback
import threading.ResultFuture
import threading.ThreadSettings
import timeline.MediaTimeline
*/
import ui.binding.HomeBinding
import java.util.Arrays
import java.util.concurrent.Callable
import org.greenrobot.eventbus.util.AsyncExecutor

// Runs one of several deferred actions; [kind] selects the action, [target] and [argument] are its operands.
class DispatchRunnable : Runnable {

    /**
     * Selects the branch of run(); any value outside 0..28 falls through to the last branch, which
     * expects an ExtraCallbackListener target.
     */
    @JvmField
    val kind: Int

    /**
     * run() casts target and argument to the types its kind expects, so a mismatched pair throws
     * ClassCastException when run.
     */
    @JvmField
    val target: Any?

    @JvmField
    val argument: Any?

    constructor(kind: Int, target: Any?, argument: Any?) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * Shortcut for kind 1: when run, the list gets the fragment's scrollListener.
     */
    constructor(list: RecyclerView, fragment: MenuFragment) {
        this.kind = 1
        this.argument = list
        this.target = fragment
    }

    /**
     * Branches that show toasts, dialogs or change views must be executed on the main thread.
     */
    override fun run() {
        when (kind) {
            0 -> (target as MenuFragment).showAlertDialog("", argument as String)
            1 -> (argument as RecyclerView).addOnScrollListener(
                (target as MenuFragment).scrollListener,
            )
            /* Left out of the build (README): copies the payment components SDK's (com.garvatro) compiled lambda body (RedirectWebViewExecutor's synthetic static d), which its sources in this project do not have; no project code builds kind 2.
            2 -> RedirectWebViewExecutor.d(
                target as RedirectWebViewExecutor,
                argument as String,
            )
            */
            /* Left out of the build (README): copies Firebase Messaging's FirebaseMessaging (token task) internals, which no served version exposes.
            // Any Exception from a() goes to the callback as its failure instead of escaping
            // run(), so the callback is completed either way.
            3 -> {
                val profile = target as FirebaseMessaging
                val cb = argument as ProfileInstallCallback
                val latch = FirebaseMessaging.k
                try {
                    cb.setResult(profile.a())
                } catch (e: Exception) {
                    cb.setException(e)
                }
            }
            */
            /* Left out of the build (README): copies Firebase Messaging's FirebaseMessaging (token task) internals, which no served version exposes.
            // Same completion rule as kind 3: a result from c() or the Exception it threw.
            4 -> {
                val profile = target as com.google.firebase.messaging.k
                val cb = argument as ProfileInstallCallback
                try {
                    cb.setResult(profile.c())
                } catch (e: Exception) {
                    cb.setException(e)
                }
            }
            */
            // The one complete listener stores the shared config on success and continues startup either way.
            5 -> {
                val owner = target as RemoteConfigLoader
                val remoteConfig = argument as FirebaseRemoteConfig

                val task = remoteConfig.fetch()
                task.addOnCompleteListener(CallbackDispatcher(4, owner, remoteConfig, false) as com.google.android.gms.tasks.OnCompleteListener<Void>)
            }
            6 -> GoSellPaymentActivity.onChargeReturned(target as GoSellPaymentActivity, argument as Charge)
            /* Left out of the build (README): copies AndroidX Activity's ComponentActivity (addObserverForBackInvoker) internals, which no served version exposes.
            7 -> (target as ComponentActivity).addObserverForBackInvoker(
                argument as DispatchCallback,
            )
            */
            /* Left out of the build (README): copies ExoPlayer's DefaultDrmSessionManager (PreacquiredSessionReference) internals, which no served version exposes.
            8 -> {
                val holder = target as SessionReference
                val outer = holder.manager
                val item = argument as DisplayItem
                // A session is acquired only while the manager is prepared and this reference is
                // unreleased; otherwise the task does nothing, so a late run cannot create a
                // session after release.
                if (outer.prepareCount != 0 && !holder.released) {
                    // Relies on playbackLooper being set whenever prepareCount is non-zero.
                    val looper: Looper = outer.playbackLooper!!
                    holder.session = outer.acquireSession(looper, holder.eventDispatcher, item, false)
                    outer.references.add(holder)
                }
            }
            */
            /* Left out of the build (README): copies Firebase Components' EventBus (subscriber dispatch) internals, which no served version exposes.
            9 -> {
                val host = target as EventReceiver
                val pair = argument as EventPair
                host.handle(pair.first, pair.second)
            }
            */
            /* Left out of the build (README): copies an unidentified library's SourceHolder (value-to-consumer task) internals, which no served version exposes.
            10 -> {
                val holder = target as SourceHolder
                (argument as ValueConsumer).accept(holder.current())
            }
            */
            11 -> {
                val activity = target as FragmentActivity
                val dialog = argument as MenuItemDetailFragment

                @Suppress("DEPRECATION")
                val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // VibrationEffect exists only from API 26; older devices use the deprecated
                // vibrate(long) for 100 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(NotificationChannelFactory.createVibrationEffect())
                } else {
                    vibrator.vibrate(100)
                }
                dialog.resetSheetState()
                val translated = SessionStore.getInstance().translate("item_added_to_cart")
                dialog.showFavoriteMessage(translated)
                NavigationHelper.refresh(dialog)
            }
            /* Left out of the build (README): copies Room's TransactionExecutor (scheduleNext) internals, which no served version exposes.
            12 -> {
                val lock = target as f0_2
                val work = argument as Runnable
                try {
                    work.run()
                } finally {
                    // Runs in finally, so it happens even when work throws; the exception still
                    // propagates.
                    lock.a()
                }
            }
            */
            /* Left out of the build (README): copies Firebase Components' OptionalProvider (set) internals, which no served version exposes.
            13 -> {
                val singleton = target as DeferredProvider
                val provider = argument as ValueProvider
                // A provider may be installed once; a second call throws before any state changes.
                if (singleton.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is taken and cleared under the lock, then invoked outside
                // it, so handle() runs without holding the monitor.
                val deferred: ProviderHandler?
                synchronized(singleton) {
                    deferred = singleton.handler
                    singleton.handler = null
                    singleton.delegate = provider
                }
                // Requires a pending handler; with none, the !! throws although delegate is
                // already replaced.
                deferred!!.handle(provider)
            }
            */
            /* Left out of the build (README): copies Firebase Components' LazySet (add) internals, which no served version exposes.
            14 -> {
                val bulk = target as LazyValueSet
                val provider = argument as ValueProvider
                // Check and add share bulk's lock: while values is null providers are queued,
                // afterwards each is resolved at once, so none is lost between the two.
                synchronized(bulk) {
                    if (bulk.values == null) {
                        bulk.pendingProviders.add(provider)
                    } else {
                        bulk.values.add(provider.get())
                    }
                }
            }
            */
            /* Left out of the build (README): copies ExoPlayer's ExoPlayerImpl (handlePlaybackInfo) internals, which no served version exposes.
            15 -> {
                val player = target as AudioFocusPlayerImpl
                val mgr = argument as PlaybackUpdate
                // Subtracts the acks this update carries; state is applied only when the count
                // reaches 0. With 3 pending and 1 acked, 2 remain and only the discontinuity and
                // reason are recorded.
                player.pendingOperationAcks -= mgr.operationAcks
                val before = player.pendingOperationAcks
                if (mgr.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = mgr.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (mgr.hasPlayWhenReadyReason) {
                    player.pendingPlayWhenReadyReason = mgr.playWhenReadyReason
                }
                if (before == 0) {
                    val remoteTimeline = (mgr.playbackState as PlaybackState).timeline
                    // Going from a non-empty to an empty timeline resets the masking position to
                    // window -1 at 0 ms.
                    if (!player.playbackState.timeline.isEmpty() && remoteTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingPositionMs = 0L
                    }
                    var shouldAck = false
                    // Kept unless a discontinuity with a changed period or position resolves a new
                    // value.
                    var resolvedPos = -9223372036854775807L
                    if (!remoteTimeline.isEmpty()) {
                        val mediaItemsFromRemote =
                            Arrays.asList(*(remoteTimeline as PlaylistTimeline).timelines)
                        // The remote timeline must hold exactly one child per local media entry,
                        // since entries are updated by index.
                        StateChecks.check(
                            mediaItemsFromRemote.size == player.mediaEntries.size,
                        )
                        for (i in mediaItemsFromRemote.indices) {
                            (player.mediaEntries[i] as MediaItem).timeline = mediaItemsFromRemote[i] as MediaTimeline
                        }
                    }
                    if (player.pendingDiscontinuity) {
                        // A changed period, or a requested position differing from the current
                        // one, is reported as a discontinuity.
                        val mediaWasRemoved =
                            (mgr.playbackState as PlaybackState).periodId != player.playbackState.periodId ||
                                (mgr.playbackState as PlaybackState).requestedPosition != player.playbackState.position
                        shouldAck = mediaWasRemoved
                        resolvedPos = if (!mediaWasRemoved) {
                            resolvedPos
                        } else if (remoteTimeline.isEmpty() || (mgr.playbackState as PlaybackState).periodId.isAd()) {
                            (mgr.playbackState as PlaybackState).requestedPosition
                        } else {
                            val anchor = (mgr.playbackState as PlaybackState).periodId
                            val anchorOffset = (mgr.playbackState as PlaybackState).requestedPosition
                            val periodIndex = anchor.periodUid
                            val tmp = player.period
                            remoteTimeline.getPeriod(periodIndex, tmp)
                            anchorOffset + tmp.positionInWindow
                        }
                    }
                    // Cleared before the update so the same discontinuity is not reported twice.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackState(
                        mgr.playbackState as PlaybackState,
                        1,
                        player.pendingPlayWhenReadyReason,
                        shouldAck,
                        player.pendingDiscontinuityReason,
                        resolvedPos,
                        -1,
                        false,
                    )
                }
            }
            */
            /* Left out of the build (README): copies Firebase Common's CustomThreadFactory (thread priority/StrictMode) internals, which no served version exposes.
            16 -> {
                val threadTask = target as ThreadSettings
                val work = argument as Runnable
                // Priority and StrictMode policy apply to the executing thread before work runs; a
                // null policy leaves the thread's current one.
                Process.setThreadPriority(threadTask.priority)
                threadTask.policy?.let { StrictMode.setThreadPolicy(it) }
                work.run()
            }
            */
            /* Left out of the build (README): copies an unidentified futures library's Callable-to-future task internals, which no served version exposes.
            17 -> {
                val call = target as Callable<*>
                val attached = (argument as MultiAdapter).future as ResultFuture
                // The future is completed either way: an Exception from call() becomes its failure
                // instead of escaping run().
                try {
                    attached.set(call.call())
                } catch (e: Exception) {
                    attached.setException(e)
                }
            }
            */
            /* Left out of the build (README): copies an unidentified library's channel DeliveryTask/Subscriber internals, which no served version exposes.
            18 -> {
                val event = target as DeliveryTask
                val ev = argument as Subscriber
                val t = event.channel
                // Closed is checked twice: nothing is delivered on a closed channel, and the
                // subscriber is requeued only if the channel stayed open through deliver().
                if (!t.isClosed()) {
                    ev.deliver(event.message.body, event.extra)
                    if (!t.isClosed()) {
                        t.queue().offer(ev)
                    }
                }
            }
            */
            /* Left out of the build (README): copies ExoPlayer's AudioRendererEventListener.EventDispatcher (decoder disabled) internals, which no served version exposes.
            19 -> {
                val descriptor = target as RendererEvents
                synchronized(argument as DecoderStats) {}
                val handler: AudioFocusHolderImpl = descriptor.listener
                val code = MediaUtil.sdkVersion
                val collector = handler.player.analytics
                // The event is timed against the period queue's reading period.
                collector.sendEvent(
                    collector.eventTimeFor(collector.periodQueue.readingPeriodId as PeriodId),
                    1013,
                    AnalyticsCallback(0),
                )
            }
            */
            /* Left out of the build (README): copies ExoPlayer's DefaultAudioSink (AudioTrack release; only caller, BackgroundTask kind 3, is left out too) internals, which no served version exposes.
            20 -> {
                val source = target as ResultDispatcher
                val listener = argument as AudioTrackInfo
                val client = (source.owner as AudioPlayerHolder).audioEvents
                // Posted on the client's handler; with no handler the event is dropped.
                client.handler?.post(
                    EventRunnable(client, listener, 2),
                )
            }
            */
            21 -> {
                val activity = target as BaseActivity
                val msg = argument as String?
                activity.dismissDialogs()
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            }
            22 -> {
                val activity = target as BaseActivity
                val fragment = argument as HomeMenuFragment

                @Suppress("DEPRECATION")
                val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(NotificationChannelFactory.createVibrationEffect())
                } else {
                    vibrator.vibrate(100)
                }
                activity.dismissDialogs()
                val translated = SessionStore.getInstance()
                    .translateOrDefault("item_added_to_cart", "Item added to cart")

                @Suppress("deprecation")
                Toast.makeText(activity, translated, Toast.LENGTH_SHORT).show()
                run {
                    // The count is pushed only while the fragment is attached to a MainActivity.
                    val ctx = fragment.activity ?: return@run
                    (ctx as? MainActivity)?.setCartCount(
                        SessionStore.getInstance().getCartQuantity(),
                    )
                }
                (fragment.activity as? NavigationActivity)?.let {
                    SessionStore.getInstance().getCartQuantity()
                }
                // With the menu-only setting off and a non-zero count, the badge is shown only if the cart
                // button is visible and left unchanged otherwise;
                // otherwise text and badge are hidden.
                if (!SessionStore.getInstance().application.attributes.menuOnly && SessionStore.getInstance().getCartQuantity() != 0) {
                    val binding: HomeBinding = fragment.binding
                    if (binding.cartIcon.getVisibility() == View.VISIBLE) {
                        binding.cartCountText.setText(
                            AppUtils.localizeDigits(
                                SessionStore.getInstance().getCartQuantity().toString(),
                            ),
                        )
                        binding.cartCountText.setVisibility(View.VISIBLE)
                        binding.viewBagButton.setVisibility(View.VISIBLE)
                    }
                } else {
                    val binding: HomeBinding = fragment.binding
                    binding.cartCountText.setVisibility(View.GONE)
                    binding.viewBagButton.setVisibility(View.GONE)
                }
                fragment.refreshMenuItems()
            }
            23 -> {
                val activity = target as MainActivity
                val msg = argument as String?
                activity.dismissDialogs()
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            }
            24 -> {
                val activity = target as MainActivity
                val fragment = argument as NewMenuHomePageFragment

                @Suppress("DEPRECATION")
                val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(NotificationChannelFactory.createVibrationEffect())
                } else {
                    vibrator.vibrate(100)
                }
                activity.dismissDialogs()
                val translated = SessionStore.getInstance()
                    .translateOrDefault("item_added_to_cart", "Item added to cart")

                @Suppress("deprecation")
                Toast.makeText(activity, translated, Toast.LENGTH_SHORT).show()
                // Here the activity is already a MainActivity, so the count is set directly.
                activity.setCartCount(SessionStore.getInstance().getCartQuantity())
                fragment.updateCartTotal()
            }
            25 -> {
                val fragment = target as NewMenuHomePageFragment
                val cat = argument as MenuCategory
                // Route is nav_menu/ plus the category id, e.g. nav_menu/12.
                Logger2.navigate(NavigationHelper.findNavController(fragment), "nav_menu/" + cat.id)
            }
            26 -> {
                val fragment = target as NewMenuHomePageFragment
                val campaign = argument as Campaign
                val nav: NavController? = NavExtensions.findNavController(fragment)
                val json = Gson().toJson(campaign)
                // Navigation happens only when every lookup below returns non-null and the id is
                // non-zero; any miss skips it silently.
                if (nav != null) {
                    val top: NavDestination? = nav.currentDestination
                    if (top != null) {
                        val action: NavAction? = top.getAction(R.id.menuItemDetailFragment)
                        if (action != null) {
                            val pageId: Int = action.destinationId
                            val graphFrag: NavGraph? = if (top is NavGraph) top else top.parent
                            if (pageId != 0 && graphFrag != null) {
                                val destination: NavDestination? =
                                    graphFrag.findNodeComprehensive(pageId, null, false)
                                if (destination != null) {
                                    val bundle = Bundle()
                                    // The campaign travels as a Gson JSON string under
                                    // digital_coupon.
                                    bundle.putString("digital_coupon", json)
                                    nav.navigate(R.id.menuItemDetailFragment, bundle, null)
                                }
                            }
                        }
                    }
                }
            }
            /* Left out of the build (README): copies EventBus's AsyncExecutor (execute lambda) internals, which no served version exposes.
            27 -> {
                val ex = target as AsyncExecutor
                val job = argument as AsyncExecutor.RunnableEx
                AsyncExecutor.a(ex, job)
            }
            */
            /* Left out of the build (README): copies an unidentified library's LongSparseArray helper (SparseArrayHelper.fill) internals, which no served version exposes.
            28 -> {
                val owner = target as SparseHolder

                @Suppress("UNCHECKED_CAST")
                SparseArrayHelper.fill(owner, argument as LongSparseArray<Any>)
            }
            */
            else -> {
            /* Left out of the build (README): copies AndroidX Browser's CustomTabsClient callback (onWarmupCompleted) internals, which no served version exposes.
                // Every kind not matched above lands here, not only 29.
                val owner = target as ExtraCallbackListener
                owner.onWarmupCompleted(argument as Bundle)
            */
            }
        }
    }
}

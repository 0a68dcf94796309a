package app.dispatch

import android.content.Intent
import android.content.SharedPreferences
import android.os.Trace
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.os.TraceCompat
import androidx.core.provider.FontsContractCompat
import androidx.datastore.preferences.protobuf.V_2
import androidx.fragment.app.DialogFragment
import androidx.room.C_2
import androidx.room.Z
import app.accessibility.OwnerView
import app.accessibility.SemanticsDelegate
import app.analytics.AnalyticsEvent
import app.analytics.PlaybackAnalytics
import app.callbacks.PresenterCallback
import com.zenmefen.payment.CheckoutPresenter
import app.compose.OutOfFrameTask
import app.coroutines.CoroutineBuilders
import app.emoji.EmojiRepository
import app.emojifont.FontMetadataLoader
import app.emojiread.MetadataParser
import app.endicon.ClearTextIconDelegate
import app.endicon.DropdownIconDelegate
import app.extensions.ViewExtensions
import app.logging.PlayerLog
import app.ui.binding.LoyaltyBinding
import app.menubinding.MenuBinding
import app.api.SoloApi as ApiClient
import app.playback.PlaybackSurfaceListener
import app.player.PlaybackFailureException
import app.player.PlayerComponentListener
import app.player.QueuedMessage
import app.playerui.PlayerControlPanel
import app.playerui.PlayerControls
import app.profilebinding.ProfileBinding
import app.queue.PersistedQueue
import app.session.SessionManager
import app.signin.SignInOptionsBuilder
import app.social.SocialLoginManager
import app.support.DeferredUpdate
import app.dispatch.TaskRunner
import app.taskimpl.SerialTaskRunner
import app.tasks.TaskRunnable
import app.video.SphericalSurfaceView
import app.wakelock.IntentWakeLock
import com.bumptech.glide.c_2
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.e_2
import com.google.firebase.messaging.y_2
import com.zenmefen.account.views.AccountDialogFragment
import com.zenmefen.account.views.EditProfileActivity
import com.zenmefen.auth.views.AuthActivity
import com.zenmefen.country.CountriesFragment
import com.zenmefen.history.views.OrderFragment
import com.zenmefen.menu.view.MenuFragment
import com.zenmefen.payment.views.OrderDialogFragment
import com.zenmefen.subscription.premade.views.SetDialogFragment
import app.config2.AppConfig
import com.zenmefen.utils.helper.LocalStorage
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs one of several deferred actions on [target], selected by [key].
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val key: Int) : Runnable {

    /**
     * The key comes first here, and extra is not stored.
     */
    constructor(key: Int, extra: Any?, target: Any?) : this(target, key)

    /**
     * markAsProcessed(true) is called in finally, so the message is marked even when handleMessage
     * throws.
     */
    private fun deliverMessage() {
        val message = target as QueuedMessage
        try {
            synchronized(message) {}
            try {
                message.target.handleMessage(message.type, message.payload)
            } finally {
                message.markAsProcessed(true)
            }
        } catch (e: PlaybackFailureException) {
            // A PlaybackFailureException is logged and rethrown unchecked, so it reaches whatever
            // runs this Runnable.
            PlayerLog.error("ExoPlayerImplInternal", e, "Unexpected error delivering message on external thread.")
            throw RuntimeException(e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun persistQueue() {
        val store = target as PersistedQueue
        // The queue's monitor is held through iteration and the synchronous commit(), so items
        // added meanwhile cannot interleave with the write. Every item is followed by the
        // separator, including the last: ["a","b"] with "," is stored as "a,b,".
        synchronized(store.queue as ArrayDeque<*>) {
            val editor = (store.preferences as SharedPreferences).edit()
            val queueName = store.queueName as String
            val builder = StringBuilder()
            for (item in store.queue as ArrayDeque<String>) {
                builder.append(item)
                builder.append(store.separator as String)
            }
            editor.putString(queueName, builder.toString()).commit()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each key expects a target of one specific type; a mismatched target throws
        // ClassCastException.
        when (key) {
            0 -> {
                val view = target as GlVideoSurfaceView
                val surface = view.surface
                if (surface != null) {
                    for (listener in view.listeners as CopyOnWriteArrayList<PlaybackSurfaceListener>) {
                        listener.player.setVideoOutput(null)
                    }
                }
                val texture = view.surfaceTexture
                if (texture != null) {
                    texture.release()
                }
                if (surface != null) {
                    surface.release()
                }
                view.surfaceTexture = null
                view.surface = null
            }

            1 -> {
                (target as ClearTextIconDelegate).animateIcon(true)
            }

            2 -> {
                val delegate = target as DropdownIconDelegate
                // The checked icon state and the dirty flag both follow whether the dropdown popup
                // is showing right now.
                val popupShowing = delegate.autoCompleteTextView.isPopupShowing
                delegate.setEndIconChecked(popupShowing)
                delegate.dropdownPopupDirty = popupShowing
            }

            3 -> {
                (target as TextInputLayout).d.requestLayout()
            }

            4 -> {
                ViewExtensions.hide((target as ProfileBinding).canNotBeEdited)
            }

            5 -> {
                val dialogFragment: DialogFragment = target as OrderDialogFragment
                // The dialog is dismissed only while it exists and is showing.
                if (dialogFragment.dialog != null && dialogFragment.dialog!!.isShowing) {
                    dialogFragment.dismiss()
                }
            }

            6 -> {
                (target as AccountDialogFragment).dismiss()
            }

            7 -> {
                val activity = target as EditProfileActivity
                // Provider sign-out comes before local storage, session and user are cleared.
                // AuthActivity is then started with "from_delete" and this activity finishes, so
                // back navigation does not return to it.
                SocialLoginManager.getInstance().logOut()
                val builder = SignInOptionsBuilder(GoogleSignInOptions.k)
                builder.requestIdToken(AppConfig.getGoogleClientId(activity))
                builder.requestEmail()
                c_2.q(activity, builder.build()).f()
                LocalStorage.getInstance().clear()
                SessionManager.getInstance().clear()
                SessionStore2.getInstance().setCustomer(null)
                val intent = Intent(activity, AuthActivity::class.java)
                intent.putExtra("from_delete", true)
                activity.startActivity(intent)
                activity.finish()
            }

            8 -> {
                val binding = (target as OrderFragment).binding
                binding.loadingView.visibility = View.GONE
            }

            9 -> {
                (target as PlayerControls).updateControls(false)
            }

            10 -> {
                (target as PlayerControlPanel).hide()
            }

            11 -> {
                val view = target as OwnerView
                view.hoverExitReceived = false
                // previousMotionEvent must be present and be a hover exit, or this throws.
                // hoverExitReceived is cleared before the stored event is dispatched again.
                val lastEvent = view.previousMotionEvent!!
                if (lastEvent.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.handleMotionEvent(lastEvent)
            }

            12 -> {
                val task = target as OutOfFrameTask
                // endSection sits in finally, so a throwing task still closes its trace section.
                Trace.beginSection("AndroidOwner:outOfFrameExecutor")
                try {
                    task.invoke()
                } finally {
                    Trace.endSection()
                }
            }

            13 -> {
                val delegate = target as SemanticsDelegate
                Trace.beginSection("measureAndLayout")
                try {
                    delegate.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    delegate.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // This flag is reset only when both steps return normally. The Trace sections are
                // closed in finally, so they stay balanced either way.
                delegate.checkingForSemanticsChanges = false
            }

            14 -> {
                val loader = target as FontMetadataLoader
                val lock = loader.lock
                synchronized(lock) {
                    if (loader.callback == null) {
                        return
                    }
                }
                try {
                    val info = loader.retrieveFontInfo()
                    val resultCode = info.resultCode
                    if (resultCode == 2) {
                        val retryLock = loader.lock
                        synchronized(retryLock) {}
                    }
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val repository = try {
                        TraceCompat.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = FontsContractCompat.buildTypeface(loader.context, null, arrayOf(info))
                        val buffer = TypefaceCompatUtil.mmap(loader.context, null, info.uri)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            TraceCompat.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiRepository(typeface, MetadataParser.parse(buffer))
                        } finally {
                            TraceCompat.endSection()
                        }
                    } finally {
                        TraceCompat.endSection()
                    }
                    // The typeface is built outside the lock, and only the callback check and the
                    // report are made while holding it.
                    synchronized(loader.lock) {
                        val callback = loader.callback
                        if (callback != null) {
                            callback.onLoaded(repository)
                        }
                    }
                    loader.cleanUp()
                } catch (e: Throwable) {
                    synchronized(loader.lock) {
                        val callback = loader.callback
                        if (callback != null) {
                            callback.onFailed(e)
                        }
                    }
                    loader.cleanUp()
                }
            }

            15 -> {
                val binding = target as LoyaltyBinding
                ViewExtensions.hide(binding.cvEmptyState)
                ViewExtensions.hide(binding.cvShimmerLoyalty)
                ViewExtensions.show(binding.cvLoyaltyDetails)
            }

            16 -> {
                val view = target as SphericalSurfaceView
                val surface = view.surface
                if (surface != null) {
                    for (listener in view.listeners as CopyOnWriteArrayList<PlayerComponentListener>) {
                        listener.player.setVideoOutput(null)
                    }
                }
                val texture = view.surfaceTexture
                if (texture != null) {
                    texture.release()
                }
                if (surface != null) {
                    surface.release()
                }
                view.surfaceTexture = null
                view.surface = null
            }

            17 -> {
                val repository = target as EmojiRepository
                val taskRunner = repository.taskRunner as TaskRunner
                // The work is queued on the serial runner instead of running on this thread.
                val task = TaskRunnable(repository, 19)
                (taskRunner as SerialTaskRunner).enqueue(task)
            }

            18 -> deliverMessage()

            19 -> DeferredUpdate.execute(target as DeferredUpdate)

            20 -> {
                val analytics = target as PlaybackAnalytics
                analytics.sendEvent(analytics.createEventTime(), 1028, AnalyticsEvent(4))
                // Listeners are released only after the final event is sent, so they still receive
                // it.
                analytics.listeners.release()
            }

            21 -> {
                val presenter = target as CheckoutPresenter
                val view = presenter.view
                // A saved address id takes priority. Otherwise an address is created from the
                // stored delivery fields, and an error is shown when neither is stored.
                if (LocalStorage.getInstance().getOrderAddressId() != null) {
                    view.proceedWithAddress()
                } else if (LocalStorage.getInstance().getOrderDeliveryAddress() != null) {
                    val body = CreateCustomerAddressBody(
                        "",
                        LocalStorage.getInstance().preferences.getString("OrderDeliveryLabel", null),
                        "", "", "", "", "",
                        LocalStorage.getInstance().getOrderDeliveryAddress(),
                        java.lang.Double.valueOf(LocalStorage.getInstance().preferences.getString("OrderDeliveryLatitude", null)),
                        java.lang.Double.valueOf(LocalStorage.getInstance().preferences.getString("OrderDeliveryLongitude", null)),
                        LocalStorage.getInstance().preferences.getString("OrderDeliveryTelephone", null),
                        LocalStorage.getInstance().preferences.getString("OrderDeliveryInstructions", null),
                        ""
                    )
                    ApiClient.getInstance().createAddress(body, V_2.f(), PresenterCallback(presenter, 17))
                } else {
                    view.showError(LocalStorage.getInstance().getTranslation("an_error_occurred"))
                }
            }

            22 -> {
                val liveData = target as C_2
                val hasActiveObservers = liveData.hasActiveObservers()
                // compareAndSet is evaluated first, so the flag becomes true even when nothing is
                // launched because there are no active observers. At most one launch happens per
                // flag reset.
                if (liveData.d.compareAndSet(false, true) && hasActiveObservers) {
                    CoroutineBuilders.launch(liveData.a.getCoroutineScope(), liveData.g, null, Z(liveData, null, 0), 2)
                }
            }

            23 -> {
                (target as SetDialogFragment).dismiss()
            }

            24 -> {
                val menuFragment = target as MenuFragment
                val binding = menuFragment.getViewBinding() as MenuBinding
                binding.appBar.setExpanded(true, false, true)
                binding.menuList.isNestedScrollingEnabled = true
                ViewExtensions.hide(binding.layoutSearchEmptyStateView)
                val footer = binding.layoutFooter
                // The footer's visibility comes from isFooterHidden. The app bar and list
                // scrolling are always restored.
                if (menuFragment.isFooterHidden) {
                    ViewExtensions.hide(footer)
                } else {
                    ViewExtensions.show(footer)
                }
            }

            25 -> {
                (target as e_2).g()
            }

            26 -> IntentWakeLock.completeWakefulIntent(target as Intent)

            27 -> persistQueue()

            28 -> {
                val request = target as y_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + request.a.action + " finishing."
                )
                request.b.d(null)
            }

            else -> CountriesFragment.refreshCountries(target as CountriesFragment)
        }
    }
}

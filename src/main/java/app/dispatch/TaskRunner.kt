package app.dispatch

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraph
import app.auth2.ActionLoginToOtp as VerifyAccountDirections
import authentication.login.loginWithGoogle
import androidx.core.os.bundleOf
/* Left out of the build (README): copies an event-queue SDK's persisted queue internals, which no served version exposes.
import callback.EventCallback
import collect.CollectionUtil
*/
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
/* Left out of the build (README): copies an event-queue SDK's task scheduler internals (concurrent/tasks/DelayedTaskScheduler, built by nothing), which no served version exposes.
import com.google.firebase.messaging.o_2
*/
import com.zenmefen.authentication.viewmodel.LoginViewModel
import com.zenmefen.authentication.views.LoginFragment
import com.zenmefen.base.BaseActivity
import com.zenmefen.history.views.OrdersFragment
import com.zenmefen.home.views.HomeFragment
import com.zenmefen.loyalty.LoyaltyQrActivity
import com.zenmefen.menu.view.MenuFragment
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Customer
import com.ixravel.solosdk.api.models.objects.OrderType
import kotlinx.coroutines.CancellableContinuation
import androidx.credentials.GetCredentialResponse
import androidx.credentials.CustomCredential
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import kotlinx.coroutines.android.HandlerDispatcher
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
/* Left out of the build (README): copies an event-queue SDK's persisted queue internals, which no served version exposes.
import handlers.HandlerGroup
import handlers.SignalHandler
*/
import app.dispatch4.NotificationChannelFactory as HapticEffects
import app.runtime.dispatch.OfflineQueue as EventSource
import menu.databinding.MenuScreenBinding as MenuBinding
import androidx.navigation.fragment.findNavController
import navigation.NavigationHelper as NavLookup
import app.order.ActionCountDownTimer as QrRefreshTimer
/* The first commit's names of kind 27's continuation and dispatcher (kotlinx.coroutines' CancellableContinuation
   and CoroutineDispatcher, used under their real names below).
import receivers.ReceiverToken
import receivers.ValueReceiver
import receivers.ValueReceiverImpl
*/
import kotlinx.coroutines.CoroutineDispatcher
import routes.safeNavigate
import changetype.ChangeType as Signal
import androidx.fragment.app.strictmode.Violation
import views.gone
import views.show as visible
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

    /* Left out of the build (README): copies an event-queue SDK's persisted queue internals, which no served version exposes.
    /**
     * The request argument is not kept; this builds task type 5 with the listeners and the signal.
     * OfflineQueue.recordChange builds it: the queue, its listeners and the ChangeType recorded.
     */
    constructor(request: EventSource?, listeners: ArrayList<*>?, clipToken: Signal?) : this(5, listeners, clipToken)
    */

    /**
     * Each branch casts its payloads to fixed types, so a payload of the wrong type throws
     * ClassCastException; any task type not listed runs the menu branch.
     */
    override fun run() {
        when (taskType) {
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = payload1 as CancellableContinuation<Unit>
                with(continuation) { (payload2 as HandlerDispatcher).resumeUndispatched(Unit) }
            }
            17 -> {
                val message = payload1 as String?
                val violation = payload2 as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $message", violation)
                // Rethrown after logging so the violation ends the thread this task runs on.
                throw violation
            }
            /* Left out of the build (README): copies an event-queue SDK's persisted queue internals, which no served version exposes.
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
            */
            23 -> {
                (payload1 as ResourcesCompat.FontCallback).onFontRetrieved(payload2 as Typeface)
            }
            19 -> {
                val customer = payload1 as Customer
                val fragment = payload2 as LoginFragment
                val status: String = customer.attributes.status
                // Lower-cased with the root locale, then trimmed of control and space characters
                val normalizedStatus = status.lowercase(Locale.ROOT).trim { it <= ' ' }
                val navController = fragment.findNavController()
                val mobile = customer.attributes.mobile.orEmpty()
                val id: String = customer.id
                val verified = normalizedStatus == "verified"
                navController.navigate(VerifyAccountDirections(mobile, id, fragment.givenName, verified, false))
            }
            15 -> {
                val activity = payload1 as LoyaltyQrActivity
                val barcode = payload2 as Drawable
                (activity.binding.a as ImageView).setImageDrawable(barcode)
                val countdownMillis = activity.expiresAt
                // A countdown of zero means no refresh timer; otherwise any running timer is
                // cancelled first so only one timer ever counts down.
                if (countdownMillis != 0L) {
                    val currentTimer = activity.expiryTimer
                    if (currentTimer != null) {
                        currentTimer.cancel()
                        activity.expiryTimer = null
                    }
                    val timer = QrRefreshTimer(countdownMillis, activity, 1)
                    activity.expiryTimer = timer
                    timer.start()
                }
            }
            28 -> {
                // A null message is passed straight to the toast.
                Toast.makeText(payload1 as FragmentActivity, payload2 as String?, Toast.LENGTH_SHORT).show()
            }
            /* Left out of the build (README): copies an event-queue SDK's task scheduler internals (concurrent/tasks/DelayedTaskScheduler, built by nothing), which no served version exposes.
            6 -> {
                val logger = payload1 as o_2
                val preferences = payload2 as Runnable
                try {
                    preferences.run()
                } catch (throwable: Throwable) {
                    logger.D(Thread.currentThread(), throwable)
                }
            }
            */
            /* Left out of the build (README): copies an event-queue SDK's persisted queue internals, which no served version exposes.
            8 -> {
                val source = payload1 as EventSource
                (payload2 as EventCallback).onEvent(source.snapshot())
            }
            */
            7 -> {
                val activity = payload1 as BaseActivity
                val fragment = payload2 as OrdersFragment

                val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // API 26 and later vibrate with an effect; older versions take a plain 100 ms
                // duration.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(HapticEffects.createVibrationEffect())
                } else {
                    vibrator.vibrate(100)
                }
                // The English text is shown when no localized string exists.
                Toast.makeText(activity, SessionStore.getInstance().getTranslation("item_added_to_cart", "Item added to cart"), Toast.LENGTH_SHORT).show()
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
                            if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                                navController.navigate(
                                    2131361924,
                                    bundleOf("isBranchPreselected" to false, "isFromPromotions" to false),
                                    null
                                )
                            }
                        }
                    }
                }
            }
            20 -> {

                val response = payload1 as GetCredentialResponse
                val fragment = payload2 as LoginFragment
                val credential = response.credential
                // Password and public-key credentials are ignored without any message.
                if (credential !is PasswordCredential && credential !is PublicKeyCredential) {
                    when (credential) {
                        is CustomCredential -> {
                            // Only the Google ID token credential type signs in; any other custom
                            // type, or a parse failure, shows the same error alert.
                            if (credential.type as String == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                                try {
                                    val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data as Bundle)
                                    // Loading is shown before the login work is launched on the IO
                                    // dispatcher.
                                    fragment.showCancelableLoading(false)
                                    // The details page after the code page is prefilled with this name.
                                    fragment.givenName = googleIdTokenCredential.givenName.orEmpty()
                                    val viewModel: LoginViewModel = fragment.getViewModel()
                                    val email = googleIdTokenCredential.id
                                    val token = googleIdTokenCredential.idToken
                                    AppHelper.launchCoroutine(
                                        viewModel.viewModelScope,
                                        viewModel.dispatchers.io,
                                    ) { loginWithGoogle(viewModel, token) }
                                } catch (e: GoogleIdTokenParsingException) {
                                    fragment.showAlertDialog(
                                        title = "",
                                        message = SessionStore.getInstance().translate("google_error")
                                    )
                                }
                            } else {
                                fragment.showAlertDialog(
                                    title = "",
                                    message = SessionStore.getInstance().translate("google_error")
                                )
                            }
                        }
                        else -> {
                            fragment.showAlertDialog(
                                title = "",
                                message = SessionStore.getInstance().translate("google_error")
                            )
                        }
                    }
                }
            }
            12 -> {
                val activity = payload1 as FragmentActivity
                val orderType = payload2 as OrderType

                val intent = Intent().apply {
                    // A missing store id is sent as an empty string extra.
                    val storeId = SessionStore.getInstance().selectedStore?.id ?: ""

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
            27 -> {
                // kotlinx.coroutines' executor-dispatcher resume: the continuation resumes with
                // Unit in the dispatcher's thread without dispatching again (as kind 16 does).
                @Suppress("UNCHECKED_CAST")
                val continuation = payload1 as CancellableContinuation<Unit>
                val dispatcher = payload2 as CoroutineDispatcher
                val unit = Unit
                with(continuation) { dispatcher.resumeUndispatched(unit) }
            }
            else -> {
                val fragment = payload1 as MenuFragment
                val items = payload2 as List<*>
                val binding = fragment.binding as MenuBinding

                binding.appBarLayout.setExpanded(true, false)
                binding.rvMenuCategoriesItems.isNestedScrollingEnabled = false

                binding.rvMenuCategoriesItems.apply {
                    // The items container is hidden for an empty list; the footer is shown either
                    // way.
                    if (items.isEmpty()) gone() else visible()
                }

                binding.layoutFooter.visible()
            }
        }
    }

}

package app.coroutine

import eventreport.Logger2
import android.content.Context
import android.content.Intent
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassifier
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import authentication.login.ResponseHandler2 as LoginCustomerCallback
/* The first commit's name of case 2's answer (case 1 through CustomerVerifyHandler below).
import authcallback.OtpCustomerCallback
*/
import login.GoogleGoOtp
import login.GoogleSuccess
import login.MainView as LoginLoading
import login.LoadingState as OtpLoading
import login.ShowErrorState as OtpShowErrorMessage
import login.LoginSuccess as OtpVerified
import authevent.ResendSuccess
import login.ShowAddNumber
import login.ShowErrorMessage
import login.UserLogin
import checkoutflow.LoyaltyQueryLambda
/* Left out of the build (README): copies Firebase Sessions' FirebaseSessions/SessionLifecycleClient/SessionDatastore internals, which no served version exposes.
import com.google.firebase.sessions.SessionLifecycleService
*/
import com.zenmefen.authentication.viewmodel.LoginOTPViewModel
import com.zenmefen.authentication.viewmodel.LoginViewModel
import com.zenmefen.authentication.views.LoginFragment
import com.zenmefen.base.BaseActivity
import com.zenmefen.checkout.CheckoutActivity
import com.zenmefen.checkout.ChoosePaymentActivity
import com.zenmefen.main.MainActivity
import com.zenmefen.main.NotificationsNavigator
import com.zenmefen.model.auth.CustomerResponse
import com.zenmefen.model.auth.GoogleResponse
import com.zenmefen.model.auth.LoginResponse
import com.zenmefen.model.auth.ResendResponse
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.FlowUtils
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.clicks
import com.ixravel.solosdk.api.models.objects.Customer
import com.ixravel.solosdk.api.models.objects.LoyaltyV2
import lambdas.CollectorLambda
/* Left out of the build (README): import of the library-internal copy left out below (case 27).
import lambdas.PreferenceEditLambda
*/
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import androidx.core.widget.doAfterTextChanged
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import androidx.credentials.GetCredentialRequest
import androidx.credentials.CredentialManager
import app.api.SoloApi
import app.auth.CustomerVerifyHandler
import app.dispatch.TaskRunner
import kotlin.coroutines.Continuation
import androidx.credentials.exceptions.GetCredentialException
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * One suspend function whose behaviour is picked by caseIndex. Each case casts firstArg, secondArg
 * and the invoke argument to its own types, so a wrong pairing fails with ClassCastException. Any
 * caseIndex outside 0 to 28 runs the log-upload branch.
 */
class SuspendActionLambda(@JvmField var firstArg: Any?, @JvmField val secondArg: Any?, @JvmField val caseIndex: Int) :
    suspend (Any?) -> Any? {

    constructor(view: View, activity: BaseActivity, caseIndex: Int) : this(view as Any?, activity as Any?, caseIndex)

    /**
     * Fixes caseIndex to 9, the null-checked classifier case.
     */
    constructor(classifier: TextClassifier?, function: Function2<*, *, *>) : this(classifier, function, 9)

    /**
     * Leaves firstArg null, so it only suits cases that read nothing but secondArg and the invoke
     * argument.
     */
    constructor(secondArg: Any?, caseIndex: Int) : this(null, secondArg, caseIndex)

    /**
     * The compiled suspend-lambda form (first, second, completion, case); the completion is not kept,
     * invoke runs in the caller's coroutine.
     */
    constructor(firstArg: Any?, secondArg: Any?, completion: Continuation<*>?, caseIndex: Int) : this(firstArg, secondArg, caseIndex)

    /** The same with the completion second, as ChoosePaymentActivity passes it (view, completion, activity, 21). */
    constructor(firstArg: Any?, completion: Continuation<*>?, secondArg: Any?, caseIndex: Int) : this(firstArg, secondArg, caseIndex)

    /**
     * Returns Unit except in case 9, which yields the function's result or null, and case 24,
     * which returns the result of a(...).
     */
    override suspend fun invoke(argument: Any?): Any? {
        return when (caseIndex) {
            1 -> {
                val customerResponse = secondArg as CustomerResponse
                val otpEvents = (firstArg as LoginOTPViewModel).otpEvents
                // Loading is cleared before the outcome event so observers stop the spinner first.
                // The other result cases keep this same order.
                otpEvents.emit(OtpLoading(false))
                if (customerResponse.success) {
                    otpEvents.emit(OtpVerified)
                } else {
                    otpEvents.emit(OtpShowErrorMessage(customerResponse.message))
                }
                Unit
            }

            2 -> {
                val otpViewModel = firstArg as LoginOTPViewModel

                // Emit loading event
                otpViewModel.otpEvents.emit(OtpLoading(true))

                val customerId = secondArg as String
                // The customer is fetched as case 5 does for the login screen; the answer comes back as case 1.
                SoloApi.createAddressService().cancelOrder(customerId, CustomerVerifyHandler { response ->
                    AppHelper.launchCoroutine(otpViewModel.viewModelScope, otpViewModel.dispatchers.io) { SuspendActionLambda(otpViewModel, response, 1).invoke(this) }
                })
                Unit
            }

            3 -> {
                val resendResponse = secondArg as ResendResponse
                val otpEvents = (firstArg as LoginOTPViewModel).otpEvents
                otpEvents.emit(OtpLoading(false))
                if (resendResponse.success) {
                    otpEvents.emit(ResendSuccess)
                } else {
                    otpEvents.emit(OtpShowErrorMessage(resendResponse.message))
                }
                Unit
            }

            4 -> {
                val customerResponse = secondArg as CustomerResponse
                val loginEvents = (firstArg as LoginViewModel).loginEvents
                loginEvents.emit(LoginLoading(false))
                if (customerResponse.success) {
                    // The success path casts data to non-null Customer, so a success response with
                    // null data throws here.
                    loginEvents.emit(GoogleSuccess(customerResponse.data as Customer))
                } else {
                    loginEvents.emit(ShowErrorMessage(customerResponse.message))
                }
                Unit
            }

            5 -> {
                val loginViewModel = firstArg as LoginViewModel
                loginViewModel.loginEvents.emit(LoginLoading(true))

                val customerId = secondArg as String
                SoloApi.createAddressService().cancelOrder(customerId, CustomerVerifyHandler(LoginCustomerCallback(loginViewModel, 3)))
                Unit
            }

            6 -> {
                val googleResponse = secondArg as GoogleResponse
                val loginViewModel = firstArg as LoginViewModel
                val loginEvents = loginViewModel.loginEvents
                loginEvents.emit(LoginLoading(false))

                if (googleResponse.success) {
                    val customer = googleResponse.data as Customer
                    if (googleResponse.showAdd) {
                        loginEvents.emit(ShowAddNumber(customer))
                    } else {
                        if (googleResponse.showCode) {
                            loginEvents.emit(GoogleGoOtp(customer))
                        } else {
                            // Neither an add-number nor a code step is needed, so this fetches the
                            // customer directly through case 5. That case emits LoginLoading(true)
                            // again right after the false emitted above.
                            AppHelper.launchCoroutine(loginViewModel.viewModelScope, loginViewModel.dispatchers.io) { SuspendActionLambda(loginViewModel, customer.id, 5).invoke(this) }
                        }
                    }
                } else {
                    loginEvents.emit(ShowErrorMessage(googleResponse.message))
                }
                Unit
            }

            7 -> {
                val loginResponse = secondArg as LoginResponse
                val loginEvents = (firstArg as LoginViewModel).loginEvents
                loginEvents.emit(LoginLoading(false))
                if (loginResponse.success) {
                    loginEvents.emit(UserLogin(loginResponse.data as Customer))
                } else {
                    loginEvents.emit(ShowErrorMessage(loginResponse.message))
                }
                Unit
            }

/* Left out of the build (README): copies Compose foundation's TextClassifier (text context menu) lambda internals, which no served version exposes.
            9 -> {
                val classifier = firstArg as TextClassifier?
                if (classifier != null) {
                    (secondArg as suspend (TextClassifier) -> Any?).invoke(classifier)
                } else {
                    // A null classifier skips the function entirely and the block returns null.
                    null
                }
            }
*/

            10 -> {
                val loginFragment = firstArg as LoginFragment
                try {
                    // CredentialManager keeps no state, so one made for the fragment's context serves
                    val credentialManager = CredentialManager.create(loginFragment.requireContext())
                    val response = credentialManager.getCredential(loginFragment.requireContext(), secondArg as GetCredentialRequest)
                    // The result is handed to the UI thread. If the fragment is detached, activity
                    // is null and the result is dropped.
                    loginFragment.activity?.runOnUiThread(TaskRunner(20, response, loginFragment))
                } catch (e: GetCredentialException) {
                    // The alert also closes the loading shown before the request.
                    loginFragment.showAlertDialog("", SessionStore.getInstance().translate("google_error"))
                }
                Unit
            }

            13 -> {
                (firstArg as Flow<Any?>).collect(secondArg as FlowCollector<Any?>)
                Unit
            }

            14 -> {
                (secondArg as FlowCollector<Any?>).emit(argument)
                Unit
            }

/* Left out of the build (README): copies Room's internal transaction-runner lambda (androidx.room.q0_2), which no served version exposes.
            17 -> {
                val onFinished = secondArg as Function0<*>
                try {
                    // finally makes onFinished run even when this call throws. The exception still
                    // propagates afterwards.
                    androidx.room.q0_2.b(firstArg as androidx.room.q0_2)
                } finally {
                    onFinished.invoke()
                }
                Unit
            }
*/

            20 -> {
                val checkoutActivity = firstArg as CheckoutActivity
                // Throws if the binding has not been set or was already cleared.
                val binding = checkoutActivity.binding!!
                // The loyalty layout's points field (the checkout binding's lyLoyalty.etPoints).
                val pointsInput = binding.lyLoyalty.etPoints as EditText
                val timeout = 400L.toDuration(DurationUnit.MILLISECONDS)
                // The field's text after each change while collected, the newest kept (its text at
                // the start is skipped, as the first commit's initial-value flow dropped it).
                val textChanges = callbackFlow<CharSequence> {
                    val watcher = pointsInput.doAfterTextChanged { trySend(it?.toString() ?: "") }
                    awaitClose { pointsInput.removeTextChangedListener(watcher) }
                }.conflate()
                var debounced = textChanges.map { it.toString() }
                val timeoutMillis = timeout.inWholeMilliseconds
                // A negative timeout is rejected. Zero skips the debounce wrapper, so every value
                // passes straight through. Here it is always 400.
                if (timeoutMillis < 0L) {
                    throw IllegalArgumentException("Debounce timeout should not be negative")
                }
                if (timeoutMillis != 0L) {
                    debounced = debounced.debounce(timeoutMillis)
                }
                // Loyalty may be null (the checkout launches this case either way): the lambda then has no points to use.
                debounced.distinctUntilChanged().collectLatest(LoyaltyQueryLambda(secondArg as LoyaltyV2?, checkoutActivity, null, 3))
                Unit
            }

            21 -> {
                val view = firstArg as View
                val clicks = view.clicks()
                // Taps closer together than 400 ms collapse into one click for the collector.
                FlowUtils.debounceFlow(clicks, 400L.toDuration(DurationUnit.MILLISECONDS))
                    .collect(CollectorLambda(7, view, secondArg as ChoosePaymentActivity))
                Unit
            }

            22 -> {
                val view = firstArg as View
                val clicks = view.clicks()
                FlowUtils.debounceFlow(clicks, 400L.toDuration(DurationUnit.MILLISECONDS))
                    .collect(NotificationsNavigator(view, secondArg as MainActivity))
                Unit
            }

/* Left out of the build (README): copies Compose's internal flow-collector lambda (Wj.h_2 / e0.g1_2), which no served version exposes.
            23 -> {
                (firstArg as Wj.h_2).collect(e0.g1_2(secondArg as app.dispatch6.B0_2, 1))
                Unit
            }
*/

/* Left out of the build (README): copies a library's obfuscated callback-dispatch internals (e1.g_2), which no served version exposes.
            24 -> (firstArg as e1.g_2).e.a(secondArg as e1.m_2)
*/

/* Left out of the build (README): copies the Hydra SDK's logout (user_signout event, push-preference wipe) internals, which no served version exposes.
            25 -> {
                val userId = secondArg as String
                val client = firstArg as Jh.c_2
                // The sign-out event is sent before any preferences are wiped, while the user id
                // and stored state are still available.
                val payload = Jh.c_2.a(client, userId, "USER", "user_signout",
                    client.y(userId, null, null, null, null, null, null))
                (client.c as tb.b_2).o(client.b as Context, payload, i5.e_2.EVENT_USER_OUT)

                k5.a_2.a?.onLogout(client.b as Context, userId)
                q5.a_2.a?.onLogOut(client.b as Context)

                // Keep the push token and permission across the preference wipe
                val tokenPrefs = s5.a_2.d
                    ?: throw UninitializedPropertyAccessException("lateinit property encryptedSharedPrefs has not been initialized")
                // Both values must be read before the encrypted store is cleared below, or they
                // would be lost.
                val pushToken = tokenPrefs.getString("PUSH_TOKEN", "") ?: ""
                val permissionPrefs = s5.a_2.d
                    ?: throw UninitializedPropertyAccessException("lateinit property encryptedSharedPrefs has not been initialized")
                val pushPermission = permissionPrefs.getBoolean("PUSH_PERMISSION_GRANTED", false)
                val saved = s5.e_2.a
                // The staging map is emptied first so entries from an earlier pass cannot be
                // restored.
                saved.clear()
                saved["push_token"] = pushToken
                saved["push_permission"] = pushPermission

                val oldPrefs = s5.a_2.c
                    ?: throw UninitializedPropertyAccessException("lateinit property oldSharedPrefs has not been initialized")
                oldPrefs.edit().clear().apply()
                s5.a_2.d().edit().clear().apply()
                val migrationPrefs = s5.a_2.e
                    ?: throw UninitializedPropertyAccessException("lateinit property migrationCheckPrefs has not been initialized")
                migrationPrefs.edit().clear().apply()

                // The token and permission are written back only after all three stores are
                // cleared. Writing them earlier would let the clear erase them. A missing token is
                // restored as an empty string and a missing permission as false.
                s5.a_2.g("PUSH_TOKEN", saved["push_token"] as String)
                val permissionGranted = saved["push_permission"] as Boolean
                s5.a_2.d().edit()?.putBoolean("PUSH_PERMISSION_GRANTED", permissionGranted)?.apply()
                Unit
            }
*/

            /* Left out of the build (README): copies Firebase Sessions' FirebaseSessions/SessionLifecycleClient/SessionDatastore internals, which no served version exposes.
            26 -> {
                val sessions = firstArg as mc.l_2
                val settings = sessions.b
                val subscribers = nc.c_2.a.b() as Map<*, *>
                // none() is also true for an empty map, so the method returns early both with no
                // subscribers and when no subscriber's k() returns true.
                if (subscribers.values.none { (it as ob.j).a.k() }) {
                    Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                    return Unit
                }
                settings.b()

                // The first non-null setting wins. If both are null, the SDK counts as enabled.
                val enabled = settings.a.a() ?: settings.b.a() ?: true
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val context = secondArg as CoroutineContext
                    val lifecycleClient = d4.g_2(0)
                    lifecycleClient.a = context
                    // The deque is bounded at 20 messages.
                    lifecycleClient.c = LinkedBlockingDeque<Message>(20)
                    lifecycleClient.d = androidx.room.u_2(lifecycleClient, 1)
                    val binder = Za.f_2.c().b(session.J_2::class.java) as session.J_2
                    val messenger = Messenger(b2.a_2(context))
                    val serviceConnection = lifecycleClient.d as androidx.room.u_2

                    // Bind the lifecycle service to the application context
                    val binderApp = (binder as session.K_2).a
                    binderApp.a()
                    val applicationContext = binderApp.a.applicationContext
                    val intent = Intent(applicationContext, SessionLifecycleService::class.java)
                    Log.d("LifecycleServiceBinder", "Binding service to application.")
                    intent.action = android.os.Process.myPid().toString()
                    intent.putExtra("ClientCallbackMessenger", messenger)
                    applicationContext.bindService(intent, serviceConnection, 65)

                    session.L_2.c = lifecycleClient
                    // A flag set before this client existed is consumed here, so v(1) runs once
                    // and the flag is reset.
                    if (session.L_2.b) {
                        session.L_2.b = false
                        lifecycleClient.v(1)
                    }
                    val firebaseApp = sessions.a
                    val listener = gc.b_2(3)
                    firebaseApp.a()
                    // The listener is registered only on the enabled path. It is added after the
                    // service binding has been requested.
                    firebaseApp.j.add(listener)
                }
                Unit
            }

            27 -> {
                val dataStore = mc.w_2.f.a((firstArg as mc.w_2).a, mc.t_2.a[0]) as K1.e_2
                dataStore.e(N1.c_2(PreferenceEditLambda(secondArg as String, null, 8), null, 1))
                Unit
            }

            28 -> {
                val events = secondArg as ArrayList<*>
                val lifecycleClient = firstArg as d4.g_2
                val subscribers = nc.c_2.a.b() as Map<*, *>
                // An empty map and a map with no subscriber whose k() returns true log different
                // reasons. Either way, nothing is sent.
                if (subscribers.isEmpty()) {
                    Log.d("SessionLifecycleClient",
                        "Sessions SDK did not have any dependent SDKs register as dependencies. Events will not be sent.")
                } else if (subscribers.values.none { (it as ob.j).a.k() }) {
                    Log.d("SessionLifecycleClient",
                        "Data Collection is disabled for all subscribers. Skipping this Event")
                } else {
                    // Holds at most two messages. Missing ones are dropped and the rest are
                    // ordered by the comparator before sending.
                    val latest = listOf(d4.g_2.a(lifecycleClient, events, 2), d4.g_2.a(lifecycleClient, events, 1))
                        .filterNotNull()
                        .sortedWith(session.H_2())
                    for (message in latest) {
                        // Without a messenger the message goes to u, the same path a failed send
                        // takes, so it is not silently lost.
                        if (lifecycleClient.b as Messenger? != null) {
                            try {
                                Log.d("SessionLifecycleClient", "Sending lifecycle " + message.what + " to service")
                                (lifecycleClient.b as Messenger?)?.send(message)
                            } catch (e: RemoteException) {
                                // A RemoteException is logged and not rethrown, so the remaining
                                // messages are still attempted.
                                Log.w("SessionLifecycleClient", "Unable to deliver message: " + message.what, e)
                                lifecycleClient.u(message)
                            }
                        } else {
                            lifecycleClient.u(message)
                        }
                    }
                }
                Unit
            }
            */

/* Left out of the build (README): copies the Hydra SDK's immediate INFO-log upload internals, which no served version exposes (the project's logging.upload.LogUploader uploads the logs).
            else -> {
                // Any exception from starting the upload is logged and swallowed, so the caller
                // never sees the failure.
                try {
                    val uploader = firstArg as n5.j
                    val logs = secondArg as List<*>
                    uploader.a.e(Sd.q_2(uploader, null, 2), R.f_2(uploader, logs, null, 10))
                } catch (e: Exception) {
                    Logger2.error("Failed to upload INFO log immediately: " + e.message)
                }
                Unit
            }
*/
            else -> throw IllegalStateException("SuspendActionLambda: case $caseIndex is not built")
        }
    }
}

package payment.ui

import android.content.Context
import android.content.pm.PackageManager
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import androidx.core.content.ContextCompat
import app.analytics2.HydraUserManager
import app.cart.CartPresenter
import app.lifecycle.LifecycleManager
/* Left out of the build (README): unreached case; its names (app.log.presenter.UserPresenter, app.log.session.LoginSession; syncLoginUser below has no caller) match no project or served class.
import app.log.presenter.UserPresenter
import app.log.session.LoginSession
*/
import app.hydra.AppLifecycleHandler as AppBackgroundListener
/* Left out of the build (README): copies the Hydra push SDK's DLRWorker.doWork internals, which no served version exposes (import of processDlrEvent below).
import com.telverix.hydra.pushbase.dlr.DLRWorker
*/
import android.view.View
import com.zenmefen.payment.views.CheckoutFlowActivity
/* Left out of the build (README): unreached case; its names (combo.ComboItemTypeToken.show; showComboToken below has no caller) match no project or served class.
import combo.ComboItemTypeToken
*/
import eventreport.Logger2
/* Left out of the build (README): copies the Hydra push SDK's DLRWorker.doWork internals, which no served version exposes (import of processDlrEvent below).
import hydraanalytics.AnalyticsManager
*/
import org.json.JSONObject
import encryption.EncryptionUtils
/* Left out of the build (README): copies Compose foundation's text-classification session internals, which no served version exposes (no project code calls it).
import textclassify.TextClassificationHelper
import textclassify.TextClassifierHolder
import textclassify.TextWidgetType
*/
import androidx.work.ListenableWorker.Result.Failure as FailureResult
import androidx.work.ListenableWorker.Result.Retry as RetryResult
import androidx.work.ListenableWorker.Result as WorkResultFactory
import java.util.concurrent.Callable

fun attachCheckoutComponent(activity: CheckoutFlowActivity) {
    val container = activity.container ?: return
    // Clearing first means a repeated attach replaces the view instead of stacking a second one.
    container.removeAllViews()
    try {
        // Missing components, a null component and any exception all end the flow with failure.
        val sdkComponent = activity.checkoutComponents ?: run {
            activity.finishWithFailure()
            return
        }
        val component: View? = sdkComponent.flowComponent()
        if (component != null) {
            val componentView = component
            container.addView(componentView)
        } else {
            activity.finishWithFailure()
        }
    } catch (e: Exception) {
        activity.finishWithFailure()
    }
}
/* Left out of the build (README): unreached case; its names (app.log.presenter.UserPresenter, app.log.session.LoginSession) match no project or served class.
fun syncLoginUser(input: UserPresenter) {
    // Does nothing unless a logged-in user exists.
    LoginSession.loginData?.user?.let { user ->
        input.setUser(user)
        input.refresh()
    }
}
*/
/* Left out of the build (README): copies Compose foundation's text-classification session internals, which no served version exposes (no project code calls it).
fun createTextClassifier(input: TextClassifierHolder): TextClassifier? {
    val context2: Context = input.context
    // The session context is tagged "edittext" or "textview" by widget type.
    val str = when (input.widgetType) {
        TextWidgetType.EditableText -> "edittext"
        TextWidgetType.StaticText -> "textview"
        else -> throw NoWhenBranchMatchedException()
    }
    TextClassificationHelper.prepare()
    // The session is stored on the holder as well as returned.
    return context2.getSystemService<TextClassificationManager>(TextClassificationManager::class.java).createTextClassificationSession(TextClassificationHelper.contextBuilder(context2.getPackageName(), str).build()).also { input.session = it }
}
*/
fun refreshCart(presenter: CartPresenter) {
    presenter.view.showItems(presenter.cartItems, false, false)
}
fun callTask(input: Callable<*>): Any? = input.call()
fun initialiseManager(manager: HydraUserManager) {
    with(manager) {
        val context = appContext

        getCoreState()
        // An exception during the check counts as a missing permission, which is only logged and
        // never stops setup.
        val hasPermissions = runCatching {
            ContextCompat.checkSelfPermission(context, "android.permission.INTERNET") ==
                    PackageManager.PERMISSION_GRANTED
        }.getOrDefault(false)

        if (!hasPermissions) {
            Logger2.debug("Missing Permission: android.permission.INTERNET")
        }
    }
}
fun notifyAppBackground(context: Context): Unit {
    val listeners = LifecycleManager.registeredObservers
    // Iterates while holding the list's own lock, so any code that syncs on the same list cannot
    // change it mid-loop.
    synchronized(listeners) {
        try {
            for (observer in listeners) {
                // A failing observer, including one that is not an AppBackgroundListener, is
                // logged and the rest still run.
                try {
                    (observer as AppBackgroundListener).onAppBackground(context)
                } catch (exception: Exception) {
                    Logger2.verbose("Error: ${exception.message} notifyListeners()")
                }
            }
        } catch (exception: Exception) {
            Logger2.verbose("Error: ${exception.message} notifyListeners()")
        }
    }
}
/* Left out of the build (README): unreached case; its names (combo.ComboItemTypeToken.show) match no project or served class.
fun showComboToken(input: ComboItemTypeToken) {
    input.show()
}
*/
fun notifyNonHydraPush() {
    // No listener is ever available here, so this always ends in the logged error
    try {
        throw NullPointerException()
    } catch (exception: Exception) {
        Logger2.verbose("Error : ${exception.message} notifyNonHydraPush() ")
    }
}
/* Left out of the build (README): copies the Hydra push SDK's DLRWorker.doWork internals, which no served version exposes (no project code calls processDlrEvent).
fun processDlrEvent(worker: DLRWorker): WorkResultFactory {
    val inputData = worker.inputData
    return try {
        val eventId = inputData.keyValueMap["dlr_event_type"] as? String
        val attributesJson = inputData.keyValueMap["attributes"] as? String

        Logger2.debug("DLR Worker: Processing DLR for event: $eventId")

        // Missing or blank input fails outright because a retry would see the same data.
        if (eventId.isNullOrBlank() || attributesJson.isNullOrBlank()) {
            Logger2.error("DLR Worker: Invalid input data")
            return FailureResult()
        }

        val sdk = EncryptionUtils.getSdkInstance(worker.applicationContext)
        // A missing SDK or analytics manager may be temporary, so these ask for a retry.
        if (sdk == null) {
            Logger2.error("DLR Worker: SDK instance not available, will retry")
            return RetryResult()
        }
        val analytics = sdk.getCoreState().analytics as AnalyticsManager?
        if (analytics == null) {
            Logger2.error("DLR Worker: Analytics manager not available, will retry")
            return RetryResult()
        }
        // Each top-level key is copied as is, e.g. {"a":1,"b":"x"} gives a=1 and b="x". A JSON
        // null arrives as JSONObject.NULL.
        val jsonObject = JSONObject(attributesJson)
        val params = mutableMapOf<String, Any>()
        for (key in jsonObject.keys()) {
            params[key] = jsonObject.get(key)
        }
        analytics.logEvent2(eventId, params)

        Logger2.debug("DLR Worker: Successfully sent DLR event: $eventId")
        WorkResultFactory.success()

    } catch (e: Exception) {
        Logger2.error("DLR Worker: Exception occurred: ${e.message}")
        RetryResult()
    }
}
*/

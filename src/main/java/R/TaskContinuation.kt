package R

import app.coroutines.DispatchLambda as CampaignHandler
import android.content.Context
import android.os.Looper
import android.view.ActionMode
import android.view.View
import com.zenmefen.utils.helper.SessionStore2
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.DynamicHolder
import app.api.SoloApi as ApiClient
import app.solo.RequestHeaders
import app.api2.ApiService
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.zenmefen.checkout.AlrhajiOTPViewModel
import com.zenmefen.checkout.OtpResponseHandler as OtpCallback
import com.zenmefen.home.views.HomeViewModel
import com.zenmefen.menu.viewmodel.MenuViewModel
import com.zenmefen.model.HomeResponse
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore as SessionManager
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.requestbodies.AddFavoriteItemBody
import com.ixravel.solosdk.api.models.requestbodies.AuthorizeProviderBody
import eventreport.LogLevel
import eventreport.Logger2 as Logger
import eventreport.ReportUtils as SecureStorage
import events.EventType
import app.menu.callbacks2.MenuDataCallback as FavoriteCallback
import handlers.OrderTypesHandler
/* Left out of the build (README): import used only by left-out TaskContinuation cases (Compose toolbar/overlay copies), which no served version exposes.
import input.StateProvider
*/
import app.callbacks3.ResponseDispatcher as ItemCallback
/* Left out of the build (README): import used only by left-out TaskContinuation cases (Compose toolbar/overlay copies), which no served version exposes.
import lifecycle.Dispatchers
*/
import listeners.ItemListener
import logging.upload.LogUploader
import logging.upload.RemoteLog
import hydra.net.EndPointType as Endpoint
import hydra.net.HydraApiClient as HttpClient
/* Left out of the build (README): import used only by the left-out pull-notifications case.
import notifications.NotificationsPullCallback
*/
/* Left out of the build (README): import used only by left-out TaskContinuation cases (Compose toolbar/overlay copies), which no served version exposes.
import overlay.OverlayState
import reporting.EventReporter
*/
import app.order2.OrderTypeLoader as HomeRepositoryImpl
/* Left out of the build (README): import used only by left-out TaskContinuation cases (Compose toolbar/overlay copies), which no served version exposes.
import requests.Request
import requests.RequestExecutor
*/
import app.callback.MultiTaskDispatcher as ResponseHandler
/* Left out of the build (README): import used only by left-out TaskContinuation cases (Compose toolbar/overlay copies), which no served version exposes.
import runnables.IndexedRunnable
import toolbar.ToolbarController
import toolbar.ToolbarRequest
import toolbar.ToolbarSession
*/
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

/*
 * Runs one of several suspending tasks, chosen by [taskIndex], on [target] and [extra].
 */
class TaskContinuation(val target: Any?, val extra: Any?, val taskIndex: Int) : suspend () -> Any? {

    /** The form its callers use, with the (unused) continuation they pass as null: HomeFragment, BannerLoadCoroutine. */
    constructor(target: Any?, extra: Any?, continuation: kotlin.coroutines.Continuation<*>?, taskIndex: Int) :
        this(target, extra, taskIndex)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        // Indices 0 to 10 each pick a task. A target or extra of the wrong type throws
        // ClassCastException here.
        return when (taskIndex) {
            /* Left out of the build (README): no project code constructs TaskContinuation with this index; it copies Compose foundation's text-toolbar ActionMode internals, which no served version exposes.
            0 -> runCheckout(target as CheckoutCallback, extra as ToolbarRequest)
            */
            1 -> runLoadOrderTypes(target as HomeViewModel, extra as SessionManager)
            2 -> runSelectCampaign(target as HomeViewModel, extra as Campaign)
            /* Left out of the build (README): no project code constructs TaskContinuation with this index; it copies Compose's toolbar session / material3 internal dialog (a_2) internals, which no served version exposes.
            3 -> runSessionTask(target as ToolbarController, extra as ToolbarSession)
            4 -> runDialogTask(target as OverlayState, extra as Function3<Any?, Any?, Any?, Any?>)
            */
            5 -> runOtpAuthorize(target as AlrhajiOTPViewModel, extra as String)
            /* Left out of the build (README): no project code constructs TaskContinuation with this index; it copies an invented request executor (requests.RequestExecutor), which no served version exposes.
            6 -> runRedeemSuspend(target as RequestExecutor, extra as Request)
            */
            7 -> runFavorite(target as MenuItem, extra as MenuViewModel)
            /* Left out of the build (README): no project code constructs TaskContinuation with this index; it copies an invented event reporter's retry (reporting.EventReporter), which no served version exposes.
            8 -> runTaskRetry(target as EventReporter, extra as Context)
            */
            10 -> runUploadLogs(target as LogUploader, extra as List<*>)
            9 -> runSendHydraLogs(target as LogUploader, extra as JSONObject)
            /* Left out of the build (README): unreached case; its names (notifications.NotificationsPullCallback) match no project or served class.
            else -> runPullNotifications(target as HttpClient, extra as Context)
            */
            else -> throw IllegalArgumentException("TaskContinuation index $taskIndex")
        }
    }

    /* Left out of the build (README): no project code constructs TaskContinuation with this index; it copies Compose foundation's text-toolbar ActionMode internals (runCheckout), which no served version exposes.
    private suspend fun runCheckout(host: CheckoutCallback, request: ToolbarRequest): Any? {
        val dispatchers: Dispatchers = host.dispatchers
        val view: View = host.view
        val session = CheckoutSession()
        val primaryAction = CheckoutAction(host, request, 0)
        val secondaryAction = CheckoutAction(host, request, 1)
        val taskType: PaymentTask = DefaultPaymentTask(session, primaryAction, secondaryAction, view)
        val wrapper = host.taskWrapper
        // The wrapper may replace the default task; if it returns null, the default is used.
        val outboundValue = if (wrapper != null) wrapper.invoke(taskType) as PaymentTask? else null
        val task = outboundValue ?: taskType
        // The action mode can only be started from the view's own looper; otherwise it is posted there.
        if (Looper.myLooper() === view.handler?.looper) {
            val actionMode: ActionMode = view.startActionMode(FloatingCallback(task), 1) ?: return Unit
            host.actionMode = actionMode
        } else {
            // The pending runnable is stored on the host and reused, so repeated calls post the
            // same one and the finally block can remove it.
            var runnable = host.pendingStart
            if (runnable == null) {
                runnable = IndexedRunnable(host, task, session, 3)
                host.pendingStart = runnable
            }
            view.post(runnable)
        }
        // The finally block runs on completion, failure or cancellation, so the action mode is
        // finished and any still-pending post is removed.
        try {
            session.completion.await()
        } finally {
            dispatchers.dispose()
            val mode = host.actionMode
            mode?.finish()
            // Removing the callback stops a queued start from opening an action mode after this
            // task has ended.
            host.pendingStart?.let { view.removeCallbacks(it) }
            host.actionMode = null
        }
        return Unit
    }
    */

    @Suppress("UNCHECKED_CAST")
    private suspend fun runLoadOrderTypes(model: HomeViewModel, sessionManager: SessionManager): Any? {
        val repository = model.homeRepository
        val appValue = (repository as HomeRepositoryImpl).helper.loadApplication()
        val homeResponse = HomeResponse(true, appValue?.attributes?.orderTypes, "")
        val homeData = homeResponse.data
        if (homeData != null) {
            val handler = OrderTypesHandler(7, sessionManager, model)
            (homeData as? Set<OrderType>)?.let { handler.invoke(it) }
        }
        return Unit
    }

    private suspend fun runSelectCampaign(model: HomeViewModel, campaign: Campaign): Any? {
        val repository = model.homeRepository
        // Variant 21 builds the campaign's order from the stored cart and posts it (HomeViewModel claim results).
        val continuation = CampaignHandler(21, model, campaign)
        (repository as HomeRepositoryImpl).helper.loadCartMenuItems { continuation.invoke(ArrayList(it)) }
        return Unit
    }

    /*
     * Keeps the session as the controller's active one while it runs and clears it afterwards.
     */
    /* Left out of the build (README): no project code constructs TaskContinuation with this index; it copies Compose's text-toolbar session internals (runSessionTask), which no served version exposes.
    private suspend fun runSessionTask(controller: ToolbarController, session: ToolbarSession): Any? {
        val activeSession = controller.activeSession
        try {
            activeSession.value = session
            session.completion.await()
        } finally {
            // This resets to null, not to the session held before, whether the wait ends normally,
            // fails or is cancelled.
            activeSession.value = null
        }
        return Unit
    }
    */

    /* Left out of the build (README): no project code constructs TaskContinuation with this index; it copies Compose material3's internal dialog helper (runDialogTask), which no served version exposes.
    private suspend fun runDialogTask(state: OverlayState, function: Function3<Any?, Any?, Any?, Any?>): Any? {
        val provider = StateProvider(state, 0)
        androidx.compose.material3.internal.a_2.a(provider, androidx.room.r_2(function, state, null, 3))
        return Unit
    }
    */

    private suspend fun runOtpAuthorize(model: AlrhajiOTPViewModel, s3: String): Any? {
        val success = OtpCallback(model, 0)
        val merchantId = SessionStore2.getInstance().getCustomer()!!.id.toInt()
        val body = AuthorizeProviderBody(merchantId, s3)
        val client = ApiClient.getInstance()
        val callback = ResponseHandler(success, 21)
        client.enqueue(
            (client.service as ApiService).authorizeProvider(RequestHeaders.instance.buildJsonHeaders(), "alrajhi", body),
            callback
        )
        return Unit
    }

    /**
     * This is the only task that returns the executor's result; all the others return Unit.
     */
    /* Left out of the build (README): no project code constructs TaskContinuation with this index; it copies an invented request executor (runRedeemSuspend), which no served version exposes.
    private suspend fun runRedeemSuspend(executor: RequestExecutor, request: Request): Any? = executor.execute(request)
    */

    private suspend fun runFavorite(item: MenuItem, model: MenuViewModel): Any? {
        // This toggles the favorite: an item not in the stored ids is added, and one already there
        // is removed.
        if (!SessionStore.getInstance().getFavorites().contains(item.id)) {
            val added = FavoriteCallback(model, 0)
            val client = ApiClient.getInstance()
            val userId = SessionStore2.getInstance().getUserId()
            val cdn = AddFavoriteItemBody.getCdn(DynamicHolder.getInstance().languageCode, item)
            val continuation = ItemCallback(3, item, added, false)
            client.enqueue(
                (client.service as ApiService).addFavorite(RequestHeaders.instance.buildJsonHeaders(), userId, cdn),
                continuation
            )
        } else {
            val removed = FavoriteCallback(model, 1)
            ApiClient.getInstance().fetchOrderStatus(SessionStore2.getInstance().getUserId(), item.id, ItemListener(7, item, removed))
        }
        return Unit
    }

    /* Left out of the build (README): no project code constructs TaskContinuation with this index; it copies an invented event reporter's retry (runTaskRetry), which no served version exposes.
    private suspend fun runTaskRetry(reporter: EventReporter, context: Context): Any? {
        reporter.report(context, EventType.EVENT_FAILURE_RETRY)
        return Unit
    }
    */

    /* Left out of the build (README): unreached case; its names (notifications.NotificationsPullCallback) match no project or served class.
    private suspend fun runPullNotifications(client: HttpClient, context: Context): Any? {
        val requestBody = JSONObject()
        // A missing token is sent as an empty receiver.
        val pushToken = SecureStorage.encryptedSharedPrefs.getString("PUSH_TOKEN", "") ?: ""
        // Shared with the callback, which may update it.
        val lastSyncTime = Ref.LongRef()
        // This defaults to 0 when no sync time has been stored yet.
        lastSyncTime.element = SecureStorage.encryptedSharedPrefs.getLong("last_sync_time", 0L)

        requestBody.put("receiver", pushToken)
        requestBody.put("channels", JSONArray(listOf("MPUSH")))
        requestBody.put("lastSyncTime", if (lastSyncTime.element != 0L) lastSyncTime.element else 0L)

        Logger.log("Pull based notification request: $requestBody", LogLevel.INFO)

        val body = requestBody.toString()
        val callback = NotificationsPullCallback(22, lastSyncTime, context, false)

        var connMain: HttpURLConnection? = null
        try {
            val pullURL = client.buildEndpointUrl(Endpoint.PULL_NOTIFICATIONS)
            connMain = client.openConnection(pullURL, Endpoint.PULL_NOTIFICATIONS, body)
            val responseCode = connMain.responseCode
            // Any status other than 200 has its body read from the error stream. If that stream is
            // null, the reader throws and the catch below handles it.
            val reader = if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader(InputStreamReader(connMain.inputStream, Charsets.UTF_8), 8192)
            } else {
                BufferedReader(InputStreamReader(connMain.errorStream, Charsets.UTF_8), 8192)
            }
            // The use block closes the reader even if reading fails.
            val responseText = reader.use { it.readText() }
            if (responseCode == HttpURLConnection.HTTP_OK) {
                println(responseText)
                callback.onSuccess(responseText)
            } else {
                callback.onError(responseCode, responseText)
            }
        } catch (e: Exception) {
            println(e.message)
            Logger.errorTagged(client.config.accountId, e.message)
        } finally {
            // The connection is released whether the request succeeded, failed or threw.
            connMain?.disconnect()
        }
        return Unit
    }
    */

    private suspend fun runUploadLogs(uploader: LogUploader, list: List<*>): Any? {
        uploader.uploadLogs(list as List<RemoteLog>)
        return Unit
    }

    private suspend fun runSendHydraLogs(uploader: LogUploader, object_: JSONObject): Any? {
        val client = uploader.uploader
        var conn: HttpURLConnection? = null
        try {
            val hydraURL = client.buildEndpointUrl(Endpoint.HYDRA_LOGS)
            // The body is parsed and written again with Gson, so malformed JSON throws here and
            // falls into the silent catch below.
            val requestBody = Gson().toJson(JsonParser.parseString(object_.toString()))
            conn = client.openConnection(hydraURL, Endpoint.HYDRA_LOGS, requestBody)
            val reader = if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader(InputStreamReader(conn.inputStream, Charsets.UTF_8), 8192)
            } else {
                BufferedReader(InputStreamReader(conn.errorStream, Charsets.UTF_8), 8192)
            }
            val responseBody = reader.use { it.readText() }
            HttpClient.logHttpSuccess(conn.responseCode, responseBody)
        } catch (e: OutOfMemoryError) {
            Logger.errorTagged(client.config.accountId, e.message)
        } catch (e: Exception) {
            // Other failures while sending logs are ignored.
        } finally {
            conn?.disconnect()
        }
        return Unit
    }
}

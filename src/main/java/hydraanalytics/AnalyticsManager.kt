package hydraanalytics

import android.content.Context
import app.client.plugin.ActionDispatcher
import com.telverix.hydra.android.sdk.HydraConfig
import com.telverix.hydra.android.sdk.database.DBManager
import com.telverix.hydra.android.sdk.database.db.EncryptedData
import com.telverix.hydra.android.sdk.database.entity.ClientSecret
import com.telverix.hydra.android.sdk.database.entity.UserEvent
import com.zenmefen.branches.CallbackDispatcher
import com.zenmefen.utils.helper.ConceptsState
import eventreport.Logger2
import eventreport.ReportUtils
import events.EventType
import hydra.net.ClientCredentialsResponse
import hydra.net.HydraApiClient
import hydra.net.SdkEventHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/**
 * The analytics SDK's event log, held as the core state's analytics (HydraSdk.start): an event is
 * queued in the SDK's Room database (UserEvent) for the stored user (CUID) and the queue is then
 * uploaded in one request to the SDK server's event endpoint (HydraApiClient.sendEvents), which
 * removes the events the server answers for. Before its first upload the SDK asks for its client
 * credentials (kept in the database) and an OAuth token. Events that could not be sent stay queued
 * for the next upload.
 */
internal class AnalyticsManager(
    private val context: Context,
    private val config: HydraConfig,
    private val dbManager: DBManager
) : SdkEventHandler {

    lateinit var client: HydraApiClient

    private val uploading = Mutex()

    /** Queues [eventName] with its attributes and uploads the queue, off the main thread. */
    fun logEvent2(eventName: String, params: Map<String, Any?>): Job =
        CoroutineScope(Dispatchers.IO).launch {
            queue(eventName, params)
            upload()
        }

    suspend fun queue(eventName: String, params: Map<String, Any?>) {
        val cuid = ReportUtils.encryptedSharedPrefs.getString("CUID", "").orEmpty()
        val data = ActionDispatcher.mapToJsonObject(params)
        dbManager.insertUserEvent(
            UserEvent(
                UUID.randomUUID().toString(), config.accountId, "", cuid, "CUSTOM", eventName,
                EncryptedData(data.toString()), ReportUtils.getCurrentTime()
            )
        )
    }

    /** Sends the queued events of the account; true when there was nothing to send or the server took them. */
    suspend fun upload(): Boolean {
        uploading.withLock {
            if (client.accessToken == null && !authorize()) return false
            val events = dbManager.getAllUserEventsForAccId(BATCH_SIZE, config.accountId)
            if (events.isEmpty()) return true
            val requestId = ReportUtils.generateRequestId()
            val list = JSONArray()
            for (event in events) {
                dbManager.updateUserEvent(requestId, event.eventId)
                list.put(
                    JSONObject()
                        .put("event_id", event.eventId)
                        .put("event_name", event.eventName)
                        .put("event_category", event.eventCategory)
                        .put("cuid", event.cuid)
                        .put("event_time", event.createdAt)
                        .put("attributes", JSONObject(event.eventData.value))
                )
            }
            return client.sendEvents(context, JSONObject().put("request_id", requestId).put("events", list))
        }
    }

    /** An access token for the SDK's other requests (the user update): the one held, else one got as an upload gets it. */
    suspend fun ensureAuthorized(): Boolean = uploading.withLock { client.accessToken != null || authorize() }

    /** Gets the client credentials (stored, else asked for) and with them an access token. */
    private suspend fun authorize(): Boolean {
        var secret = dbManager.getClientSecret(config.accountId)
        if (secret == null) {
            val received = Ref.ObjectRef<ClientCredentialsResponse?>()
            client.sendCredentialRequest(CallbackDispatcher(0, received, config))
            val credentials = received.element ?: return false
            secret = ClientSecret(config.accountId, credentials.clientId, credentials.clientSecret)
            dbManager.insertClientSecret(secret)
        }
        var refused = false
        val reply = ConceptsState(0, null, null, false)
        reply.onFailure = { refused = true }
        client.requestOAuthToken(reply, ClientCredentialsResponse(secret.clientId, secret.clientSecret))
        // Credentials the server no longer knows are dropped, so the next upload asks for new ones.
        if (refused) dbManager.deleteClientSecret()
        return client.accessToken != null
    }

    /** A failed upload keeps its events queued; the next event's upload sends them again. */
    override fun handleEvent(context: Context, eventType: EventType) {
        Logger2.debug("Event upload failed (${client.retryCount}), events stay queued: $eventType")
    }

    companion object {
        const val BATCH_SIZE = 50
    }
}

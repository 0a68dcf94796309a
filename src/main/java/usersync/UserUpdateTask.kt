package usersync

import android.content.Context
import app.analytics2.HydraUserManager
import app.analytics2.UserAttribute
import app.client.plugin.ActionDispatcher
import encryption.EncryptionUtils
import eventreport.Logger2
import eventreport.ReportUtils
import hydra.net.HydraApiClient
import hydraanalytics.AnalyticsManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The SDK dispatcher's user update (ActionDispatcher.updateUser, run on an IO scope): builds the user payload from the
 * details ActionDispatcher.saveUserInfo stored and the user properties of the last sign-in, and sends it through the
 * started SDK's API client (HydraApiClient.sendUserUpdate: PUT when forcePut is true, else POST). With no started SDK or
 * no API client in its core state nothing is sent, and that is logged.
 */
class UserUpdateTask(
    private val dispatcher: ActionDispatcher,
    private val cuid: String,
    private val updateType: UserAttribute,
    private val forcePut: Boolean?
) : suspend (CoroutineScope) -> Unit {

    /** The form ActionDispatcher uses: its (unused) continuation passed as null, and the task's kind (7, the only one). */
    constructor(
        dispatcher: ActionDispatcher,
        cuid: String,
        updateType: UserAttribute,
        forcePut: Boolean?,
        continuation: Continuation<*>?,
        kind: Int
    ) : this(dispatcher, cuid, updateType, forcePut)

    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = ReportUtils.encryptedSharedPrefs
        val payload = dispatcher.buildUserPayload(
            cuid,
            prefs.getString("FIRST_NAME", null),
            prefs.getString("LAST_NAME", null),
            prefs.getString("EMAIL", null),
            prefs.getString("PHONE", null),
            HydraUserManager.userProperties,
            updateType
        )
        // The dispatcher (kind 26) holds the app context first.
        val client = EncryptionUtils.getHydraManager(dispatcher.first as Context)?.getCoreState()?.client as HydraApiClient?
        if (client == null) {
            Logger2.error("User update not sent: the SDK's API client is not started")
            return
        }
        // The user endpoint takes the bearer token, which nothing has asked for yet when no event was uploaded before.
        (EncryptionUtils.getHydraManager(dispatcher.first as Context)?.getCoreState()?.analytics as AnalyticsManager?)?.ensureAuthorized()
        client.sendUserUpdate(payload, forcePut)
    }
}

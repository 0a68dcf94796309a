/*
 * Adapts the Room database to the DBHelper and InboxMessageDbHelper interfaces by forwarding each
 * suspend call to one of three DAOs: user events, client secrets and inbox messages. Nullable DAO
 * results are normalised, so list queries yield empty lists, the unread count yields 0 and the
 * existence check yields a Boolean. queueEventToDB is the one method with logic of its own: it
 * turns a UserEvent2 into a stored UserEvent that carries the configured account id. The class
 * holds no state beyond the database handle and the config.
 */
package com.telverix.hydra.android.sdk.database

import android.content.Context

import com.telverix.hydra.android.sdk.HydraConfig
import com.telverix.hydra.android.sdk.database.db.EncryptedData
import com.telverix.hydra.android.sdk.database.db.HydraRoomDB
import com.telverix.hydra.android.sdk.database.entity.ClientSecret
import com.telverix.hydra.android.sdk.database.entity.InboxEntity
import com.telverix.hydra.android.sdk.database.entity.UserEvent

import events.EventType
import events.UserEvent2

/**
 * A generic database manager to interact with Room DB.
 */
internal class DBManager(
    private val hydraRoomDB: HydraRoomDB,
    private val config: HydraConfig
) : BaseDatabaseManager(), DBHelper, InboxMessageDbHelper {
    /**
     * orEmpty turns a null DAO result into an empty list, so callers can iterate without a null
     * check.
     */
    override suspend fun getEvents(requestId : String): List<UserEvent> {
        return hydraRoomDB.userEventDao().getEvents(requestId).orEmpty()
    }

    override suspend fun deleteUserEvent(userEvent: UserEvent) {
        hydraRoomDB.userEventDao().deleteUserEvent(userEvent)
    }

    /**
     * Passes both ids straight through; which rows and columns change is decided by the DAO query.
     */
    override suspend fun updateUserEvent(requestId : String, eventId : String) {
        hydraRoomDB.userEventDao().updateUserEvent(requestId, eventId)
    }
    override suspend fun insertAllUserEvent(userEvents: List<UserEvent>) {
        hydraRoomDB.userEventDao().insertAllUserEvent(userEvents)
    }

    /**
     * The limit goes to the DAO unchanged; an empty table gives an empty list, not null.
     */
    override suspend fun getAllUserEvents(limit: Int): List<UserEvent> {
        return hydraRoomDB.userEventDao().getAllUserEvents(limit).orEmpty()
    }

    override suspend fun deleteAllUserEvents() {
        hydraRoomDB.userEventDao().deleteAllUserEvents()
    }

    override suspend fun insertUserEvent(userEvent: UserEvent) {
        hydraRoomDB.userEventDao().insertUserEvent(userEvent)
    }

    override suspend fun deleteUserEventWithId(eventId: String) {
        hydraRoomDB.userEventDao().deleteUserEventWithId(eventId)
    }

    override suspend fun deleteUserEventWithRequestId(requestId: String) {
        hydraRoomDB.userEventDao().deleteUserEventWithRequestId(requestId)
    }

    /**
     * Returns null when no secret is stored for the given account id.
     */
    override suspend fun getClientSecret(accountId: String): ClientSecret? {
        return hydraRoomDB.clientSecretDao().getClientSecret(accountId)
    }

    override suspend fun insertClientSecret(clientSecret: ClientSecret) {
        hydraRoomDB.clientSecretDao().insertClientSecret(clientSecret)
    }

    /**
     * No key is passed, so which secrets are removed is set entirely by the DAO query.
     */
    override suspend fun deleteClientSecret() {
        hydraRoomDB.clientSecretDao().deleteClientSecret()
    }

    /**
     * Works like getAllUserEvents, but the DAO also filters by accId; a null result again becomes
     * an empty list.
     */
    override suspend fun getAllUserEventsForAccId(
        limit: Int,
        accId: String
    ): List<UserEvent> {
        return hydraRoomDB.userEventDao().getAllUserEventsForAccId(limit, accId).orEmpty()
    }


    override suspend fun queueEventToDB(context: Context?, event: UserEvent2, eventType: EventType) {
        // Only event types 1 to 6 are stored; any other type is ignored
        when(eventType.type){
            1, 2, 3, 4, 5, 6 ->{
                // Copies the request id, event id, name, category and time from the incoming
                // event, but takes the account id from config rather than from the event.
                // eventData is turned into a string with toString and wrapped in EncryptedData
                // before storage. For example, an event of type 3 is inserted through
                // insertUserEvent, while a type 0 or 7 event reaches the empty else branch and is
                // dropped without an error.
                insertUserEvent(
                    UserEvent(
                        event.requestId,
                        config.accountId,
                        "",
                        event.eventId,
                        event.eventName,
                        event.eventCategory,
                        EncryptedData(event.eventData.toString()),
                        event.eventTime)
                )
            }
            else -> {
            }
        }
    }

    override suspend fun insertInboxMessage(inboxEntity: InboxEntity) {
        hydraRoomDB.inboxMessageDao().insertInboxMessage(inboxEntity)
    }

    /**
     * Forwards to the DAO's insertAllInboxMessage, whose name is singular although it takes the
     * whole list.
     */
    override suspend fun insertAllInboxMessages(inboxEntities: List<InboxEntity>) {
        hydraRoomDB.inboxMessageDao().insertAllInboxMessage(inboxEntities)
    }

    override suspend fun deleteInboxMessage(inboxEntity: InboxEntity) {
        hydraRoomDB.inboxMessageDao().deleteInboxMessage(inboxEntity)
    }

    /**
     * A single message is addressed by its scope together with the cuid and account id.
     */
    override suspend fun deleteInboxMessageWithScope(scope: String, cuid: String, accountId: String) {
        hydraRoomDB.inboxMessageDao().deleteInboxMessageWithScope(scope, cuid, accountId)
    }

    override suspend fun deleteAllInboxMessages(cuid: String, accountId: String) {
        hydraRoomDB.inboxMessageDao().deleteAllInboxMessages(cuid, accountId)
    }

    override suspend fun getAllInboxMessages(cuid: String, accountId: String, limit: Int): List<InboxEntity> {
        return hydraRoomDB.inboxMessageDao().getAllInboxMessages(cuid, accountId, limit).orEmpty()
    }


    /**
     * A null count from the DAO, for example when no rows match, is reported as 0.
     */
    override suspend fun getUnreadMessageCount(cuid: String, accountId: String): Int =
        hydraRoomDB.inboxMessageDao().getUnreadMessageCount(cuid, accountId) ?: 0

    override suspend fun updateInboxMessageExpandStatus(
        isExpanded: Boolean,
        scope: String,
        cuid: String,
        accountId: String
    ) {
        hydraRoomDB.inboxMessageDao().updateInboxMessageExpandedStatus(isExpanded, scope, cuid, accountId)
    }

    override suspend fun updateInboxMessageReadStatus(
        isRead: Boolean,
        scope: String,
        cuid: String,
        accountId: String
    ) {
        hydraRoomDB.inboxMessageDao().updateInboxMessageReadStatus(isRead, scope, cuid, accountId)
    }

    /**
     * Checks for a matching row by fetching it and testing for null, so any stored message with
     * this scope, cuid and account id gives true.
     */
    override suspend fun doesMessageExistInDatabase(scope: String, cuid: String, accountId: String): Boolean {
        return  hydraRoomDB.inboxMessageDao().getInboxMessageWithScope(scope, cuid, accountId) != null
    }
}

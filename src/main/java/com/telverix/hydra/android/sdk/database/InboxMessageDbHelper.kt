/*
 * Declares the inbox-message storage operations that DBManager implements by forwarding them to
 * the inbox DAO. Every method suspends, so callers must run inside a coroutine. All queries are
 * scoped to a cuid and an account id, and a scope string picks out one message within them.
 */
package com.telverix.hydra.android.sdk.database

import com.telverix.hydra.android.sdk.database.entity.InboxEntity

// Inbox message table operations
internal interface InboxMessageDbHelper {
    suspend fun getAllInboxMessages(cuid: String, accountId: String, limit: Int): List<InboxEntity>
    suspend fun getUnreadMessageCount(cuid: String, accountId: String): Int
    suspend fun insertAllInboxMessages(inboxEntities: List<InboxEntity>)
    /**
     * Lets callers check for an existing scope before inserting or updating a message.
     */
    suspend fun doesMessageExistInDatabase(scope: String, cuid: String, accountId: String): Boolean
    suspend fun updateInboxMessageExpandStatus(isExpanded: Boolean, scope: String, cuid: String, accountId: String)
    suspend fun updateInboxMessageReadStatus(isRead: Boolean, scope: String, cuid: String, accountId: String)
    suspend fun insertInboxMessage(inboxEntity: InboxEntity)
    suspend fun deleteInboxMessage(inboxEntity: InboxEntity)
    suspend fun deleteInboxMessageWithScope(scope: String, cuid: String, accountId: String)
    suspend fun deleteAllInboxMessages(cuid: String, accountId: String)
}

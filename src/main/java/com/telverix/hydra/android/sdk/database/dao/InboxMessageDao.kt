/*
 * Room DAO over the InboxMessage table. Nearly every query is filtered by both cuid and
 * account_id, so one user's messages in one account stay apart from the rest. Single messages are
 * picked by scope within that pair. That matches the (scope, cuid, account_id) primary key built
 * in HydraRoomDB's 2→3 migration, so scoped reads, deletes and updates touch at most one row.
 */
package com.telverix.hydra.android.sdk.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telverix.hydra.android.sdk.database.entity.InboxEntity

@Dao
interface InboxMessageDao {

    /**
     * Returns the newest messages first by created_at, at most limit rows; no match gives an empty
     * list.
     */
    @Query("SELECT * FROM InboxMessage Where cuid = :cuid AND account_id = :accountId ORDER BY created_at DESC LIMIT :limit")
    suspend fun getAllInboxMessages(cuid: String, accountId : String, limit : Int): List<InboxEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInboxMessage(inboxEntity: InboxEntity)

    @Delete
    suspend fun deleteInboxMessage(inboxEntity: InboxEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllInboxMessage(inboxEntities: List<InboxEntity>)

    @Query("DELETE FROM InboxMessage WHERE cuid= :cuid AND account_id = :accountId")
    suspend fun deleteAllInboxMessages(cuid: String, accountId : String)

    @Query("SELECT * FROM InboxMessage WHERE scope = :scope AND cuid= :cuid AND account_id = :accountId")
    suspend fun getInboxMessageWithScope(scope: String, cuid: String, accountId : String): InboxEntity?

    @Query("SELECT COUNT(*) FROM InboxMessage WHERE isRead = 0 AND cuid= :cuid AND account_id = :accountId")
    suspend fun getUnreadMessageCount(cuid: String, accountId : String): Int?

    @Query("DELETE FROM InboxMessage WHERE scope = :scope AND cuid= :cuid AND account_id = :accountId")
    suspend fun deleteInboxMessageWithScope(scope: String, cuid : String, accountId : String)

    /**
     * Room stores the Boolean as 0 or 1, which is the value getUnreadMessageCount compares against
     * 0.
     */
    @Query("UPDATE InboxMessage SET isRead = :isRead WHERE scope = :scope AND cuid = :cuid AND account_id = :accountId")
    suspend fun updateInboxMessageReadStatus(isRead: Boolean, scope: String ,cuid: String, accountId : String)

    @Query("UPDATE InboxMessage SET isExpanded = :isExpanded WHERE scope = :scope AND cuid = :cuid AND account_id = :accountId")
    suspend fun updateInboxMessageExpandedStatus(isExpanded: Boolean, scope: String ,cuid: String, accountId : String)
}

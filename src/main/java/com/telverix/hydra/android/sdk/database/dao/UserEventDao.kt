/*
 * Room DAO for the UserEvent queue. Events are inserted, tagged with a request id through
 * updateUserEvent and read back by that id with getEvents. They are deleted singly, by
 * encrypted_event_id, by batch_tracking_Id or all at once.
 */
package com.telverix.hydra.android.sdk.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telverix.hydra.android.sdk.database.entity.UserEvent

@Dao
interface UserEventDao {

    /**
     * Spans every account; getAllUserEventsForAccId below does the same newest-first read for one
     * account_id.
     */
    @Query("SELECT * FROM UserEvent ORDER BY created_at DESC LIMIT :limit")
    suspend fun getAllUserEvents(limit: Int): List<UserEvent>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserEvent(userEvent: UserEvent)

    @Delete
    suspend fun deleteUserEvent(userEvent: UserEvent)

    @Query("DELETE FROM UserEvent WHERE encrypted_event_id = :eventId")
    suspend fun deleteUserEventWithId(eventId : String)

    @Query("DELETE FROM UserEvent WHERE batch_tracking_Id = :requestId")
    suspend fun deleteUserEventWithRequestId(requestId: String)

    /**
     * Changes only the row whose encrypted_event_id matches; an unknown id updates nothing and
     * raises no error.
     */
    @Query("UPDATE UserEvent SET encrypted_request_id = :requestId WHERE encrypted_event_id = :eventId")
    suspend fun updateUserEvent(requestId : String, eventId: String)

    @Query("SELECT * FROM UserEvent WHERE encrypted_request_id = :requestId")
    suspend fun getEvents(requestId: String): List<UserEvent>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllUserEvent(userEvents: List<UserEvent>)

    @Query("DELETE FROM UserEvent")
    suspend fun deleteAllUserEvents()

    @Query("SELECT * FROM UserEvent Where account_id = :accountId ORDER BY created_at DESC LIMIT :limit")
    suspend fun getAllUserEventsForAccId(limit: Int, accountId: String): List<UserEvent>?
}

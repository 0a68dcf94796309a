/*
 * Room DAO for queued user events and per-account client secrets. Events are inserted, then
 * fetched in limited batches while isRequestPushed = 0. updateUserEvent marks an event as pushed
 * under a requestId, and it can then be fetched or deleted by that id.
 */
package com.telverix.hydra.android.sdk.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telverix.hydra.android.sdk.database.entity.ClientSecret
import com.telverix.hydra.android.sdk.database.entity.UserEvent

@Dao
interface DBHelper {

    /******************* USER-EVENT *****************/

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserEvent(userEvent: UserEvent)

    /**
     * An event whose key already exists replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllUserEvent(userEvents: List<UserEvent>)


    @Query("DELETE FROM UserEvent where eventId = :eventId")
    suspend fun deleteUserEventWithId(eventId: String)

    @Delete
    suspend fun deleteUserEvent(userEvent: UserEvent)

    @Query("DELETE FROM UserEvent")
    suspend fun deleteAllUserEvents()

    @Query("DELETE FROM UserEvent where requestId = :requestId")
    suspend fun deleteUserEventWithRequestId(requestId: String)

    /**
     * Returns at most limit events that have not been pushed yet, for one account only.
     */
    @Query("SELECT * FROM UserEvent WHERE accountId = :accId and isRequestPushed = 0 limit :limit")
    suspend fun getAllUserEventsForAccId(limit: Int, accId: String): List<UserEvent>

    @Query("SELECT * FROM UserEvent WHERE isRequestPushed = 0 limit :limit")
    suspend fun getAllUserEvents(limit: Int): List<UserEvent>


    /**
     * Setting isRequestPushed = 1 removes the event from both batch queries. If no row matches
     * eventId, nothing changes.
     */
    @Query(
        "UPDATE UserEvent SET requestId = :requestId" +
                ", isRequestPushed = 1" +
                " WHERE eventId = :eventId"
    )
    suspend fun updateUserEvent(requestId: String, eventId: String)


    /**
     * Returns every event tied to requestId; the list is empty if none match.
     */
    @Query("select * from UserEvent where requestId  = :requestId")
    suspend fun getEvents(requestId: String): List<UserEvent>

    /******************* CLIENT-SECRETKEY ****************/

    @Query("select * from ClientSecret where accountId  = :accountId")
    suspend fun getClientSecret(accountId: String): ClientSecret?

    @Query("delete from ClientSecret ")
    suspend fun deleteClientSecret()

    /**
     * Replaces any stored secret with the same key. getClientSecret returns null when an account
     * has none.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertClientSecret(clientSecret: ClientSecret)

}

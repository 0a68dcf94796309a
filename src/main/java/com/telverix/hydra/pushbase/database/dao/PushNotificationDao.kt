/*
 * Room DAO holding the SQL for the single notification table, where scope is the primary key that
 * lookups and deletes match on.
 */
package com.telverix.hydra.pushbase.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telverix.hydra.pushbase.database.entity.PushNotificationEntity

@Dao
public interface PushNotificationDao {
    /**
     * A notification whose scope is already stored replaces that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public suspend fun insertNotification(notification: PushNotificationEntity)

    @Query("DELETE FROM PushNotificationEntity")
    public suspend fun deleteAllNotifications()

    /**
     * SQLite treats a negative limit as no limit, so -1 returns every row and 0 returns none.
     */
    @Query("SELECT * FROM PushNotificationEntity LIMIT :limit")
    public suspend fun getAllNotifications(limit: Int): List<PushNotificationEntity>

    @Query("SELECT * FROM PushNotificationEntity WHERE scope=:scope")
    public suspend fun getNotificationWithScope(scope: String): PushNotificationEntity?

    @Query("DELETE FROM PushNotificationEntity WHERE scope=:scope")
    public suspend fun deleteNotificationWithScope(scope: String)

}

/*
 * Declares the suspend operations the push code uses to store, list, check and remove saved
 * notifications, each keyed by a scope string, without exposing the Room layer.
 */
package com.telverix.hydra.pushbase.database

import com.telverix.hydra.pushbase.database.entity.PushNotificationEntity

public interface PushNotificationDbHelper {
    public suspend fun insertNotification(notification: PushNotificationEntity)

    public suspend fun getAllNotifications(limit: Int): List<PushNotificationEntity>

    public suspend fun deleteAllNotifications()

    public suspend fun doesNotificationExistInDatabase(scope: String): Boolean

    public suspend fun deleteNotificationWithScope(scope: String)
}

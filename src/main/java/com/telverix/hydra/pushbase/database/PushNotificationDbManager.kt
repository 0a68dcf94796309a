/*
 * Implements the notification store by passing each call straight to the DAO of the Room database
 * it is given, so callers depend only on the helper interface. Each call asks the database for its
 * DAO again, and the work runs in the caller's coroutine because every DAO method is suspend.
 */
package com.telverix.hydra.pushbase.database

import com.telverix.hydra.pushbase.database.db.PushNotificationRoomDB
import com.telverix.hydra.pushbase.database.entity.PushNotificationEntity

internal class PushNotificationDbManager(private val pushNotificationRoomDB: PushNotificationRoomDB) :
    PushNotificationDbHelper {
    override suspend fun insertNotification(notification: PushNotificationEntity) {
        pushNotificationRoomDB.pushNotificationDao().insertNotification(notification)
    }

    override suspend fun getAllNotifications(limit: Int): List<PushNotificationEntity> {
        return pushNotificationRoomDB.pushNotificationDao().getAllNotifications(limit)
    }

    override suspend fun deleteAllNotifications() {
        pushNotificationRoomDB.pushNotificationDao().deleteAllNotifications()
    }

    /**
     * True exactly when a row with this scope is found; scope is the table's primary key, so at
     * most one row can match.
     */
    override suspend fun doesNotificationExistInDatabase(scope: String): Boolean {
        val notification =
            pushNotificationRoomDB.pushNotificationDao().getNotificationWithScope(scope)
        return notification != null;
    }

    override suspend fun deleteNotificationWithScope(scope: String) {
        pushNotificationRoomDB.pushNotificationDao().deleteNotificationWithScope(scope)
    }

}

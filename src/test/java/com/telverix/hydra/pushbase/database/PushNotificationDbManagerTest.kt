/*
 * Exercises the push notification store through its manager over a Robolectric Room database. Rows
 * go in through insertNotification, are looked up by scope, listed under a row limit, and deleted
 * by scope or all at once. Each test builds its manager from the application context and runs the
 * suspending calls inside runBlocking.
 */
package com.telverix.hydra.pushbase.database

import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.telverix.hydra.pushbase.database.db.PushNotificationRoomDB
import com.telverix.hydra.pushbase.database.entity.PushNotificationEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(RobolectricTestRunner::class)
class PushNotificationDbManagerTest {

    /**
     * Builds a row that differs only in scope and message id, so the tests can tell which of two
     * same-scope rows was kept by its messageId.
     */
    private fun notification(scope: String, messageId: String) =
        PushNotificationEntity(scope, messageId, "FCM", "c1", null, "s1", null, "2024-05-01T10:00:00Z")

    @Test
    fun storedNotificationIsFoundByScopeAndDeleted() = runBlocking {
        val manager = PushNotificationDbManager(PushNotificationRoomDB.getDatabase(RuntimeEnvironment.getApplication()))
        manager.insertNotification(notification("scope-1", "m1"))

        assertTrue(manager.doesNotificationExistInDatabase("scope-1"))
        assertFalse(manager.doesNotificationExistInDatabase("scope-2"))

        manager.deleteNotificationWithScope("scope-1")
        assertFalse(manager.doesNotificationExistInDatabase("scope-1"))
    }

    @Test
    fun sameScopeKeepsTheFirstStoredRow() = runBlocking {
        val manager = PushNotificationDbManager(PushNotificationRoomDB.getDatabase(RuntimeEnvironment.getApplication()))
        manager.insertNotification(notification("scope-1", "m1"))
        // A second insert under scope-1 is dropped. Of the three inserts, two rows remain, and
        // scope-1 still holds m1.
        manager.insertNotification(notification("scope-1", "m2"))
        manager.insertNotification(notification("scope-3", "m3"))

        val all = manager.getAllNotifications(10)
        assertEquals(2, all.size)
        assertEquals("m1", all.first { it.scope == "scope-1" }.messageId)
        // The argument caps the rows returned: with 2 stored and a limit of 1, one row comes back.
        assertEquals(1, manager.getAllNotifications(1).size)

        manager.deleteAllNotifications()
        assertTrue(manager.getAllNotifications(10).isEmpty())
    }
}

/*
 * Declares one suspending operation that queues a typed user event to storage.
 */
package com.telverix.hydra.android.sdk.database

import android.content.Context
import events.EventType
import events.UserEvent2

abstract class BaseDatabaseManager {

    abstract suspend fun queueEventToDB(context: Context?, event: UserEvent2, eventType: EventType)
}

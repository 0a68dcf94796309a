/*
 * Defines the Room database for saved push notifications, version 1 with one entity, and hands out
 * one shared instance per process.
 */
package com.telverix.hydra.pushbase.database.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.telverix.hydra.pushbase.database.dao.PushNotificationDao
import com.telverix.hydra.pushbase.database.entity.PushNotificationEntity

@Database(entities = [PushNotificationEntity::class], version = 1, exportSchema = true)
internal abstract class PushNotificationRoomDB : RoomDatabase() {

    abstract fun pushNotificationDao(): PushNotificationDao

    companion object {
        @Volatile
        private var INSTANCE: PushNotificationRoomDB? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the database is built, and
         * the second check inside synchronized stops two threads from both building it; the
         * application context is used so the instance keeps no Activity alive.
         */
        fun getDatabase(context: Context
        ): PushNotificationRoomDB {
            return (INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    PushNotificationRoomDB::class.java,
                    "push_notification_db"
                )
                    .build().also { INSTANCE = it }
            })
        }

    }
}

/*
 * Defines the Room database holding the UserEvent, InboxEntity and ClientSecret tables, with
 * EncryptionConverter registered for EncryptedData, and hands out one shared instance through
 * getDatabase. The companion holds the migrations covering versions 1 through 7, which getDatabase
 * registers when it builds the database. It also holds a trigger that caps the size of
 * InboxMessage, and both the create and open callbacks reinstall that trigger.
 */
package com.telverix.hydra.android.sdk.database.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room.databaseBuilder
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.telverix.hydra.android.sdk.HydraConfig
import com.telverix.hydra.android.sdk.database.dao.ClientSecretDao
import com.telverix.hydra.android.sdk.database.dao.InboxMessageDao
import com.telverix.hydra.android.sdk.database.dao.UserEventDao
import com.telverix.hydra.android.sdk.database.entity.ClientSecret
import com.telverix.hydra.android.sdk.database.entity.InboxEntity
import com.telverix.hydra.android.sdk.database.entity.UserEvent
import encryption.EncryptionUtils
import eventreport.ReportUtils

@Database(
    entities = [UserEvent::class, InboxEntity::class, ClientSecret::class], version = 9
)
@TypeConverters(EncryptionConverter::class)
abstract class HydraRoomDB : RoomDatabase() {

    abstract fun userEventDao(): UserEventDao

    abstract fun inboxMessageDao(): InboxMessageDao

    abstract fun clientSecretDao(): ClientSecretDao

    companion object {

        /**
         * Volatile so the unlocked first read in getDatabase sees an instance published by another
         * thread.
         */
        @Volatile
        var INSTANCE: HydraRoomDB? = null

        /**
         * Built per call because the default for the new account_id column is the given account
         * id, which fills every UserEvent row present when upgrading from version 1.
         */
        fun MIGRATION_USER_EVENT_1_2(accId : String): Migration {
            return object : Migration(1,2){
                override fun migrate(db: SupportSQLiteDatabase) {
                    // Quotes are doubled so the account id stays inside the SQL string literal
                    db.execSQL("ALTER TABLE UserEvent ADD COLUMN account_id TEXT  NOT NULL DEFAULT '${accId.replace("'", "''")}'")
                }
            }
        }

        /**
         * Creates InboxMessage, then passes the event_data of each UserEvent row and the payload
         * of each InboxMessage row through encryptData, writing each result back in place.
         */
        val MIGRATION_USER_EVENT_INBOX_MESSAGE__2_3: Migration = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Create inbox message table
                createInboxMessageTable(db)
                // Update user event data encryption
                val cursor = db.query("SELECT * FROM UserEvent")
                // A row whose columns are missing or whose update fails has its exception printed
                // and stays unchanged, and the loop moves on to the next row.
                while (cursor.moveToNext()) {
                    try {
                        val eventId =
                            cursor.getString(cursor.getColumnIndexOrThrow("event_id"))
                        val eventData =
                            cursor.getString(cursor.getColumnIndexOrThrow("event_data"))

                        val updatedEventData =
                            encryptData(eventData)
                        val updateQuery =
                            "UPDATE UserEvent SET event_data=? WHERE event_id=?"
                        db.execSQL(updateQuery, arrayOf(updatedEventData, eventId))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                cursor.close()

                // Update inbox message payload encryption
                val cursor1 = db.query("SELECT * FROM InboxMessage")
                // The table was just created with IF NOT EXISTS, so it has rows to rewrite only if
                // InboxMessage already existed before this migration ran.
                while (cursor1.moveToNext()) {
                    try {
                        val scope =
                            cursor1.getString(cursor1.getColumnIndexOrThrow("scope"))
                        val cuid =
                            cursor1.getString(cursor1.getColumnIndexOrThrow("cuid"))
                        val accountId =
                            cursor1.getString(cursor1.getColumnIndexOrThrow("account_id"))
                        val payload =
                            cursor1.getString(cursor1.getColumnIndexOrThrow("payload"))

                        val updatedInboxPayload =
                            encryptData(payload)
                        // Scope, cuid and account_id together form the primary key, so each update
                        // hits only the row the cursor is on.
                        val updateQuery =
                            "UPDATE InboxMessage SET payload=? WHERE scope=? AND cuid=? AND account_id=?"
                        db.execSQL(
                            updateQuery,
                            arrayOf(updatedInboxPayload, scope, cuid, accountId)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                cursor1.close()
            }

            // Later migrations add validity, isExpanded and showArrowx to this layout, so this
            // statement must keep describing the version 3 table.
            private fun createInboxMessageTable(db: SupportSQLiteDatabase) {
                db.execSQL(
                    """CREATE TABLE IF NOT EXISTS `InboxMessage` (
    `scope` TEXT NOT NULL,
    `account_id` TEXT NOT NULL,
    `message_id` TEXT NOT NULL,
    `gateway` TEXT NOT NULL,
    `campaign_id` TEXT,
    `cuid` TEXT NOT NULL,
    `sender_id` TEXT,
    `variation_id` TEXT,
    `isRead` INTEGER NOT NULL DEFAULT 0,
    `payload` TEXT NOT NULL,
    `created_at` TEXT NOT NULL,
    PRIMARY KEY(`scope`, `cuid`, `account_id`)
)"""
                )
            }
        }

        val MIGRATION_USER_EVENT_INBOX_MESSAGE__3_4: Migration = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE InboxMessage ADD COLUMN validity TEXT NOT NULL DEFAULT '0'");

            }
        }

        val MIGRATION_USER_EVENT_INBOX_MESSAGE__4_5: Migration = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE InboxMessage ADD COLUMN isExpanded INTEGER NOT NULL DEFAULT 0");
            }
        }

        val MIGRATION_USER_EVENT_INBOX_MESSAGE__5_6: Migration = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE InboxMessage ADD COLUMN showArrowx INTEGER NOT NULL DEFAULT 0");
            }
        }

        val MIGRATION_USER_EVENT_INBOX_MESSAGE__6_7: Migration = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Renames the column added in 5→6, so its values carry over under the name
                // showArrow.
                db.execSQL("ALTER TABLE InboxMessage RENAME COLUMN showArrowx TO showArrow");
            }
        }

        /**
         * Builds the database on the first call only. Config is read just then, so the account id
         * baked into the 1→2 migration comes from that first call.
         */
        fun getDatabase(context: Context, config: HydraConfig): HydraRoomDB {
            return INSTANCE ?: synchronized(this) {
                // Checked again under the lock, so two threads racing past the first null check
                // build only one database.
                INSTANCE?.let { return it }
                // Uses the application context so the singleton keeps no reference to a
                // shorter-lived context passed in.
                val instance = databaseBuilder(
                    context.applicationContext, HydraRoomDB::class.java, "hydra_db"
                ).addCallback(object : RoomDatabase.Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        config.notificationCenterConfig
                        createTrigger(db, 250)
                    }

                    // Runs on every open, including after migrations, so upgraded databases get
                    // the trigger too.
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        config.notificationCenterConfig
                        createTrigger(db, 250)
                    }
                }).addMigrations(
                    MIGRATION_USER_EVENT_1_2(config.accountId),
                    MIGRATION_USER_EVENT_INBOX_MESSAGE__2_3,
                    MIGRATION_USER_EVENT_INBOX_MESSAGE__3_4,
                    MIGRATION_USER_EVENT_INBOX_MESSAGE__4_5,
                    MIGRATION_USER_EVENT_INBOX_MESSAGE__5_6,
                    MIGRATION_USER_EVENT_INBOX_MESSAGE__6_7
                ).build()
                INSTANCE = instance
                instance
            }
        }

        /**
         * Keeps the offset newest InboxMessage rows by created_at across the whole table. With 251
         * rows and an offset of 250, the oldest row is deleted after each insert.
         */
        fun createTrigger(db: SupportSQLiteDatabase, offset: Int) {
            // Dropped first because CREATE TRIGGER without IF NOT EXISTS fails when the trigger
            // already exists, and this runs on every open; dropping it also lets a new offset take
            // effect.
            db.execSQL("DROP TRIGGER IF EXISTS removeOldData")
            // SQLite treats LIMIT -1 as no limit, so every row after the first offset rows in
            // newest-first order is selected for deletion.
            db.execSQL(
                """
        CREATE TRIGGER removeOldData 
        AFTER INSERT ON InboxMessage
        BEGIN
            DELETE FROM InboxMessage 
            WHERE rowid IN (
                SELECT rowid FROM InboxMessage 
                ORDER BY created_at DESC 
                LIMIT -1 OFFSET $offset
            );
        END;
        """.trimIndent()
            )
        }

        /**
         * If crypt throws or returns null, which makes !! throw, the original data is returned, so
         * the migration writes the row back unchanged.
         */
        fun encryptData(data: String): String {
            return try {
                EncryptionUtils.crypt(data, ReportUtils.deriveKey())!!
            } catch (e: Exception) {
                data
            }
        }
    }
}

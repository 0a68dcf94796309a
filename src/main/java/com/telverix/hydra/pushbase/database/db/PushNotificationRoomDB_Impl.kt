/*
 * Supplies the concrete Room database for the notification table. createOpenHelper gives a
 * RoomOpenHelper delegate to the configured SQLite open helper factory. Room then calls the
 * delegate's hooks to create the table on first open, run callbacks and migration steps, and check
 * that the stored table matches the expected columns. The class also sets up change tracking,
 * empties and compacts the table on request, and serves one lazily built DAO.
 */
package com.telverix.hydra.pushbase.database.db

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper

import com.telverix.hydra.pushbase.database.dao.PushNotificationDao
import com.telverix.hydra.pushbase.database.dao.PushNotificationDao_Impl

import java.util.Arrays

@Suppress("UNCHECKED_CAST", "DEPRECATION_ERROR")
internal class PushNotificationRoomDB_Impl : PushNotificationRoomDB() {
    /**
     * One DAO instance per database, built on the first call to pushNotificationDao and reused
     * afterwards.
     */
    private val _pushNotificationDao by lazy {
        PushNotificationDao_Impl(this)
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The version given to the delegate must equal the @Database version; the two hash strings
        // after the delegate are checked against the one stored in room_master_table to tell
        // whether the file holds this schema.
        val _openCallback: RoomOpenHelper = RoomOpenHelper(
            config,
            object : RoomOpenHelper.Delegate(1) {
                override fun createAllTables(db: SupportSQLiteDatabase) {
                    // Columns, nullability and primary key here must match the TableInfo.Column list in
                    // onValidateSchema, or validation fails.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `PushNotificationEntity` (`scope` TEXT NOT NULL, `message_id` TEXT NOT NULL, `gateway` TEXT NOT NULL, `campaign_id` TEXT, `cuid` TEXT, `sender_id` TEXT, `variation_id` TEXT, `created_at` TEXT NOT NULL, PRIMARY KEY(`scope`))")
                    // The hash inserted next is the same string passed as the helper's identity
                    // hash, so a later open of this file recognises the schema.
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '34308e91b75da4b78a56c855ece5a347')")
                }

                override fun dropAllTables(db: SupportSQLiteDatabase) {
                    // Only the entity table is dropped; registered callbacks are then told of the
                    // destructive migration, using the same null-guarded loop as onCreate and
                    // onOpen.
                    db.execSQL("DROP TABLE IF EXISTS `PushNotificationEntity`")
                    if (mCallbacks != null) {
                        for (_i in mCallbacks!!.indices) {
                            mCallbacks!![_i].onDestructiveMigration(db)
                        }
                    }
                }

                override fun onCreate(db: SupportSQLiteDatabase) {
                    if (mCallbacks != null) {
                        for (_i in mCallbacks!!.indices) {
                            mCallbacks!![_i].onCreate(db)
                        }
                    }
                }

                override fun onOpen(db: SupportSQLiteDatabase) {
                    // mDatabase is set first so the invalidation tracker set up next, and the user
                    // callbacks after it, work on this open connection.
                    mDatabase = db
                    internalInitInvalidationTracker(db)
                    if (mCallbacks != null) {
                        for (_i in mCallbacks!!.indices) {
                            mCallbacks!![_i].onOpen(db)
                        }
                    }
                }

                override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    // Removes full-text sync triggers before migration steps run.
                    dropFtsSyncTriggers(db)
                }

                override fun onPostMigrate(db: SupportSQLiteDatabase) {}

                override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    // Builds the expected table description column by column and compares it with
                    // what TableInfo.read finds in the file; capacity 8 fits the eight columns.
                    val _columnsPushNotificationEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)

                    // Arguments are name, type, not-null, primary-key position and default value;
                    // scope alone has position 1, making it the sole key, while every other column
                    // uses 0.
                    _columnsPushNotificationEntity.put(
                        "scope", TableInfo.Column("scope", "TEXT", true, 1, null, 1)
                    )

                    _columnsPushNotificationEntity.put(
                        "message_id", TableInfo.Column("message_id", "TEXT", true, 0, null, 1)
                    )

                    _columnsPushNotificationEntity.put(
                        "gateway", TableInfo.Column("gateway", "TEXT", true, 0, null, 1)
                    )

                    // Nullable columns are marked false here, matching those declared without NOT
                    // NULL in createAllTables.
                    _columnsPushNotificationEntity.put(
                        "campaign_id", TableInfo.Column("campaign_id", "TEXT", false, 0, null, 1)
                    )

                    _columnsPushNotificationEntity.put(
                        "cuid", TableInfo.Column("cuid", "TEXT", false, 0, null, 1)
                    )

                    _columnsPushNotificationEntity.put(
                        "sender_id", TableInfo.Column("sender_id", "TEXT", false, 0, null, 1)
                    )

                    _columnsPushNotificationEntity.put(
                        "variation_id", TableInfo.Column("variation_id", "TEXT", false, 0, null, 1)
                    )

                    _columnsPushNotificationEntity.put(
                        "created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, 1)
                    )

                    // No foreign keys or indices are expected on this table.
                    val _foreignKeysPushNotificationEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesPushNotificationEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                    val _infoPushNotificationEntity = TableInfo(
                        "PushNotificationEntity",
                        _columnsPushNotificationEntity,
                        _foreignKeysPushNotificationEntity,
                        _indicesPushNotificationEntity
                    )

                    val _existingPushNotificationEntity = TableInfo.read(db, "PushNotificationEntity")

                    // Example: a file whose table lacks cuid reads back seven columns, so equals
                    // is false and the result carries both descriptions; Room then refuses to use
                    // the database.
                    if (!_infoPushNotificationEntity.equals(_existingPushNotificationEntity)) {

                        return RoomOpenHelper.ValidationResult(
                            false,
                            "PushNotificationEntity(com.telverix.hydra.pushbase.database.entity.PushNotificationEntity).\n"
                                    + " Expected:\n" + _infoPushNotificationEntity + "\n"
                                    + " Found:\n" + _existingPushNotificationEntity
                        )
                    }

                    return RoomOpenHelper.ValidationResult(true, null)
                }

            },
            "34308e91b75da4b78a56c855ece5a347",
            "1495ca7261e481c9d1762625696088ef"
        )

        // The factory comes from the database builder; it receives the file name from config and
        // the callback built above.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(
            config.context,
            config.name,
            _openCallback,
            false
        )

        return config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, HashSet<String>> = HashMap<String, HashSet<String>>(0)
        // With no shadow tables or views, only PushNotificationEntity is watched for changes.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "PushNotificationEntity")
    }

    public override fun clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // Whether the delete succeeds or throws, the finally block ends the transaction,
            // forces a full WAL checkpoint, and runs VACUUM only when no outer transaction is
            // still open, because SQLite rejects VACUUM inside one.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `PushNotificationEntity`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Lists, for each DAO, the type converter classes Room must be given.
     */
    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(PushNotificationDao::class.java, PushNotificationDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs or auto-migrations are declared for this single-version schema.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    public override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> {
        val _autoMigrations: MutableList<Migration> = Arrays.asList()
        return _autoMigrations
    }

    public override fun pushNotificationDao(): PushNotificationDao = _pushNotificationDao
}

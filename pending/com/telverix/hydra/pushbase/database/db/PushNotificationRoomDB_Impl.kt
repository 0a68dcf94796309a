package com.telverix.hydra.pushbase.database.db

import app.dispatch.CartShowTask
import app.database.ConfirmUpdateListener
import app.database.AreaPickerDialog
import app.motion.FavoritesStateCollector
import app.text2.JobState
import app.text2.ValueEntry
import app.migration.PreMigrationTask
import app.schema.SchemaMigration

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper

import com.telverix.hydra.pushbase.database.dao.PushNotificationDao
import com.telverix.hydra.pushbase.database.dao.PushNotificationDao_Impl

import java.util.Arrays

@Suppress("UNCHECKED_CAST")
internal class PushNotificationRoomDB_Impl : PushNotificationRoomDB() {
    /**
     * Created on first access, then reused for the life of this database object.
     */
    private val _pushNotificationDao by lazy {
        PushNotificationDao_Impl(this)
    }

    override fun createOpenHelper(config: DatabaseConfiguration): AreaPickerDialog {
        val _openCallback: RoomOpenHelper = RoomOpenHelper(
            config,
            object : RoomOpenHelper.Delegate(1) {
                override fun createAllTables(db: ConfirmUpdateListener) {
                    // Columns, nullability and primary key here must match the ValueEntry list in
                    // onValidateSchema, or validation fails.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `PushNotificationEntity` (`scope` TEXT NOT NULL, `message_id` TEXT NOT NULL, `gateway` TEXT NOT NULL, `campaign_id` TEXT, `cuid` TEXT, `sender_id` TEXT, `variation_id` TEXT, `created_at` TEXT NOT NULL, PRIMARY KEY(`scope`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // The hash stored in row 42 is the same value passed to RoomOpenHelper below;
                    // the two must stay identical.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '34308e91b75da4b78a56c855ece5a347')")
                }

                override fun dropAllTables(db: ConfirmUpdateListener) {
                    // Callbacks hear of the destructive migration only after the table has been
                    // dropped.
                    db.execSQL("DROP TABLE IF EXISTS `PushNotificationEntity`")
                    if (mCallbacks != null) {
                        for (_i in mCallbacks!!.indices) {
                            mCallbacks!![_i].onDestructiveMigration(db)
                        }
                    }
                }

                override fun onCreate(db: ConfirmUpdateListener) {
                    if (mCallbacks != null) {
                        for (_i in mCallbacks!!.indices) {
                            mCallbacks!![_i].onCreate(db)
                        }
                    }
                }

                override fun onOpen(db: ConfirmUpdateListener) {
                    // The handle is stored and the invalidation tracker set up before any
                    // callback's onOpen runs.
                    mDatabase = db
                    internalInitInvalidationTracker(db)
                    if (mCallbacks != null) {
                        for (_i in mCallbacks!!.indices) {
                            mCallbacks!![_i].onOpen(db)
                        }
                    }
                }

                override fun onPreMigrate(db: ConfirmUpdateListener) {
                    FavoritesStateCollector.collect(PreMigrationTask(db))
                }

                override fun onPostMigrate(db: ConfirmUpdateListener) {}

                override fun onValidateSchema(db: ConfirmUpdateListener): RoomOpenHelper.ValidationResult {
                    // Capacity 8 matches the eight columns declared in createAllTables.
                    val _columnsPushNotificationEntity: HashMap<String, ValueEntry> = HashMap<String, ValueEntry>(8)

                    // The third argument is 1 only for scope, the primary key; the boolean is true
                    // exactly for the columns declared NOT NULL.
                    _columnsPushNotificationEntity.put(
                        "scope", ValueEntry("scope", "TEXT", 1, true, 1, null)
                    )

                    _columnsPushNotificationEntity.put(
                        "message_id", ValueEntry("message_id", "TEXT", 0, true, 1, null)
                    )

                    _columnsPushNotificationEntity.put(
                        "gateway", ValueEntry("gateway", "TEXT", 0, true, 1, null)
                    )

                    _columnsPushNotificationEntity.put(
                        "campaign_id", ValueEntry("campaign_id", "TEXT", 0, false, 1, null)
                    )

                    _columnsPushNotificationEntity.put(
                        "cuid", ValueEntry("cuid", "TEXT", 0, false, 1, null)
                    )

                    _columnsPushNotificationEntity.put(
                        "sender_id", ValueEntry("sender_id", "TEXT", 0, false, 1, null)
                    )

                    _columnsPushNotificationEntity.put(
                        "variation_id", ValueEntry("variation_id", "TEXT", 0, false, 1, null)
                    )

                    _columnsPushNotificationEntity.put(
                        "created_at", ValueEntry("created_at", "TEXT", 0, true, 1, null)
                    )

                    val _foreignKeysPushNotificationEntity: HashSet<Any> = HashSet<Any>(0)
                    val _indicesPushNotificationEntity: HashSet<Any> = HashSet<Any>(0)
                    val _infoPushNotificationEntity = JobState(
                        "PushNotificationEntity",
                        _columnsPushNotificationEntity,
                        _foreignKeysPushNotificationEntity,
                        _indicesPushNotificationEntity
                    )

                    val _existingPushNotificationEntity = JobState.fromDatabase(db, "PushNotificationEntity")

                    // Any difference from the table read from db fails the open, and the message
                    // lists both the expected and the found description.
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

        val _sqliteConfig = CartShowTask(
            config.context,
            config.name,
            _openCallback,
            false
        )

        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // No shadow tables and no views, so PushNotificationEntity is the only table tracked for
        // changes.
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, HashSet<String>> = HashMap<String, HashSet<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "PushNotificationEntity")
    }

    public override fun clearAllTables() {
        // Must run off the main thread.
        super.assertNotMainThread()
        val _db = super.openHelper.openWritableDatabase()
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `PushNotificationEntity`")
            super.setTransactionSuccessful()
        } finally {
            // endTransaction is in finally, so the transaction closes even if the delete throws; a
            // FULL checkpoint then moves the WAL contents into the main file.
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(PushNotificationDao::class.java, PushNotificationDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs are required.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<Any>> {
        val _autoMigrationSpecsSet: HashSet<Class<Any>> = HashSet<Class<Any>>()
        return _autoMigrationSpecsSet
    }

    public override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<Any>, Any>
    ): List<SchemaMigration> {
        // No auto-migrations; Arrays.asList() with no arguments returns an empty fixed-size list.
        val _autoMigrations: MutableList<SchemaMigration> = Arrays.asList()
        return _autoMigrations
    }

    public override fun pushNotificationDao(): PushNotificationDao = _pushNotificationDao
}

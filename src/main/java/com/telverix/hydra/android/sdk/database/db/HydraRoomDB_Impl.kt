/*
 * Defines the Room database class for five tables: ProfileEvent, UserEvent, UserProfile,
 * ClientSecret and InboxMessage, at schema version 7. createOpenHelper hands Room a delegate that
 * creates, drops, validates and opens the schema, and it stamps the identity hash into
 * room_master_table. On open, the delegate stores the database and starts the invalidation
 * tracker, whose table list matches the five tables created here. The three DAOs are built lazily
 * against this instance, and clearAllTables empties every entity table inside one transaction.
 */
package com.telverix.hydra.android.sdk.database.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.telverix.hydra.android.sdk.database.dao.ClientSecretDao
import com.telverix.hydra.android.sdk.database.dao.ClientSecretDao_Impl
import com.telverix.hydra.android.sdk.database.dao.InboxMessageDao
import com.telverix.hydra.android.sdk.database.dao.InboxMessageDao_Impl
import com.telverix.hydra.android.sdk.database.dao.UserEventDao
import com.telverix.hydra.android.sdk.database.dao.UserEventDao_Impl

import java.util.Arrays

@Suppress("UNCHECKED_CAST", "DEPRECATION_ERROR")
public class HydraRoomDB_Impl : HydraRoomDB() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to userEventDao() still share
   * a single UserEventDao_Impl bound to this database.
   */
  private val _userEventDao: Lazy<UserEventDao> = lazy {
    UserEventDao_Impl(this)
  }

  private val _clientSecretDao: Lazy<ClientSecretDao> = lazy {
    ClientSecretDao_Impl(this)
  }

  private val _inboxMessageDao: Lazy<InboxMessageDao> = lazy {
    InboxMessageDao_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper compares the on-disk user version with 7 and picks one path: create on an
    // empty file, migrate from a lower version, or just validate and open.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(7) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // ProfileEvent and UserProfile have no DAO here, but they are still created, validated,
        // tracked and cleared like the others.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `data` TEXT, `created_at` INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserEvent` (`event_id` TEXT NOT NULL, `account_id` TEXT NOT NULL, `request_id` TEXT NOT NULL, `cuid` TEXT NOT NULL, `event_category` TEXT NOT NULL, `event_name` TEXT NOT NULL, `event_data` TEXT NOT NULL, `created_at` TEXT NOT NULL, PRIMARY KEY(`event_id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserProfile` (`id` INTEGER, `data` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ClientSecret` (`account_id` TEXT NOT NULL, `client_id` TEXT NOT NULL, `client_secret` TEXT NOT NULL, PRIMARY KEY(`account_id`))")
        // The composite key order scope, cuid, account_id must stay in step with the key positions
        // 1, 2 and 3 given in onValidateSchema. The DEFAULT '0' text must also match the "'0'"
        // default string there, or every open fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InboxMessage` (`scope` TEXT NOT NULL, `account_id` TEXT NOT NULL, `message_id` TEXT NOT NULL, `gateway` TEXT NOT NULL, `campaign_id` TEXT, `cuid` TEXT NOT NULL, `sender_id` TEXT, `variation_id` TEXT, `isRead` INTEGER NOT NULL, `isExpanded` INTEGER NOT NULL, `showArrow` INTEGER NOT NULL, `payload` TEXT NOT NULL, `created_at` TEXT NOT NULL, `validity` TEXT NOT NULL DEFAULT '0', PRIMARY KEY(`scope`, `cuid`, `account_id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The stored hash must equal the first hash string passed to RoomOpenHelper below. INSERT
        // OR REPLACE keeps a single fixed row, so re-running creation never duplicates it.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c2b3b7900fee974314602f336a92d95')")
      }

      // Drops only the entity tables; room_master_table is left for createAllTables to overwrite.
      // Callbacks hear onDestructiveMigration only after all five drops have run.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `ProfileEvent`")
        db.execSQL("DROP TABLE IF EXISTS `UserEvent`")
        db.execSQL("DROP TABLE IF EXISTS `UserProfile`")
        db.execSQL("DROP TABLE IF EXISTS `ClientSecret`")
        db.execSQL("DROP TABLE IF EXISTS `InboxMessage`")
        // Copying mCallbacks into a local gives the null check and the loop the same list
        // reference.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onDestructiveMigration(db)
          }
        }
      }

      // The tables already exist by now, because createAllTables runs first; this only tells
      // registered callbacks that the file is new.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onCreate(db)
          }
        }
      }

      // mDatabase is assigned before the invalidation tracker is initialised and before callbacks
      // run, so both see an open, usable database.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Runs before migrations are applied, so Room's FTS sync triggers do not fire or block
        // while tables are altered.
        dropFtsSyncTriggers(db)
      }

      // Nothing needs rebuilding after a migration, so this hook is left empty.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Each table's expected shape is compared with what readTableInfo finds on disk, and the
      // first mismatch aborts with both shapes in the message. TableInfo.Column's third argument mirrors
      // NOT NULL, the fourth is the column's position in the PRIMARY KEY (0 = not part of it),
      // and the fifth is the DEFAULT expression.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
        // The map's initial capacity equals the number of columns put into it, here 3.
        val _columnsProfileEvent: HashMap<String, TableInfo.Column> = HashMap(3)
        _columnsProfileEvent.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsProfileEvent.put("data", TableInfo.Column("data", "TEXT", false, 0, null, 1))
        _columnsProfileEvent.put("created_at", TableInfo.Column("created_at", "INTEGER", false, 0, null, 1))
        val _foreignKeysProfileEvent: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesProfileEvent: HashSet<TableInfo.Index> = HashSet(0)
        val _infoProfileEvent: TableInfo = TableInfo("ProfileEvent", _columnsProfileEvent, _foreignKeysProfileEvent, _indicesProfileEvent)
        // Reads the live table's columns, foreign keys and indices from SQLite so they can be
        // compared with the expected shape built just above.
        val _existingProfileEvent: TableInfo = TableInfo.read(db, "ProfileEvent")
        // Returning on the first mismatch means tables later in the sequence are not checked in
        // that run.
        if (!_infoProfileEvent.equals(_existingProfileEvent)) {
          return ValidationResult(false, "ProfileEvent(com.telverix.hydra.android.sdk.database.entity.ProfileEvent).\n"
                  + " Expected:\n" + _infoProfileEvent + "\n"
                  + " Found:\n" + _existingProfileEvent)
        }
        val _columnsUserEvent: HashMap<String, TableInfo.Column> = HashMap(8)
        _columnsUserEvent.put("event_id", TableInfo.Column("event_id", "TEXT", true, 1, null, 1))
        _columnsUserEvent.put("account_id", TableInfo.Column("account_id", "TEXT", true, 0, null, 1))
        _columnsUserEvent.put("request_id", TableInfo.Column("request_id", "TEXT", true, 0, null, 1))
        _columnsUserEvent.put("cuid", TableInfo.Column("cuid", "TEXT", true, 0, null, 1))
        _columnsUserEvent.put("event_category", TableInfo.Column("event_category", "TEXT", true, 0, null, 1))
        _columnsUserEvent.put("event_name", TableInfo.Column("event_name", "TEXT", true, 0, null, 1))
        _columnsUserEvent.put("event_data", TableInfo.Column("event_data", "TEXT", true, 0, null, 1))
        _columnsUserEvent.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, 1))
        val _foreignKeysUserEvent: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesUserEvent: HashSet<TableInfo.Index> = HashSet(0)
        val _infoUserEvent: TableInfo = TableInfo("UserEvent", _columnsUserEvent, _foreignKeysUserEvent, _indicesUserEvent)
        val _existingUserEvent: TableInfo = TableInfo.read(db, "UserEvent")
        if (!_infoUserEvent.equals(_existingUserEvent)) {
          return ValidationResult(false, "UserEvent(com.telverix.hydra.android.sdk.database.entity.UserEvent).\n"
                  + " Expected:\n" + _infoUserEvent + "\n"
                  + " Found:\n" + _existingUserEvent)
        }
        val _columnsUserProfile: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsUserProfile.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsUserProfile.put("data", TableInfo.Column("data", "TEXT", false, 0, null, 1))
        val _foreignKeysUserProfile: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesUserProfile: HashSet<TableInfo.Index> = HashSet(0)
        val _infoUserProfile: TableInfo = TableInfo("UserProfile", _columnsUserProfile, _foreignKeysUserProfile, _indicesUserProfile)
        val _existingUserProfile: TableInfo = TableInfo.read(db, "UserProfile")
        if (!_infoUserProfile.equals(_existingUserProfile)) {
          return ValidationResult(false, "UserProfile(com.telverix.hydra.android.sdk.database.entity.UserProfile).\n"
                  + " Expected:\n" + _infoUserProfile + "\n"
                  + " Found:\n" + _existingUserProfile)
        }
        val _columnsClientSecret: HashMap<String, TableInfo.Column> = HashMap(3)
        _columnsClientSecret.put("account_id", TableInfo.Column("account_id", "TEXT", true, 1, null, 1))
        _columnsClientSecret.put("client_id", TableInfo.Column("client_id", "TEXT", true, 0, null, 1))
        _columnsClientSecret.put("client_secret", TableInfo.Column("client_secret", "TEXT", true, 0, null, 1))
        val _foreignKeysClientSecret: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesClientSecret: HashSet<TableInfo.Index> = HashSet(0)
        val _infoClientSecret: TableInfo = TableInfo("ClientSecret", _columnsClientSecret, _foreignKeysClientSecret, _indicesClientSecret)
        val _existingClientSecret: TableInfo = TableInfo.read(db, "ClientSecret")
        if (!_infoClientSecret.equals(_existingClientSecret)) {
          return ValidationResult(false, "ClientSecret(com.telverix.hydra.android.sdk.database.entity.ClientSecret).\n"
                  + " Expected:\n" + _infoClientSecret + "\n"
                  + " Found:\n" + _existingClientSecret)
        }
        // Primary-key positions follow the DDL order: scope is 1, cuid is 2 and account_id is 3,
        // not the order in which the columns are put here.
        val _columnsInboxMessage: HashMap<String, TableInfo.Column> = HashMap(14)
        _columnsInboxMessage.put("scope", TableInfo.Column("scope", "TEXT", true, 1, null, 1))
        _columnsInboxMessage.put("account_id", TableInfo.Column("account_id", "TEXT", true, 3, null, 1))
        _columnsInboxMessage.put("message_id", TableInfo.Column("message_id", "TEXT", true, 0, null, 1))
        _columnsInboxMessage.put("gateway", TableInfo.Column("gateway", "TEXT", true, 0, null, 1))
        _columnsInboxMessage.put("campaign_id", TableInfo.Column("campaign_id", "TEXT", false, 0, null, 1))
        _columnsInboxMessage.put("cuid", TableInfo.Column("cuid", "TEXT", true, 2, null, 1))
        _columnsInboxMessage.put("sender_id", TableInfo.Column("sender_id", "TEXT", false, 0, null, 1))
        _columnsInboxMessage.put("variation_id", TableInfo.Column("variation_id", "TEXT", false, 0, null, 1))
        _columnsInboxMessage.put("isRead", TableInfo.Column("isRead", "INTEGER", true, 0, null, 1))
        _columnsInboxMessage.put("isExpanded", TableInfo.Column("isExpanded", "INTEGER", true, 0, null, 1))
        _columnsInboxMessage.put("showArrow", TableInfo.Column("showArrow", "INTEGER", true, 0, null, 1))
        _columnsInboxMessage.put("payload", TableInfo.Column("payload", "TEXT", true, 0, null, 1))
        _columnsInboxMessage.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, 1))
        // The default is compared as the literal SQL text, quotes included, so "'0'" matches
        // DEFAULT '0' in createAllTables.
        _columnsInboxMessage.put("validity", TableInfo.Column("validity", "TEXT", true, 0, "'0'", 1))
        val _foreignKeysInboxMessage: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesInboxMessage: HashSet<TableInfo.Index> = HashSet(0)
        val _infoInboxMessage: TableInfo = TableInfo("InboxMessage", _columnsInboxMessage, _foreignKeysInboxMessage, _indicesInboxMessage)
        val _existingInboxMessage: TableInfo = TableInfo.read(db, "InboxMessage")
        if (!_infoInboxMessage.equals(_existingInboxMessage)) {
          return ValidationResult(false, "InboxMessage(com.telverix.hydra.android.sdk.database.entity.InboxEntity).\n"
                  + " Expected:\n" + _infoInboxMessage + "\n"
                  + " Found:\n" + _existingInboxMessage)
        }
        // Reached only when all five tables matched, which lets RoomOpenHelper finish opening.
        return ValidationResult(true, null)
      }
    }, "5c2b3b7900fee974314602f336a92d95", "a0a0aee36c2dd711492ced510f5fab02")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false)
    // The !! throws a NullPointerException if the configuration carries no open-helper factory;
    // the helper is returned without opening a connection yet.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  /**
   * Observers are told about writes to these five table names only; the empty maps mean no FTS
   * shadow tables or views feed into them.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ProfileEvent","UserEvent","UserProfile","ClientSecret","InboxMessage")
  }

  public override fun clearAllTables() {
    // Throws when called on the main thread, because the deletes and the VACUUM below are blocking
    // disk work.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All five deletes share one transaction, so a failure midway rolls every table back;
      // room_master_table is never cleared, so the identity hash survives.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `ProfileEvent`")
      _db.execSQL("DELETE FROM `UserEvent`")
      _db.execSQL("DELETE FROM `UserProfile`")
      _db.execSQL("DELETE FROM `ClientSecret`")
      _db.execSQL("DELETE FROM `InboxMessage`")
      super.setTransactionSuccessful()
    } finally {
      // Runs even after an exception, so the transaction is always closed before the checkpoint
      // and vacuum.
      super.endTransaction()
      // The query is closed at once; it is run only so that a full WAL checkpoint writes the
      // deletions into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when the caller holds an outer
      // transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, so Room can check
   * that the builder supplied them.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(UserEventDao::class.java, UserEventDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ClientSecretDao::class.java, ClientSecretDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InboxMessageDao::class.java, InboxMessageDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // The returned set is empty, so no AutoMigrationSpec instances are expected from the builder.
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // No automatic migrations are contributed; any upgrade path to version 7 has to come from
    // migrations registered elsewhere.
    val _autoMigrations: List<Migration> = Arrays.asList()
    return _autoMigrations
  }

  /**
   * Each accessor returns the same lazily built DAO on every call for the life of this database
   * instance.
   */
  public override fun userEventDao(): UserEventDao = _userEventDao.value

  public override fun clientSecretDao(): ClientSecretDao = _clientSecretDao.value

  public override fun inboxMessageDao(): InboxMessageDao = _inboxMessageDao.value
}

/*
 * Data-access layer for the InboxMessage table in a Room database, exposing suspend-style
 * operations that take a Kotlin Continuation. The constructor builds one insert adapter, one
 * delete adapter and four reusable UPDATE/DELETE statements from the shared RoomDatabase. Write
 * methods bind their arguments and run inside a database transaction through CoroutinesRoom. Read
 * methods bind a pooled query, run it with a cancellation signal and map cursor rows into
 * InboxEntity objects. The payload column passes through EncryptionConverter in both directions:
 * an EncryptedData value is turned into a String when stored, and the stored String is turned back
 * into EncryptedData when read.
 */
package com.telverix.hydra.android.sdk.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;

import com.telverix.hydra.android.sdk.database.db.EncryptedData;
import com.telverix.hydra.android.sdk.database.db.EncryptionConverter;
import com.telverix.hydra.android.sdk.database.entity.InboxEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every query filters on cuid and account_id, and most also on scope, so rows for different
 * cuid/account pairs never mix in a single read, update or delete.
 */
public final class InboxMessageDao_Impl implements InboxMessageDao {
  /**
   * Database that every adapter, shared statement and query in this class is bound to; it also
   * owns the transactions opened by each write method.
   */
  private final RoomDatabase __db;

  /**
   * Builds INSERT OR IGNORE statements for InboxEntity; both the single insert and the list insert
   * reuse it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfInboxEntity;

  /**
   * Single converter instance used on every write to turn the payload into a column string and on
   * every read to rebuild it from that string.
   */
  private final EncryptionConverter __encryptionConverter = new EncryptionConverter();

  /**
   * Deletes a row identified only by the entity's scope, cuid and account_id; the entity's other
   * fields play no part in the match.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfInboxEntity;

  /**
   * Reusable compiled UPDATE that sets isExpanded for one scope/cuid/account row; callers must
   * pair each acquire with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateInboxMessageExpandedStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateInboxMessageReadStatus;

  /**
   * Reusable DELETE that removes every message for a cuid/account pair, whatever its scope.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInboxMessages;

  /**
   * Reusable DELETE limited to one scope within a cuid/account pair.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteInboxMessageWithScope;

  /**
   * Only stores the adapters and statements; SQL is compiled lazily when each one is first used.
   */
  public InboxMessageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInboxEntity = new EntityInsertionAdapter<InboxEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip, without an error, any row that would break a table
        // constraint such as a duplicate key, so inserting an existing message leaves the stored
        // row, including its isRead and isExpanded flags, unchanged. The 14 placeholders are
        // filled by bind in exactly this column order.
        return "INSERT OR IGNORE INTO `InboxMessage` (`scope`,`account_id`,`message_id`,`gateway`,`campaign_id`,`cuid`,`sender_id`,`variation_id`,`isRead`,`isExpanded`,`showArrow`,`payload`,`created_at`,`validity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final InboxEntity entity) {
        // Each nullable text field binds SQL NULL when null; otherwise it binds the string at its
        // 1-based placeholder index, which must match the column list above.
        if (entity.getScope() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getScope());
        }
        if (entity.getAccountId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccountId());
        }
        if (entity.getMessageId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMessageId());
        }
        if (entity.getGateway() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGateway());
        }
        if (entity.getCampaignId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCampaignId());
        }
        if (entity.getCuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCuid());
        }
        if (entity.getSenderId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSenderId());
        }
        if (entity.getVariationId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getVariationId());
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The read paths
        // treat any nonzero value as true.
        final int _tmp = entity.isRead() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1 = entity.isExpanded() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        final int _tmp_2 = entity.getShowArrow() ? 1 : 0;
        statement.bindLong(11, _tmp_2);
        // The payload is converted to a String before binding; if the converter yields null, the
        // column is stored as NULL.
        final String _tmp_3 = __encryptionConverter.fromEncryptedData(entity.getPayload());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_3);
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCreatedAt());
        }
        if (entity.getValidity() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getValidity());
        }
      }
    };
    this.__deletionAdapterOfInboxEntity = new EntityDeletionOrUpdateAdapter<InboxEntity>(__db) {
      @Override
      public String createQuery() {
        // A NULL key part never matches here, because `col = NULL` is never true in SQL, so an
        // entity with a null scope, cuid or account_id deletes nothing.
        return "DELETE FROM `InboxMessage` WHERE `scope` = ? AND `cuid` = ? AND `account_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final InboxEntity entity) {
        if (entity.getScope() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getScope());
        }
        if (entity.getCuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCuid());
        }
        if (entity.getAccountId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccountId());
        }
      }
    };
    // Placeholder order is the new flag value first, then scope, cuid and account_id; the method
    // below binds indices 1 to 4 in that order.
    this.__preparedStmtOfUpdateInboxMessageExpandedStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE InboxMessage SET isExpanded=? WHERE scope = ? AND cuid=? AND account_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInboxMessageReadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE InboxMessage SET isRead=? WHERE scope = ? AND cuid=? AND account_id=?";
        return _query;
      }
    };
    // Only two placeholders, cuid then account_id, so this wipes every scope for the pair.
    this.__preparedStmtOfDeleteAllInboxMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InboxMessage WHERE cuid=? AND account_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInboxMessageWithScope = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InboxMessage WHERE scope = ? AND cuid=? AND account_id=?";
        return _query;
      }
    };
  }

  /**
   * The converter is created directly as a field, so this returns no extra converter classes for
   * the database to supply.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts one entity; if a constraint conflict is ignored, the call still completes normally
   * with no error.
   */
  @Override
  public Object insertInboxMessage(final InboxEntity inboxEntity,
      final Continuation<? super Unit> $completion) {
    // The true flag tells CoroutinesRoom that the callable writes and needs a transaction context;
    // the callable still opens and closes its own transaction explicitly.
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Changes are committed only if setTransactionSuccessful is reached; if insert throws,
        // endTransaction in the finally block rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfInboxEntity.insert(inboxEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes the row whose scope, cuid and account_id match the given entity; if no row matches,
   * nothing changes and no error is raised.
   */
  @Override
  public Object deleteInboxMessage(final InboxEntity inboxEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity's three key fields into the DELETE and runs it.
          __deletionAdapterOfInboxEntity.handle(inboxEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Sets isExpanded on the row that matches scope, cuid and accountId; a null argument binds NULL
   * and so matches no row.
   */
  @Override
  public Object updateInboxMessageExpandedStatus(final boolean isExpanded, final String scope,
      final String cuid, final String accountId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquiring the shared statement reuses one compiled statement when it is free; the
        // release in the finally block must run or later callers cannot reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInboxMessageExpandedStatus.acquire();
        int _argIndex = 1;
        // The flag goes to placeholder 1 as 1 or 0, ahead of the three key parts at indices 2 to
        // 4.
        final int _tmp = isExpanded ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (scope == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, scope);
        }
        _argIndex = 3;
        if (cuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cuid);
        }
        _argIndex = 4;
        if (accountId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accountId);
        }
        // Arguments are bound before the transaction opens; only the execution itself is inside
        // the transaction.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction and runs even when the update throws, so the shared
          // statement is always handed back.
          __preparedStmtOfUpdateInboxMessageExpandedStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Same flow as the expanded-status update, but it writes isRead; the unread count further down
   * depends on isRead being 0.
   */
  @Override
  public Object updateInboxMessageReadStatus(final boolean isRead, final String scope,
      final String cuid, final String accountId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInboxMessageReadStatus.acquire();
        int _argIndex = 1;
        final int _tmp = isRead ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (scope == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, scope);
        }
        _argIndex = 3;
        if (cuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cuid);
        }
        _argIndex = 4;
        if (accountId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accountId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateInboxMessageReadStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Removes every scope's messages for the given cuid and accountId in one statement; if either
   * argument is null, nothing is removed.
   */
  @Override
  public Object deleteAllInboxMessages(final String cuid, final String accountId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInboxMessages.acquire();
        int _argIndex = 1;
        if (cuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cuid);
        }
        _argIndex = 2;
        if (accountId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accountId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllInboxMessages.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes by key values rather than by entity; the effect matches deleteInboxMessage when the
   * same three values are given.
   */
  @Override
  public Object deleteInboxMessageWithScope(final String scope, final String cuid,
      final String accountId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInboxMessageWithScope.acquire();
        int _argIndex = 1;
        if (scope == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, scope);
        }
        _argIndex = 2;
        if (cuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cuid);
        }
        _argIndex = 3;
        if (accountId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accountId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteInboxMessageWithScope.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Inserts the whole list inside one transaction, so an exception partway through rolls back the
   * entities already inserted in this call.
   */
  @Override
  public Object insertAllInboxMessage(final List<InboxEntity> inboxEntities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity is bound and executed in turn with INSERT OR IGNORE, so conflicting
          // entries, including duplicates within the list, are skipped one by one; an empty list
          // commits an empty transaction.
          __insertionAdapterOfInboxEntity.insert(inboxEntities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns up to rowsCount messages for the cuid/account pair, newest first by created_at, as a
   * list that may be empty.
   */
  @Override
  public Object getAllInboxMessages(final String cuid, final String accountId, final int rowsCount,
      final Continuation<? super List<InboxEntity>> $completion) {
    // created_at is bound as text, so the DESC order is a string comparison: "9" sorts above "10"
    // unless all values have the same width and format. In SQLite a negative LIMIT means no limit,
    // and 0 returns no rows.
    final String _sql = "SELECT * FROM InboxMessage WHERE cuid =? AND account_id=? ORDER BY created_at DESC LIMIT ?";
    // Pooled query sized for 3 arguments; it is bound here on the caller's thread and released
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (cuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cuid);
    }
    _argIndex = 2;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    _argIndex = 3;
    // Example: rowsCount 20 with 35 matching rows returns the first 20 in created_at descending
    // order.
    _statement.bindLong(_argIndex, rowsCount);
    // Passing this signal lets a cancelled coroutine cancel the running query instead of waiting
    // for it to finish.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag marks this as a read, so no transaction is opened around the query.
    return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, new Callable<List<InboxEntity>>() {
      @Override
      public List<InboxEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up once before the row loop; a missing column throws
          // instead of reading the wrong data.
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "gateway");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_id");
          final int _cursorIndexOfCuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cuid");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
          final int _cursorIndexOfVariationId = CursorUtil.getColumnIndexOrThrow(_cursor, "variation_id");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpanded");
          final int _cursorIndexOfShowArrow = CursorUtil.getColumnIndexOrThrow(_cursor, "showArrow");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "validity");
          // The list capacity is set to the cursor's row count, so filling it never forces a
          // resize.
          final List<InboxEntity> _result = new ArrayList<InboxEntity>(_cursor.getCount());
          // Each row becomes one InboxEntity, and text columns stay null where the stored value is
          // NULL.
          while (_cursor.moveToNext()) {
            final InboxEntity _item;
            final String _tmpScope;
            if (_cursor.isNull(_cursorIndexOfScope)) {
              _tmpScope = null;
            } else {
              _tmpScope = _cursor.getString(_cursorIndexOfScope);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            final String _tmpGateway;
            if (_cursor.isNull(_cursorIndexOfGateway)) {
              _tmpGateway = null;
            } else {
              _tmpGateway = _cursor.getString(_cursorIndexOfGateway);
            }
            final String _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
            }
            final String _tmpCuid;
            if (_cursor.isNull(_cursorIndexOfCuid)) {
              _tmpCuid = null;
            } else {
              _tmpCuid = _cursor.getString(_cursorIndexOfCuid);
            }
            final String _tmpSenderId;
            if (_cursor.isNull(_cursorIndexOfSenderId)) {
              _tmpSenderId = null;
            } else {
              _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
            }
            final String _tmpVariationId;
            if (_cursor.isNull(_cursorIndexOfVariationId)) {
              _tmpVariationId = null;
            } else {
              _tmpVariationId = _cursor.getString(_cursorIndexOfVariationId);
            }
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            // Any nonzero integer reads as true, matching the 1/0 encoding used on write.
            _tmpIsRead = _tmp != 0;
            final boolean _tmpIsExpanded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsExpanded);
            _tmpIsExpanded = _tmp_1 != 0;
            final boolean _tmpShowArrow;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfShowArrow);
            _tmpShowArrow = _tmp_2 != 0;
            final EncryptedData _tmpPayload;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPayload);
            }
            // The converter receives the raw column string, or null for a NULL column, and its
            // result becomes the entity's payload.
            _tmpPayload = __encryptionConverter.toEncryptedData(_tmp_3);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpValidity;
            if (_cursor.isNull(_cursorIndexOfValidity)) {
              _tmpValidity = null;
            } else {
              _tmpValidity = _cursor.getString(_cursorIndexOfValidity);
            }
            // Constructor arguments follow the table's column order, which is the same order the
            // insert adapter binds.
            _item = new InboxEntity(_tmpScope,_tmpAccountId,_tmpMessageId,_tmpGateway,_tmpCampaignId,_tmpCuid,_tmpSenderId,_tmpVariationId,_tmpIsRead,_tmpIsExpanded,_tmpShowArrow,_tmpPayload,_tmpCreatedAt,_tmpValidity);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query both happen even if mapping a row
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Looks up one message by scope, cuid and accountId; if no row matches, the result is null.
   */
  @Override
  public Object getInboxMessageWithScope(final String scope, final String cuid,
      final String accountId, final Continuation<? super InboxEntity> $completion) {
    final String _sql = "SELECT * FROM  InboxMessage WHERE scope = ? AND cuid=? AND account_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (scope == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scope);
    }
    _argIndex = 2;
    if (cuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cuid);
    }
    _argIndex = 3;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, new Callable<InboxEntity>() {
      @Override
      public InboxEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "gateway");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_id");
          final int _cursorIndexOfCuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cuid");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
          final int _cursorIndexOfVariationId = CursorUtil.getColumnIndexOrThrow(_cursor, "variation_id");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpanded");
          final int _cursorIndexOfShowArrow = CursorUtil.getColumnIndexOrThrow(_cursor, "showArrow");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "validity");
          final InboxEntity _result;
          // Only the first row is read; any further matching rows are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpScope;
            if (_cursor.isNull(_cursorIndexOfScope)) {
              _tmpScope = null;
            } else {
              _tmpScope = _cursor.getString(_cursorIndexOfScope);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            final String _tmpGateway;
            if (_cursor.isNull(_cursorIndexOfGateway)) {
              _tmpGateway = null;
            } else {
              _tmpGateway = _cursor.getString(_cursorIndexOfGateway);
            }
            final String _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
            }
            final String _tmpCuid;
            if (_cursor.isNull(_cursorIndexOfCuid)) {
              _tmpCuid = null;
            } else {
              _tmpCuid = _cursor.getString(_cursorIndexOfCuid);
            }
            final String _tmpSenderId;
            if (_cursor.isNull(_cursorIndexOfSenderId)) {
              _tmpSenderId = null;
            } else {
              _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
            }
            final String _tmpVariationId;
            if (_cursor.isNull(_cursorIndexOfVariationId)) {
              _tmpVariationId = null;
            } else {
              _tmpVariationId = _cursor.getString(_cursorIndexOfVariationId);
            }
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final boolean _tmpIsExpanded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsExpanded);
            _tmpIsExpanded = _tmp_1 != 0;
            final boolean _tmpShowArrow;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfShowArrow);
            _tmpShowArrow = _tmp_2 != 0;
            final EncryptedData _tmpPayload;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPayload);
            }
            _tmpPayload = __encryptionConverter.toEncryptedData(_tmp_3);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpValidity;
            if (_cursor.isNull(_cursorIndexOfValidity)) {
              _tmpValidity = null;
            } else {
              _tmpValidity = _cursor.getString(_cursorIndexOfValidity);
            }
            _result = new InboxEntity(_tmpScope,_tmpAccountId,_tmpMessageId,_tmpGateway,_tmpCampaignId,_tmpCuid,_tmpSenderId,_tmpVariationId,_tmpIsRead,_tmpIsExpanded,_tmpShowArrow,_tmpPayload,_tmpCreatedAt,_tmpValidity);
          } else {
            // No matching row, or a null key argument, ends here and yields null instead of an
            // exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Counts unread messages for the cuid/account pair. The result is null only if the query returns
   * no row or a NULL value.
   */
  @Override
  public Object getUnreadMessageCount(final String cuid, final String accountId,
      final Continuation<? super Integer> $completion) {
    // COUNT(scope) skips rows whose scope is NULL, so an unread row stored with a null scope is
    // not counted. Example: three unread rows, one of them with a NULL scope, yield 2.
    final String _sql = "SELECT COUNT(scope) FROM InboxMessage WHERE isRead=0 AND cuid=? AND account_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (cuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cuid);
    }
    _argIndex = 2;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // An aggregate without GROUP BY returns exactly one row, so the count is read from
          // column 0 of the first row.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}

/*
 * Implements PushNotificationDao on a RoomDatabase, storing push notification rows in the
 * PushNotificationEntity table, whose eight columns are all read and written as text. The
 * constructor prepares one insert adapter and two reusable delete statements against the same
 * database. Each DAO method wraps its work in a Callable and hands it, with the caller's
 * Continuation, to CoroutinesRoom.execute, so the caller suspends until the database work
 * finishes. Writes run inside an explicit transaction that is committed only when the statement
 * completes. Reads build a pooled query per call and map cursor rows back to entities by column
 * name.
 */
package com.telverix.hydra.pushbase.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;

import com.telverix.hydra.pushbase.database.entity.PushNotificationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PushNotificationDao_Impl implements PushNotificationDao {
  /**
   * Database that every adapter, shared statement and query here is bound to; it also owns the
   * transactions begun and ended in the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Binds one entity into the INSERT statement; used only by insertNotification, which supplies
   * the surrounding transaction.
   */
  private final EntityInsertionAdapter<PushNotificationEntity> __insertionAdapterOfPushNotificationEntity;

  /**
   * Reusable DELETE-by-scope statement; each acquire must be paired with a release so the next
   * call can reuse the prepared statement instead of preparing a new one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotificationWithScope;

  /**
   * Reusable statement that empties the whole table; acquired and released on every
   * deleteAllNotifications call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotifications;

  public PushNotificationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPushNotificationEntity = new EntityInsertionAdapter<PushNotificationEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE means a row that would break a unique or primary key constraint is skipped
        // without an exception, leaving the existing row unchanged, so inserting the same
        // notification twice is a no-op.
        return "INSERT OR IGNORE INTO `PushNotificationEntity` (`scope`,`message_id`,`gateway`,`campaign_id`,`cuid`,`sender_id`,`variation_id`,`created_at`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Binds the entity into the eight placeholders in the same order as the column list above,
      // so swapping two bind indexes would silently store values in the wrong columns.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PushNotificationEntity entity) {
        // Placeholders are 1-based: index 1 is scope and index 8 is created_at. A null getter
        // result is stored as SQL NULL rather than as an empty string.
        if (entity.getScope() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getScope());
        }
        if (entity.getMessageId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMessageId());
        }
        if (entity.getGateway() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGateway());
        }
        if (entity.getCampaignId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCampaignId());
        }
        if (entity.getCuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCuid());
        }
        if (entity.getSenderId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSenderId());
        }
        if (entity.getVariationId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getVariationId());
        }
        // created_at is stored as text, so the ORDER BY in getAllNotifications sorts it character
        // by character. For example, "9" sorts after "10", so ordering follows time only if every
        // value has the same fixed-width format.
        if (entity.getCreatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCreatedAt());
        }
      }
    };
    this.__preparedStmtOfDeleteNotificationWithScope = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // If the bound value is null, the comparison becomes scope = NULL, which is never true in
        // SQLite, so no rows are deleted.
        final String _query = "DELETE FROM PushNotificationEntity WHERE scope = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNotifications = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PushNotificationEntity";
        return _query;
      }
    };
  }

  /**
   * Empty because every column maps directly to a String, so no type converters are needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertNotification(final PushNotificationEntity notification,
      final Continuation<? super Unit> continuation) {
    // The true flag marks this as a write that runs in a transaction. The Callable runs away from
    // the caller and resumes the continuation with Unit when it finishes.
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful must come before endTransaction for the insert to commit. If
        // insert throws, the finally block ends the transaction without that mark, so it rolls
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPushNotificationEntity.insert(notification);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteNotificationWithScope(final String scope,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The scope argument is bound before the transaction begins. Binding only sets parameters
        // and does not touch the table.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotificationWithScope.acquire();
        int _argIndex = 1;
        if (scope == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, scope);
        }
        // The delete runs in its own transaction and commits only if executeUpdateDelete returns
        // normally. The returned row count is discarded, so callers cannot tell whether anything
        // matched.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after the transaction ends, even on failure, so the shared statement is not
          // left held for later calls.
          __preparedStmtOfDeleteNotificationWithScope.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllNotifications(final int limit,
      final Continuation<? super List<PushNotificationEntity>> continuation) {
    // Returns the oldest rows first, up to limit. A limit of 0 returns an empty list, and a
    // negative limit means no upper bound in SQLite, so every row is returned.
    final String _sql = "SELECT * FROM  PushNotificationEntity ORDER BY created_at ASC LIMIT ?";
    // Pooled query with one argument slot. It is returned to the pool in the finally block of the
    // Callable, not here, because it must stay alive until the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // Passing a CancellationSignal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag means this read is not wrapped in a transaction.
    return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, new Callable<List<PushNotificationEntity>>() {
      @Override
      @NonNull
      public List<PushNotificationEntity> call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor into memory, so rows are read
        // directly while the cursor is open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up by name because SELECT * fixes no order in the code. A missing
          // column makes getColumnIndexOrThrow throw instead of reading the wrong column.
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "gateway");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_id");
          final int _cursorIndexOfCuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cuid");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
          final int _cursorIndexOfVariationId = CursorUtil.getColumnIndexOrThrow(_cursor, "variation_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          // The list is pre-sized from the row count, which already honours LIMIT. With 3 matching
          // rows and a limit of 2, the capacity is 2.
          final List<PushNotificationEntity> _result = new ArrayList<PushNotificationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PushNotificationEntity _item;
            final String _tmpScope;
            // Each column is checked with isNull first, so SQL NULL becomes a Java null and
            // round-trips the way the insert adapter stored it.
            if (_cursor.isNull(_cursorIndexOfScope)) {
              _tmpScope = null;
            } else {
              _tmpScope = _cursor.getString(_cursorIndexOfScope);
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
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // Arguments follow the column order of the insert statement. The entity's constructor
            // must accept them in exactly this order.
            _item = new PushNotificationEntity(_tmpScope,_tmpMessageId,_tmpGateway,_tmpCampaignId,_tmpCuid,_tmpSenderId,_tmpVariationId,_tmpCreatedAt);
            _result.add(_item);
          }
          // An empty table yields an empty list, never null.
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query run even when mapping throws, so
          // neither leaks.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getNotificationWithScope(final String scope,
      final Continuation<? super PushNotificationEntity> continuation) {
    // Returns at most one entity. Without an ORDER BY, if several rows share a scope, the row
    // returned is whichever the cursor yields first.
    final String _sql = "SELECT * FROM  PushNotificationEntity WHERE scope = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (scope == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scope);
    }
    // As in getAllNotifications, the signal ties query cancellation to the caller's coroutine.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, new Callable<PushNotificationEntity>() {
      @Override
      @Nullable
      public PushNotificationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "gateway");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_id");
          final int _cursorIndexOfCuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cuid");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
          final int _cursorIndexOfVariationId = CursorUtil.getColumnIndexOrThrow(_cursor, "variation_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final PushNotificationEntity _result;
          // moveToFirst returns false when no row matched, which includes a null scope, because
          // scope = NULL never matches.
          if (_cursor.moveToFirst()) {
            final String _tmpScope;
            if (_cursor.isNull(_cursorIndexOfScope)) {
              _tmpScope = null;
            } else {
              _tmpScope = _cursor.getString(_cursorIndexOfScope);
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
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // Only the first row is mapped. Any further matching rows are ignored.
            _result = new PushNotificationEntity(_tmpScope,_tmpMessageId,_tmpGateway,_tmpCampaignId,_tmpCuid,_tmpSenderId,_tmpVariationId,_tmpCreatedAt);
          } else {
            // A missing row is reported as null rather than an exception, which is why call is
            // marked Nullable.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllNotifications(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // This statement has no parameters, so nothing is bound before it runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotifications.acquire();
        // The table is emptied in a single transaction, so a failure part-way leaves every row in
        // place.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction so the shared statement is free for the next call even
          // if the delete threw.
          __preparedStmtOfDeleteAllNotifications.release(_stmt);
        }
      }
    }, continuation);
  }
}

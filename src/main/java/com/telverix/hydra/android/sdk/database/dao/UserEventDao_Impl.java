/*
 * Stores and reads UserEvent rows in the UserEvent table through Room, with each operation exposed
 * as a suspending call that takes a Continuation and returns Object. The constructor builds one
 * insertion adapter, one deletion adapter and four reusable SQL statements on the shared
 * RoomDatabase. Each write method takes one of these, runs it inside its own transaction through
 * CoroutinesRoom with inTransaction true, and then releases it. The three read methods bind a
 * pooled RoomSQLiteQuery, run it with a CancellationSignal and map each cursor row back into a
 * UserEvent. Only event_data passes through EncryptionConverter, with fromEncryptedData on the way
 * in and toEncryptedData on the way out, so the two must stay inverse for a row to come back as it
 * went in.
 */
package com.telverix.hydra.android.sdk.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;

import com.telverix.hydra.android.sdk.database.db.EncryptedData;
import com.telverix.hydra.android.sdk.database.db.EncryptionConverter;
import com.telverix.hydra.android.sdk.database.entity.UserEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserEventDao_Impl implements UserEventDao {
  // Every adapter and statement below is built on this one database. Each write method begins and
  // ends its own transaction on it.
  private final RoomDatabase __db;

  // Bound in the constructor as an EntityInsertionAdapter<UserEvent> whose SQL is INSERT OR
  // IGNORE. insertUserEvent and insertAllUserEvent share it.
  private final EntityInsertionAdapter __insertionAdapterOfUserEvent;

  // One converter instance serves both directions for event_data: bind uses fromEncryptedData, and
  // the three row-mapping loops use toEncryptedData.
  private final EncryptionConverter __encryptionConverter = new EncryptionConverter();

  // Reads only the event_id of the entity it is given, so a row is removed no matter how its other
  // columns differ from the passed object.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserEvent;

  // A SharedSQLiteStatement compiles its SQL once and hands the same statement back while it is
  // unlocked. acquire must be paired with release, or each later acquire compiles a fresh
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserEvent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserEvents;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserEventWithId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserEventWithRequestId;

  // Builds every adapter and statement up front. Their createQuery methods are only called when a
  // statement is first needed, so no SQL is compiled here.
  public UserEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEvent = new EntityInsertionAdapter<UserEvent>(__db) {
      @Override
      public String createQuery() {
        // Under OR IGNORE, a row that would violate a table constraint is skipped without an
        // exception and any conflicting stored row is left unchanged. This differs from REPLACE,
        // which would overwrite it.
        return "INSERT OR IGNORE INTO `UserEvent` (`event_id`,`account_id`,`request_id`,`cuid`,`event_category`,`event_name`,`event_data`,`created_at`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEvent value) {
        if (value.getEventId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEventId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountId());
        }
        if (value.getRequestId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRequestId());
        }
        if (value.getCuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCuid());
        }
        if (value.getEventCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEventCategory());
        }
        if (value.getEventName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEventName());
        }
        final String _tmp;
        // event_data is the only field that is converted. Whatever string fromEncryptedData
        // returns is stored, and a null return stores SQL NULL.
        _tmp = __encryptionConverter.fromEncryptedData(value.getEventData());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedAt());
        }
      }
    };
    this.__deletionAdapterOfUserEvent = new EntityDeletionOrUpdateAdapter<UserEvent>(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose event_id equals the entity's event_id.
        return "DELETE FROM `UserEvent` WHERE `event_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEvent value) {
        // A null event id binds NULL, and since NULL = NULL is not true in SQL, nothing is
        // deleted.
        if (value.getEventId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEventId());
        }
      }
    };
    this.__preparedStmtOfUpdateUserEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new request_id and placeholder 2 picks the row by event_id.
        // updateUserEvent binds its arguments in that order, so swapping them would write the
        // event id into request_id.
        String _query = "UPDATE UserEvent SET request_id=? WHERE event_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUserEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so this clears every row in the table.
        String _query = "DELETE FROM UserEvent";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserEventWithId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM UserEvent WHERE event_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserEventWithRequestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Can remove many rows at once, namely every event that shares the given request_id.
        String _query = "DELETE FROM UserEvent WHERE request_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertUserEvent(final UserEvent userEvent, Continuation<? super Unit> continuation) {
    // With inTransaction true, CoroutinesRoom runs the callable on Room's transaction dispatcher.
    // The begin, setTransactionSuccessful and end pattern commits only when the insert returns
    // normally; an exception reaches endTransaction unmarked, so the transaction rolls back.
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserEvent.insert(userEvent);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllUserEvent(final List<UserEvent> userEvents, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserEvent.insert(userEvents);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteUserEvent(final UserEvent userEvent, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the event_id and runs the DELETE. The count of removed rows is discarded,
          // so deleting an event that is not stored is not an error.
          __deletionAdapterOfUserEvent.handle(userEvent);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateUserEvent(final String requestId, final String eventId,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction begins. The finally block
        // below releases it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserEvent.acquire();
        int _argIndex = 1;
        // A null requestId writes NULL into request_id of the matched row. That row can then no
        // longer be found by getEvents or deleteUserEventWithRequestId, because "request_id =
        // NULL" matches nothing.
        if (requestId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, requestId);
        }
        _argIndex = 2;
        // A null eventId matches no row, which makes the whole call a no-op.
        if (eventId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, eventId);
        }
        __db.beginTransaction();
        try {
          // The changed-row count is dropped, so the caller cannot tell whether the event existed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The release comes after endTransaction inside finally, so the shared statement is
          // unlocked for the next caller even when the update throws.
          __preparedStmtOfUpdateUserEvent.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllUserEvents(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement takes no parameters, so the same compiled DELETE is reused as it is on
        // every call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUserEvents.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllUserEvents.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteUserEventWithId(final String eventId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The bind, transaction and release steps follow the same pattern as updateUserEvent, with
        // only the event_id placeholder to fill.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserEventWithId.acquire();
        int _argIndex = 1;
        // A null eventId deletes nothing, since the comparison with NULL is never true.
        if (eventId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, eventId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUserEventWithId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteUserEventWithRequestId(final String requestId,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.Companion.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Any number of rows may match. Passing null removes none, because request_id = NULL is
        // never true.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserEventWithRequestId.acquire();
        int _argIndex = 1;
        if (requestId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, requestId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in finally for the same reason as the other shared statements: a statement
          // left locked would force each later call to compile a new one.
          __preparedStmtOfDeleteUserEventWithRequestId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getEvents(final String requestId, Continuation<? super List<UserEvent>> continuation) {
    // Returns one request's events, ordered by created_at ascending as SQLite orders the stored
    // values. A null requestId yields an empty list.
    final String _sql = "SELECT * FROM UserEvent WHERE request_id = ? ORDER BY created_at ASC";
    // Takes a pooled query object sized for one argument. It goes back to the pool through release
    // in the finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (requestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestId);
    }
    // Lets CoroutinesRoom abort the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // With inTransaction false, the read runs without an explicit transaction, on Room's query
    // executor instead of the caller's thread.
    return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, new Callable<List<UserEvent>>() {
      @Override
      public List<UserEvent> call() throws Exception {
        // Because maybeCopy is false, the live cursor is returned. It is read fully and closed
        // within this try block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up once by name before the loop. getColumnIndexOrThrow
          // throws IllegalArgumentException if the table lacks one of these columns.
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "request_id");
          final int _cursorIndexOfCuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cuid");
          final int _cursorIndexOfEventCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "event_category");
          final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
          final int _cursorIndexOfEventData = CursorUtil.getColumnIndexOrThrow(_cursor, "event_data");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          // Presizes the list to the row count so adding rows does not grow the backing array.
          final List<UserEvent> _result = new ArrayList<UserEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserEvent _item;
            final String _tmpEventId;
            // isNull is checked first, so a NULL column always becomes a null field whatever the
            // cursor's getString would do with NULL.
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpRequestId;
            if (_cursor.isNull(_cursorIndexOfRequestId)) {
              _tmpRequestId = null;
            } else {
              _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
            }
            final String _tmpCuid;
            if (_cursor.isNull(_cursorIndexOfCuid)) {
              _tmpCuid = null;
            } else {
              _tmpCuid = _cursor.getString(_cursorIndexOfCuid);
            }
            final String _tmpEventCategory;
            if (_cursor.isNull(_cursorIndexOfEventCategory)) {
              _tmpEventCategory = null;
            } else {
              _tmpEventCategory = _cursor.getString(_cursorIndexOfEventCategory);
            }
            final String _tmpEventName;
            if (_cursor.isNull(_cursorIndexOfEventName)) {
              _tmpEventName = null;
            } else {
              _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEventData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEventData);
            }
            final EncryptedData _tmpEventData;
            // Called even when the column is NULL, so the converter decides what a missing
            // event_data becomes.
            _tmpEventData = __encryptionConverter.toEncryptedData(_tmp);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // The arguments must follow the UserEvent constructor's parameter order: event id,
            // account, request, cuid, category, name, data, created_at.
            _item = new UserEvent(_tmpEventId,_tmpAccountId,_tmpRequestId,_tmpCuid,_tmpEventCategory,_tmpEventName,_tmpEventData,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes before the query goes back to the pool, so a pooled query is never
          // reused while a cursor still reads from it.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllUserEvents(final int limit, Continuation<? super List<UserEvent>> continuation) {
    // Returns the oldest rows by created_at. Given 120 rows and a limit of 50, the first 50 in
    // that order come back. A limit of 0 gives an empty list, and SQLite treats a negative limit
    // as no limit.
    final String _sql = "SELECT * FROM UserEvent ORDER BY created_at ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int limit is widened to long for bindLong, so every int value binds unchanged.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, new Callable<List<UserEvent>>() {
      @Override
      public List<UserEvent> call() throws Exception {
        // Maps rows exactly as getEvents does. Only the SQL and its bound arguments differ.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "request_id");
          final int _cursorIndexOfCuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cuid");
          final int _cursorIndexOfEventCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "event_category");
          final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
          final int _cursorIndexOfEventData = CursorUtil.getColumnIndexOrThrow(_cursor, "event_data");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final List<UserEvent> _result = new ArrayList<UserEvent>(_cursor.getCount());
          // Each step of the loop produces one UserEvent. Zero matching rows leave the loop unrun
          // and return the empty list.
          while(_cursor.moveToNext()) {
            final UserEvent _item;
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpRequestId;
            if (_cursor.isNull(_cursorIndexOfRequestId)) {
              _tmpRequestId = null;
            } else {
              _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
            }
            final String _tmpCuid;
            if (_cursor.isNull(_cursorIndexOfCuid)) {
              _tmpCuid = null;
            } else {
              _tmpCuid = _cursor.getString(_cursorIndexOfCuid);
            }
            final String _tmpEventCategory;
            if (_cursor.isNull(_cursorIndexOfEventCategory)) {
              _tmpEventCategory = null;
            } else {
              _tmpEventCategory = _cursor.getString(_cursorIndexOfEventCategory);
            }
            final String _tmpEventName;
            if (_cursor.isNull(_cursorIndexOfEventName)) {
              _tmpEventName = null;
            } else {
              _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEventData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEventData);
            }
            final EncryptedData _tmpEventData;
            // toEncryptedData runs on every row, including rows whose event_data column is NULL.
            _tmpEventData = __encryptionConverter.toEncryptedData(_tmp);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // The argument order must match the UserEvent constructor, the same as in getEvents.
            _item = new UserEvent(_tmpEventId,_tmpAccountId,_tmpRequestId,_tmpCuid,_tmpEventCategory,_tmpEventName,_tmpEventData,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Same close-then-release order as getEvents.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllUserEventsForAccId(final int limit, final String accountId,
      Continuation<? super List<UserEvent>> continuation) {
    // Filters by account, orders by created_at and caps the result. Placeholder 1 is the account
    // and placeholder 2 the limit, which is the order the bind calls below follow.
    final String _sql = "SELECT * FROM UserEvent WHERE account_id = ? ORDER BY created_at ASC LIMIT ?";
    // Two is the number of placeholders in the SQL. A smaller count would make binding index 2
    // fail.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null accountId binds NULL, so the query returns an empty list instead of events with no
    // account.
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    _argIndex = 2;
    // The limit goes to the second placeholder. A limit of 10 for an account with 3 events returns
    // all 3.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, new Callable<List<UserEvent>>() {
      @Override
      public List<UserEvent> call() throws Exception {
        // Reads the live cursor directly, as the other two queries do.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "request_id");
          final int _cursorIndexOfCuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cuid");
          final int _cursorIndexOfEventCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "event_category");
          final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
          final int _cursorIndexOfEventData = CursorUtil.getColumnIndexOrThrow(_cursor, "event_data");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          // Presized from the cursor's row count, which can never exceed the bound limit when the
          // limit is not negative.
          final List<UserEvent> _result = new ArrayList<UserEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserEvent _item;
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpRequestId;
            if (_cursor.isNull(_cursorIndexOfRequestId)) {
              _tmpRequestId = null;
            } else {
              _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
            }
            final String _tmpCuid;
            if (_cursor.isNull(_cursorIndexOfCuid)) {
              _tmpCuid = null;
            } else {
              _tmpCuid = _cursor.getString(_cursorIndexOfCuid);
            }
            final String _tmpEventCategory;
            if (_cursor.isNull(_cursorIndexOfEventCategory)) {
              _tmpEventCategory = null;
            } else {
              _tmpEventCategory = _cursor.getString(_cursorIndexOfEventCategory);
            }
            final String _tmpEventName;
            if (_cursor.isNull(_cursorIndexOfEventName)) {
              _tmpEventName = null;
            } else {
              _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEventData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEventData);
            }
            final EncryptedData _tmpEventData;
            // event_data is rebuilt through the same converter that bind used when the row was
            // stored.
            _tmpEventData = __encryptionConverter.toEncryptedData(_tmp);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // The constructor order matches the other two mapping loops. Keep all three in step if
            // UserEvent changes.
            _item = new UserEvent(_tmpEventId,_tmpAccountId,_tmpRequestId,_tmpCuid,_tmpEventCategory,_tmpEventName,_tmpEventData,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed and released in finally, so an exception while mapping rows still frees the
          // cursor and returns the query to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reports that the database supplies no type converters to this DAO, since the
  // EncryptionConverter it uses is created in its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores, reads and deletes ClientSecret rows (account id, client id, secret) in a Room database
 * for Kotlin coroutine callers. Each method wraps its SQL work in a Callable and hands it to
 * CoroutinesRoom.execute, which resumes the given continuation with the callable's result. Writes
 * run inside an explicit transaction that is ended in a finally block, so a failed statement is
 * rolled back.
 */
package com.telverix.hydra.android.sdk.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;

import androidx.room.util.DBUtil;

import com.telverix.hydra.android.sdk.database.entity.ClientSecret;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ClientSecretDao_Impl implements ClientSecretDao {
    private final RoomDatabase db;
    /**
     * Both helpers are built once in the constructor and reused by every call; the shared delete
     * statement has to be acquired and released around each use.
     */
    private final EntityInsertionAdapter<ClientSecret> insertionAdapterOfClientSecret;
    private final SharedSQLiteStatement preparedStmtOfDeleteClientSecret;

    public ClientSecretDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapterOfClientSecret = new EntityInsertionAdapter<ClientSecret>(database) {
            // With OR REPLACE, a row that breaks a uniqueness constraint replaces the stored one
            // instead of being dropped. A secret can be changed by inserting it again.
            @Override  protected String createQuery() { return "INSERT OR REPLACE INTO `ClientSecret` (`account_id`,`client_id`,`client_secret`) VALUES (?,?,?)"; }
            // Binds the three fields to the placeholders in column order, starting at index 1; a
            // null field is stored as SQL NULL rather than skipped.
            @Override  protected void bind(SupportSQLiteStatement s, ClientSecret c) {
                if (c.getAccountId() == null) s.bindNull(1); else s.bindString(1, c.getAccountId());
                if (c.getClientId() == null) s.bindNull(2); else s.bindString(2, c.getClientId());
                if (c.getClientSecret() == null) s.bindNull(3); else s.bindString(3, c.getClientSecret());
            }
        };
        this.preparedStmtOfDeleteClientSecret = new SharedSQLiteStatement(database) {
            // There is no WHERE clause, so every stored secret is removed, for all accounts.
            @Override public String createQuery() { return "DELETE FROM ClientSecret"; }
        };
    }

    public static List<Class<?>> getRequiredConverters() { return Collections.emptyList(); }

    @Override public Object deleteClientSecret(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(this.db, true, new Callable<Unit>() {
            @Override public Unit call() throws Exception {
                SupportSQLiteStatement statement = ClientSecretDao_Impl.this.preparedStmtOfDeleteClientSecret.acquire();
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction in finally rolls the delete back; the statement is released on
                // both paths.
                ClientSecretDao_Impl.this.db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ClientSecretDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClientSecretDao_Impl.this.db.endTransaction();
                    ClientSecretDao_Impl.this.preparedStmtOfDeleteClientSecret.release(statement);
                }
            }
        }, continuation);
    }

    @Override public Object getClientSecret(String accountId, Continuation<? super ClientSecret> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ClientSecret where account_id = ?", 1);
        // The argument is bound before the Callable runs. A null account id binds NULL, and since
        // account_id = NULL is never true in SQL, the lookup then finds no row and returns null.
        if (accountId == null) query.bindNull(1); else query.bindString(1, accountId);
        // Passing false means the read is not wrapped in a transaction, unlike the two write
        // methods.
        return CoroutinesRoom.Companion.execute(this.db, false, new CancellationSignal(), new Callable<ClientSecret>() {
            @Override public ClientSecret call() throws Exception {
                ClientSecret clientSecret;
                Cursor cursor = DBUtil.query(ClientSecretDao_Impl.this.db, query, false);
                try {
                    // Looking up indexes by name throws if a column is missing, rather than
                    // reading from a wrong position.
                    int indexOfAccountId = CursorUtil.getColumnIndexOrThrow(cursor, "account_id");
                    int indexOfClientId = CursorUtil.getColumnIndexOrThrow(cursor, "client_id");
                    int indexOfClientSecret = CursorUtil.getColumnIndexOrThrow(cursor, "client_secret");
                    // Only the first row is read; any further rows with the same account id are
                    // ignored, and an empty result yields null.
                    if (cursor.moveToFirst()) {
                        String accountIdValue = cursor.isNull(indexOfAccountId) ? null : cursor.getString(indexOfAccountId);
                        String clientIdValue = cursor.isNull(indexOfClientId) ? null : cursor.getString(indexOfClientId);
                        clientSecret = new ClientSecret(accountIdValue, clientIdValue, cursor.isNull(indexOfClientSecret) ? null : cursor.getString(indexOfClientSecret));
                    } else {
                        clientSecret = null;
                    }
                    return clientSecret;
                } finally {
                    // The cursor is closed and the query returned to Room's pool on every path, so
                    // the query object must not be used again after this call.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override public Object insertClientSecret(final ClientSecret clientSecret, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(this.db, true, new Callable<Unit>() {
            @Override public Unit call() throws Exception {
                ClientSecretDao_Impl.this.db.beginTransaction();
                try {
                    // The adapter prepares and binds its statement for this one row; an exception
                    // here skips setTransactionSuccessful, so endTransaction discards the insert.
                    ClientSecretDao_Impl.this.insertionAdapterOfClientSecret.insert(clientSecret);
                    ClientSecretDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClientSecretDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }
}

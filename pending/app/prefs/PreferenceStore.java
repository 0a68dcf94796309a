/*
 * Wraps SharedPreferences with typed reads, single-key writes and change notification, and every
 * accessor locks on this store. Reads take the raw value from getAll() and convert it with
 * ErrorReporter2 helpers. Writes apply() one edit each. On a change, the listener list is passed
 * through ErrorReporter2.snapshot and, when the result is not empty, handed to notifier.L inside a
 * PreferenceUpdateTask.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.json.JsonNode;
import app.json.JsonValue;
import app.values.ErrorReporter2;

import com.google.firebase.messaging.o_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PreferenceStore implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final List listeners = Collections.synchronizedList(new ArrayList());
    public final o_2 notifier;
    public final SharedPreferences prefs;

    public PreferenceStore(SharedPreferences sharedPreferences, o_2 scheduler) {
        this.prefs = sharedPreferences;
        this.notifier = scheduler;
    }

    public final synchronized Boolean getBoolean(String str, Boolean bool) {
        // Reading through getAll() hands a value of any stored type to the converter, where the
        // typed getBoolean would throw ClassCastException on a mismatch.
        return ErrorReporter2.toBoolean(this.prefs.getAll().get(str), bool);
    }

    public final synchronized Long getLong(String str, Long l) {
        return ErrorReporter2.toLong(this.prefs.getAll().get(str), l);
    }

    public final synchronized JsonNode getParsed(String str, boolean z) {
        String P = ErrorReporter2.toStringOrNull(this.prefs.getAll().get(str));
        return ErrorReporter2.parseNode(P == null ? null : P, z);
    }

    public final synchronized String getString(String str, String str2) {
        String P = ErrorReporter2.toStringOrNull(this.prefs.getAll().get(str));
        // The caller's default is used only when the converter yields null for the stored value.
        return P != null ? P : str2;
    }

    public final Integer getInt(String str) {
        Integer J;
        synchronized (this) {
            J = ErrorReporter2.toInteger(this.prefs.getAll().get(str));
            // Unlike the other getters there is no caller default: a null conversion becomes 0.
            if (J == null) {
                J = 0;
            }
        }
        return J;
    }

    @Override
    public final synchronized void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        ArrayList W = ErrorReporter2.snapshot(this.listeners);
        if (W.isEmpty()) {
            return;
        }
        // Listener work runs from the task handed to notifier.L, not inline here under the store
        // lock.
        this.notifier.L(new PreferenceUpdateTask(this, W, str));
    }

    public final synchronized void putBoolean2(String str, boolean z) {
        // apply() changes the in-memory values at once and writes to disk in the background.
        this.prefs.edit().putBoolean(str, z).apply();
    }

    public final synchronized void putParsed(String str, JsonNode jsonNode) {
        // The node must be a JsonValue or the cast throws ClassCastException; its toString text is
        // what getParsed later parses.
        this.prefs.edit().putString(str, ((JsonValue) jsonNode).toString()).apply();
    }

    public final synchronized void putString2(String str, String str2) {
        this.prefs.edit().putString(str, str2).apply();
    }

    /**
     * Value comes first and key second, unlike putString2; putLong2 uses the same order.
     */
    public final synchronized void putInt2(int i, String str) {
        this.prefs.edit().putInt(str, i).apply();
    }

    public final synchronized void remove2(String str) {
        this.prefs.edit().remove(str).apply();
    }

    public final synchronized void putLong2(long j, String str) {
        this.prefs.edit().putLong(str, j).apply();
    }
}

/*
 * Holds a tracker configuration made of a name, a sleep flag and two string arrays, and turns it
 * into a JSON params object. Equality compares each field, with the arrays compared by content.
 * The hash comes from the text of those params.
 */
package tracker;

import json.JsonValue;
import reporting.ErrorReporter2;

import java.util.Arrays;

public final class TrackerConfig {

    public final String name;
    public final boolean sleep;
    /**
     * The array is stored as passed, not copied, so later changes the caller makes to it change
     * equality and the hash.
     */
    public final String[] payloads;
    public final String[] keys;

    public TrackerConfig(String name, boolean sleep, String[] payloads, String[] keys) {
        this.name = name;
        this.sleep = sleep;
        this.payloads = payloads;
        this.keys = keys;
    }

    public final JsonValue toParams() {
        JsonValue params = JsonValue.create();
        params.putString("name", this.name);
        params.putBoolean("sleep", this.sleep);
        params.putArray("payloads", ErrorReporter2.toJsonArray(this.payloads));
        params.putArray("keys", ErrorReporter2.toJsonArray(this.keys));
        return params;
    }

    @Override
    public final synchronized boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TrackerConfig.class == obj.getClass()) {
            TrackerConfig c = (TrackerConfig) obj;
            if (this.sleep != c.sleep || !this.name.equals(c.name) || !Arrays.equals(this.payloads, c.payloads) || !Arrays.equals(this.keys, c.keys)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final synchronized int hashCode() {
        // A fresh JSON object is built on every call, so the hash follows the current array
        // contents.
        return toParams().toString().hashCode();
    }
}

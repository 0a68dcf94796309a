/*
 * Holds retry settings: an initial delay, a backoff value, a timer binding and a JSON array of
 * delays in seconds. getDelaysMillis walks the array under its lock and keeps the entries that
 * convert to numbers. It falls back to a fixed four-step schedule when none convert, then rounds
 * each value to milliseconds.
 */
package app.config;

import app.databinding.ModifierOptionBinding;

import java.util.ArrayList;

import json.JsonArray;
import json.JsonArraySource;

import reporting.ErrorReporter2;

public final class RetryConfig {
    public final double initialDelay;
    public final double backoff;
    public final ModifierOptionBinding timer;
    public final JsonArraySource store;

    /**
     * Defaults are a 10.0 initial delay, zero backoff and an empty store, so getDelaysMillis
     * returns the fallback schedule.
     */
    public RetryConfig() {
        initialDelay = 10.0;
        backoff = 0.0;
        timer = new ModifierOptionBinding();
        store = JsonArray.create();
    }

    // Parses the stored delays in seconds, falling back to defaults when none parse, and returns them in milliseconds.
    public final long[] getDelaysMillis() {
        ArrayList list = new ArrayList<>();
        int i = 0;
        // The size is re-read on each pass, and each element is fetched under the array's lock.
        for (int index = 0; index < ((JsonArray) this.store).size(); index++) {
            JsonArray array = (JsonArray) this.store;
            Double value;
            synchronized (array) {
                value = ErrorReporter2.toDoubleOrNull(array.get(index), null);
            }
            if (value != null) {
                list.add(value);
            }
        }
        double[] seconds;
        if (list.isEmpty()) {
            // Used when nothing converts, including for an empty array: 7 s, 30 s, 5 min and 30
            // min.
            seconds = new double[]{7.0, 30.0, 300.0, 1800.0};
        } else {
            int size = list.size();
            seconds = new double[size];
            for (int index = 0; index < size; index++) {
                Double value = (Double) list.get(index);
                seconds[index] = value != null ? value.doubleValue() : 0.0;
            }
        }
        int length = seconds.length;
        long[] millis = new long[length];
        for (; i < length; i++) {
            // Rounds to the nearest millisecond; for example 1.5 s becomes 1500 and 0.0004 s
            // becomes 0.
            millis[i] = Math.round(seconds[i] * 1000.0);
        }
        return millis;
    }

    public RetryConfig(double initialDelay, double backoff, ModifierOptionBinding timer, JsonArraySource store) {
        this.initialDelay = initialDelay;
        this.backoff = backoff;
        this.timer = timer;
        this.store = store;
    }
}

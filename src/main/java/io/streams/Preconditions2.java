package io.streams;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Trace;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import kotlin.jvm.functions.Function1;

import lambdas.IndexedLambda;

/**
 * Static argument checks that throw unchecked exceptions and otherwise return nothing.
 */
public abstract class Preconditions2 {
    public static final IndexedLambda defaultProvider =
        new IndexedLambda(2);

    public static final IndexedLambda defaultProviderAlt =
            new IndexedLambda(3);

    /**
     * Precondition-style static validation that throws {@link IllegalArgumentException} if the
     * {@code condition} fails, otherwise proceeding silently.
     *
     * @param errorMessage The message for the exception.
     * @param condition The condition to check
     */
    public static void checkArgument(
            String errorMessage, boolean condition) {
        // The caller builds the message even when the condition holds, so a constant message
        // avoids that cost.
        if (!condition) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Precondition-style static validation that throws {@link NullPointerException} if
     * {@code reference} is null, otherwise proceeding silently.
     *
     * @param reference The reference to check.
     */
    public static void checkNotNull(Object reference) {
        // Uses a fixed generic message; checkNotNullWithMessage gives more context.
        checkNotNullWithMessage(reference, "Argument must not be null");
    }

    /**
     * Precondition-style static validation that throws {@link NullPointerException} if
     * {@code reference} is null, otherwise proceeding silently.
     *
     * @param reference    Reference to check.
     * @param errorMessage Error message to include in exception.
     */
    public static void checkNotNullWithMessage(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endSection() {
        Trace.endSection();
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, Throwable throwable, String message) {
        Log.e(tag, message, throwable);
    }

    /**
     * Starts a safe-parcel object; objectId is the object header id (20293) the writer uses.
     */
    public static int beginObjectHeader(int objectId, Parcel dest) {
        return SafeParcelWriter.beginObjectHeader(dest);
    }

    public static void finishObjectHeader(int header, Parcel dest) {
        SafeParcelWriter.finishObjectHeader(dest, header);
    }

    /**
     * Writes a field header: the byte size in the high 16 bits and the field id in the low 16.
     * The caller writes the value right after it.
     */
    public static void writeHeader(Parcel dest, int id, int size) {
        dest.writeInt((size << 16) | id);
    }

    public static void writeString(Parcel dest, int id, String value) {
        SafeParcelWriter.writeString(dest, id, value, false);
    }

    public static void writeParcelable(Parcel dest, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(dest, id, value, flags, false);
    }

    public static void writeList(Parcel dest, int id, List values) {
        SafeParcelWriter.writeList(dest, id, values, false);
    }

    /**
     * Hands each value the live data emits while owner is at least started to block.
     */
    public static void observe(LiveData liveData, LifecycleOwner owner, Function1 block) {
        liveData.observe(owner, block::invoke);
    }
}

package io.streams;

import com.bumptech.glide.util.Util;

/**
 * Shared helpers of the stream and key classes.
 */
public final class CommonUtil {
    /**
     * Scratch buffer for the 64 hex digits of a 32-byte digest.
     */
    public static final char[] chars = new char[64];

    private CommonUtil() {
    }

    public static boolean nullSafeEquals(Object first, Object second) {
        return Util.bothNullOrEqual(first, second);
    }
}

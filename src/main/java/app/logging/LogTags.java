/*
 * Holds a single log tag, the simple class name of OrderController.
 */
package app.logging;

public abstract class LogTags {
    public static final String TAG = OrderController.class.getSimpleName();
}

package app.dispatch6;

import android.util.Log;
import android.widget.TextView;

import com.zenmefen.utils.helper.SessionStore;

/**
 * Shared string helpers: messages built from a prefix and a value, and texts set from the
 * session's translations.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /**
     * The prefix followed by the value, e.g. ("x", "Received: ") gives "Received: x".
     */
    public static String format(Object value, String prefix) {
        return prefix + value;
    }

    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    /**
     * The three parts in the order given.
     */
    public static String concat(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    /**
     * Logs a warning made of the message followed by the number.
     */
    public static void logNumbered(int number, String message, String tag) {
        Log.w(tag, message + number);
    }

    /**
     * Sets the translation of key, or fallback when the session has none.
     */
    public static void setTranslatedText(String key, String fallback, TextView view) {
        view.setText(SessionStore.getInstance().translateOrDefault(key, fallback));
    }

    public static void setButtonTextKey(String key, String fallback, TextView view) {
        view.setText(SessionStore.getInstance().translateOrDefault(key, fallback));
    }

    public static void setTextWithArgs(String key, String fallback, TextView view) {
        view.setText(SessionStore.getInstance().translateOrDefault(key, fallback));
    }
}

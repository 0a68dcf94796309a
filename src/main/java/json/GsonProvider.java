package json;

import android.graphics.Bitmap;

import androidx.room.util.StringUtil;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.Gson;
import com.kochava.tracker.events.Events;

import org.json.JSONObject;

/**
 * The app's one Gson instance, plus the small helpers that were folded into this class: the SQL
 * placeholder list of the Room DAOs, the map marker icon from a bitmap and the event reporting of
 * the menu, cart and sign-up screens.
 */
public final class GsonProvider {
    public static final Gson json = new Gson();

    private GsonProvider() {
    }

    public static Gson getGson() {
        return json;
    }

    public static Gson gson() {
        return json;
    }

    public static Gson get() {
        return json;
    }

    /** Appends "?,?,...,?" (count marks) for an IN (...) clause. */
    public static void appendPlaceholders(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public static BitmapDescriptor toBitmapIcon(Bitmap bitmap) {
        return fromBitmap(bitmap);
    }

    public static BitmapDescriptor iconFromBitmap(Bitmap bitmap) {
        return fromBitmap(bitmap);
    }

    /** Reports an event with its parameters to the attribution tracker. */
    public static void logEvent(JSONObject params, String eventName) {
        Events.getInstance().sendWithDictionary(eventName, params);
    }

    public static void trackEvent(JSONObject params, String eventName) {
        logEvent(params, eventName);
    }

    public static void sendEvent(JSONObject params, String eventName) {
        logEvent(params, eventName);
    }
}

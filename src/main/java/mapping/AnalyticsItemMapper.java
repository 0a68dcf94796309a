package mapping;

import android.database.Cursor;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.room.util.CursorUtil;

import app.analytics.AnalyticsEvent;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import json.GsonProvider;
import logging.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Turns menu items into the parameters of the tracker's events (view product, add to cart, wish
 * list, checkout start), plus the small helpers that were folded into this class: the column
 * lookup of the Room DAOs and the NavController of a fragment.
 */
public final class AnalyticsItemMapper {
    private AnalyticsItemMapper() {
    }

    /** The item's id, name, price and quantity, as the tracker's event parameters. */
    public static JSONObject toEventParams(MenuItem menuItem) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("id", menuItem.getId());
        if (menuItem.getAttributes() != null) {
            params.put("name", menuItem.getName());
            params.put("price", menuItem.getPrice());
            params.put("quantity", menuItem.getQuantity());
        }
        return params;
    }

    public static JSONObject toAnalyticsItem(MenuItem menuItem) throws JSONException {
        return toEventParams(menuItem);
    }

    public static JSONObject mapItem(MenuItem menuItem) throws JSONException {
        return toEventParams(menuItem);
    }

    /** Reports that the item's page was seen. */
    public static void logItemView(MenuItem menuItem) throws JSONException {
        GsonProvider.logEvent(toEventParams(menuItem), AnalyticsEvent.VIEW_PRODUCT.getEventName());
    }

    public static void trackItem(MenuItem menuItem) throws JSONException {
        logItemView(menuItem);
    }

    public static void logItem(MenuItem menuItem) throws JSONException {
        logItemView(menuItem);
    }

    /** The cart's subtotal and its items, as the parameters of the checkout event. */
    public static JSONObject mapCheckout(double subtotal, List<MenuItem> menuItems) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("subtotal", subtotal);
        JSONArray items = new JSONArray();
        if (menuItems != null) {
            for (MenuItem menuItem : menuItems) {
                items.put(toEventParams(menuItem));
            }
        }
        params.put("items", items);
        return params;
    }

    public static void handleError(Object error) {
        Logger2.logError(error);
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** The same lookup on a Room statement (DAO bodies that read through an SQLiteConnection). */
    public static int columnIndex(androidx.sqlite.SQLiteStatement statement, String name) {
        return androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}

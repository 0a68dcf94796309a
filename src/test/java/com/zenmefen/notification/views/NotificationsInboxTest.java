/*
 * Runs the inbox end to end under Robolectric against a backend stub started once for the class.
 * The test creates and verifies a customer over raw HTTP, places three pickup orders and marks
 * each ready so the stub produces notifications, then opens the inbox from the main activity's
 * drawer. It checks the rows against the stub's own GET notifications reply, deletes the last row
 * with a synthetic swipe and tap, deletes row 1 on the server and taps it, and finally opens row
 * 0's detail. The call and count helpers use the shared backend, so they only work after
 * startBackend.
 */
package com.zenmefen.notification.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.solo.SoloSession;
import backendstub.BackendServer;
import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.zenmefen.main.MainActivity;
import com.zenmefen.utils.helper.SessionStore2;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import launcher.AppStart;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The notifications inbox lists the customer's notifications from the backend (an order's status change), each row
 * showing its message; a swiped row's Delete deletes it; a tapped row opens the notification (GET notifications/{id}), and
 * one deleted elsewhere shows as deleted and goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsInboxTest {
    /**
     * Shared by the test and the static helpers; it is set in startBackend before any test runs.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void inboxListsTheOrdersNotification() throws Exception {
        AppStart.runSplash();
        // A verified customer (signed in as the verify step does) whose pickup order became ready: its status notifications.
        String id = new JSONObject(call("POST", "customers", "{\"first-name\":\"Sara\",\"mobile\":\"966501110047\"}", null)).getJSONObject("data").getString("id");
        // The verify step needs the one-time code the stub recorded for this mobile number, read
        // back with lastOtp. Its data object carries the token that is sent as the Bearer
        // credential on every later call.
        JSONObject customer = new JSONObject(call("POST", "customers/" + id + "/verify", "{\"code\":\"" + backend.lastOtp("966501110047") + "\"}", null)).getJSONObject("data");
        String token = customer.getJSONObject("attributes").getString("token");
        // Filling both session singletons makes the app treat the customer as signed in without
        // going through its own sign-in screens; Gson maps the verify reply onto the SDK's
        // Customer model.
        SoloSession.getInstance().setToken(token);
        SessionStore2.getInstance().setCustomer(new Gson().fromJson(customer.toString(), Customer.class));
        String order = new JSONObject(call("POST", "orders", "{\"type\":\"pickup\",\"location\":\"1\",\"items\":[{\"item-id\":\"100\",\"quantity\":1}],\"payment\":{\"method\":\"cash\"}}", token))
                .getJSONObject("data").getString("id");
        // Moving the order to ready is what makes the stub create a status notification for it.
        backend.setOrderStatus(order, "ready");
        // Two orders before it ready too: their notifications are the one swiped away and the one deleted elsewhere.
        for (int i = 0; i < 2; i++) {
            backend.setOrderStatus(new JSONObject(call("POST", "orders", "{\"type\":\"pickup\",\"location\":\"1\",\"items\":[{\"item-id\":\"100\",\"quantity\":1}],\"payment\":{\"method\":\"cash\"}}", token))
                    .getJSONObject("data").getString("id"), "ready");
        }
        // The expected row count and texts come from this reply rather than fixed strings, and
        // element 0 is the row the adapter must show first.
        JSONArray notifications = new JSONObject(call("GET", "notifications", null, token)).getJSONArray("data");
        // Only the en-us text is read. Row 0 must show this message, and the detail opened at the
        // end is compared with both the message and the title.
        String message = notifications.getJSONObject(0).getJSONObject("attributes").getJSONObject("message").getString("en-us");
        String title = notifications.getJSONObject(0).getJSONObject("attributes").getJSONObject("title").getString("en-us");

        // The drawer's notifications item opens the inbox (SuspendActionLambda 22, NotificationsNavigator).
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true)).setup().get();
        activity.findViewById(com.zenmefen.R.id.drawer_notifications).performClick();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);
        // Navigation from the drawer completes asynchronously, so the test waits until the inbox
        // is the nav host's primary fragment before casting it.
        AppStart.awaitOnMainLooper(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof NotificationsFragment);
        NotificationsFragment inbox = (NotificationsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        RecyclerView list = inbox.binding.recyclerView;
        AppStart.awaitOnMainLooper(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The adapter must hold one row per notification the backend listed. The row's title view
        // carries the message text. The empty-state view must stay GONE while there are rows.
        assertEquals(notifications.length(), list.getAdapter().getItemCount());
        assertEquals(message, ((NotificationViewHolder) list.findViewHolderForAdapterPosition(0)).title.getText().toString());
        assertEquals(View.GONE, inbox.binding.emptyState.getVisibility());

        // The last row swiped open and its Delete tapped: the notification is deleted, no detail opens.
        int last = notifications.length() - 1;
        list.scrollToPosition(last);
        AppStart.awaitOnMainLooper(() -> list.findViewHolderForAdapterPosition(last) != null);
        View swiped = list.findViewHolderForAdapterPosition(last).itemView;
        // The drag starts 10 px inside the row's right edge at its vertical middle. For a row
        // ending at x=1080, the finger goes 1070, then 1010, then 870, and lifts at 870.
        float sy = swiped.getTop() + swiped.getHeight() / 2f, right = swiped.getRight() - 10f;
        long at = SystemClock.uptimeMillis();
        // All four events share the same down time, which MotionEvent needs for them to form one
        // gesture; they step 20 ms apart.
        list.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, right, sy, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(at, at + 20, MotionEvent.ACTION_MOVE, right - 60, sy, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(at, at + 40, MotionEvent.ACTION_MOVE, right - 200, sy, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(at, at + 60, MotionEvent.ACTION_UP, right - 200, sy, 0));
        // The tap lands at the horizontal centre of the revealed button (id filter), measured back
        // from the row's right edge. A tap in the middle of the row would instead open the detail.
        tap(list, last, swiped.getRight() - swiped.findViewById(com.zenmefen.R.id.filter).getWidth() / 2f);
        // The wait requires both the adapter and the backend to drop to last items, so the
        // assertions cannot race the delete request. count returns -1 on any failure, which never
        // equals last here, so a failed request just keeps the wait going.
        AppStart.awaitOnMainLooper(() -> list.getAdapter().getItemCount() == last && count(token) == last);
        assertEquals(last, list.getAdapter().getItemCount());
        assertEquals(last, count(token));
        // The inbox still being primary proves the Delete tap did not also open the detail.
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof NotificationsFragment);

        // A notification deleted elsewhere opens as deleted and goes back to the inbox (the detail may come and go
        // within one run of the main looper, so the destinations shown are recorded).
        call("DELETE", "notifications/" + notifications.getJSONObject(1).getString("id"), null, token);
        // NavController calls a newly added listener at once with the current destination. The
        // first recorded id is therefore the inbox's, and every later change is appended in order.
        List<Integer> shown = new ArrayList<>();
        activity.navController.addOnDestinationChangedListener((controller, destination, arguments) -> shown.add(destination.getId()));
        tap(list, 1, -1);
        int inboxId = shown.get(0);
        // The wait needs the detail id recorded after the inbox entry, the inbox recorded again
        // after that, and the inbox's list attached with rows laid out. Checking the current
        // fragment alone could pass before the detail ever opened.
        AppStart.awaitOnMainLooper(() -> shown.indexOf(com.zenmefen.R.id.nav_notification) > 0 && shown.lastIndexOf(inboxId) > shown.indexOf(com.zenmefen.R.id.nav_notification)
                && host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof NotificationsFragment
                && ((NotificationsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).binding.recyclerView.isAttachedToWindow()
                && ((NotificationsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).binding.recyclerView.getChildCount() > 0);
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof NotificationsFragment);

        // A tap on the row opens the notification.
        tap(((NotificationsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).binding.recyclerView, 0, -1);
        // This notification still exists on the backend, so the detail stays open. Its text fills
        // in after loading, which is why the test waits for the message before asserting.
        AppStart.awaitOnMainLooper(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof NotificationFragment);
        NotificationFragment detail = (NotificationFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        AppStart.awaitOnMainLooper(() -> message.equals(((TextView) detail.binding.e).getText().toString()));
        assertEquals(message, ((TextView) detail.binding.e).getText().toString());
        assertEquals(title, ((TextView) detail.binding.f).getText().toString());
    }

    /** Taps the list's row (scrolled to) at x (its middle when x is negative). */
    private static void tap(RecyclerView list, int position, float x) throws InterruptedException {
        // Scrolling and then waiting for the holder guarantees the row is laid out, so its
        // coordinates are real when the touch is built.
        list.scrollToPosition(position);
        AppStart.awaitOnMainLooper(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // A negative x picks the row's centre. For a row at left 0 with width 1080, the tap goes
        // to x=540 at the row's vertical middle.
        float tx = x < 0 ? row.getLeft() + row.getWidth() / 2f : x, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart, short and still enough to count as a tap
        // rather than a drag or a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, tx, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, tx, y, 0));
    }

    /**
     * Counts the notifications the backend lists for the token. Any exception, including an HTTP
     * error or a parse failure, yields -1, so the method can be polled inside a wait condition
     * without throwing.
     */
    private static int count(String token) {
        try {
            return new JSONObject(call("GET", "notifications", null, token)).getJSONArray("data").length();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Sends one request to the stub and returns the body decoded as UTF-8. A null token leaves out
     * the Authorization header, and null json sends no body. HttpURLConnection throws from
     * getInputStream for status 400 and above, so callers only ever get a successful reply.
     */
    private static String call(String method, String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}

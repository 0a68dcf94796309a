/*
 * Places a delivery order over HTTP for a newly signed-in customer, marks it dispatched in the
 * stub and opens its tracker from the drawer's order history. The test passes when the tracker's
 * phone number equals the driver number the stub supplies. A deliver order needs an address, so
 * the test first creates one for the customer and passes its id in the order body.
 */
package com.zenmefen.order.ordertrackernew;

import static org.junit.Assert.assertEquals;

import backendstub.BackendServer;
import com.zenmefen.R;
import com.zenmefen.account.SignedInCustomer;
import com.zenmefen.history.historynew.NewHistoryFragment;
import com.zenmefen.utils.helper.SessionStore;
import launcher.AppStart;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A dispatched delivery order's tracker (the history card's "Track Order") shows its driver. */
@RunWith(RobolectricTestRunner.class)
public class DriverTrackingTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppStart.startBackend();
        backend.setOrderStepSeconds(0);
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void trackerShowsTheDriverOfTheDeliveryOrder() throws Exception {
        AppStart.runSplash();
        String id = SignedInCustomer.signIn(backend, "966501234012");
        // The address id from this reply is placed in the order body below, because the order
        // refers to the address by id.
        String address = new JSONObject(SignedInCustomer.call(backend, "POST", "customers/" + id + "/addresses",
                "{\"label\":\"Home\",\"line1\":\"Olaya St 1\",\"lat\":24.7,\"long\":46.7}")).getJSONObject("data").getString("id");
        String order = new JSONObject(SignedInCustomer.call(backend, "POST", "orders", "{\"type\":\"deliver\",\"location\":\"1\",\"address\":\""
                + address + "\",\"items\":[{\"item-id\":\"100\",\"quantity\":2}],\"payment\":{\"method\":\"cash\"}}")).getJSONObject("data").getString("id");
        // The order is moved straight to dispatched, the status at which the test expects the
        // tracker to show a driver's phone.
        backend.setOrderStatus(order, "dispatched");

        NewHistoryFragment history = (NewHistoryFragment) SignedInCustomer.openFromDrawer(R.id.drawer_history);
        // The action button is used only after the session's CurrentOrderID preference holds this
        // order, so it opens this order's tracker.
        AppStart.awaitOnMainLooper(() -> order.equals(SessionStore.getInstance().preferences.getString("CurrentOrderID", null)));
        history.binding.actionButton.performClick();
        OrderNewTrackerFragment tracker = (OrderNewTrackerFragment) SignedInCustomer.shown(history.requireActivity());
        // The branch's driver (Khalid, 966500000050) is read from the order's employees.
        AppStart.awaitOnMainLooper(() -> !tracker.getPhoneNumber().isEmpty());
        // The wait treats an empty phone number as not loaded yet; the assertion then pins the
        // exact number.
        assertEquals("966500000050", tracker.getPhoneNumber());
    }
}

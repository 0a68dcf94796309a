/*
 * Reuses TapCardPaymentTest.placeCardOrder and call against its own backend and clicks place order
 * without setting any SDK result. It then checks that the backend holds one order whose payment is
 * pending and that checkout starts no activity.
 */
package com.zenmefen.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import backendstub.BackendServer;
import java.time.Duration;
import launcher.AppStart;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A Tap session that brings no paid charge (goSell's stand-in untouched) leaves the card order unpaid and checkout open. */
@RunWith(RobolectricTestRunner.class)
public class TapCardUnpaidTest {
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
    public void unpaidSessionLeavesTheOrderUnplaced() throws Exception {
        CheckoutActivity checkout = TapCardPaymentTest.placeCardOrder(backend, "966501110262");
        checkout.getBinding().placeOrder.performClick();
        // Waits for the backend to hold the single order the click created before the clock is
        // advanced.
        AppStart.awaitOnMainLooper(() -> orders().length() == 1);
        // Longer than the 2.3 s after which a placed order's checkout opens the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(checkout).peekNextStartedActivity());
        assertEquals("pending", orders().getJSONObject(0).getJSONObject("attributes").getJSONObject("payment").getJSONObject("attributes").getString("status"));
    }

    /**
     * Wraps call's checked exception so the method can be used inside the lambda given to
     * awaitOnMainLooper; it reads the customer id that placeCardOrder stored.
     */
    private static JSONArray orders() {
        try {
            return new JSONObject(TapCardPaymentTest.call(backend, "GET", "customers/" + TapCardPaymentTest.customerId + "/orders", null)).getJSONArray("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

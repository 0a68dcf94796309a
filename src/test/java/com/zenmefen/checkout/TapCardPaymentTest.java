/*
 * Drives a card pickup order through CheckoutActivity against a backend started once for the
 * class. The test checks that a charge the backend holds as captured, together with an SDK session
 * result for the same charge id, makes checkout place the order and open MainActivity.
 * placeCardOrder fills the session singletons before it launches checkout: customer, order type,
 * store, payment type and cart. call sends JSON requests and is shared with TapCardUnpaidTest. The
 * static token and customerId are written by placeCardOrder and read by call and by other classes,
 * so placeCardOrder must run before any authenticated call.
 */
package com.zenmefen.checkout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.solo.SoloSession;
import backendstub.BackendServer;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.zenmefen.main.MainActivity;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import company.tap.gosellapi.open.controllers.SDKSession;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import json.GsonProvider;
import launcher.AppStart;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A card order at checkout (gateway "tap") is paid in goSell's session; a charge the backend verifies places it. */
@RunWith(RobolectricTestRunner.class)
public class TapCardPaymentTest {
    /**
     * One backend serves every test in the class; it is started before the first test and stopped
     * after the last.
     */
    private static BackendServer backend;
    /**
     * Set by placeCardOrder; while it is non-null, call sends it as a bearer token on every
     * request, including requests made from other test classes.
     */
    static String token;
    /**
     * Id of the customer that placeCardOrder created last; TapCardUnpaidTest reads it to list that
     * customer's orders.
     */
    static String customerId;

    @BeforeClass
    public static void startBackend() {
        backend = AppStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void paidChargePlacesTheOrder() throws Exception {
        CheckoutActivity checkout = placeCardOrder(backend, "966501110261");
        // The session's charge, captured at Tap, reported paid by goSell (the stand-in set by this test).
        call(backend, "POST", "_test/charges/chg_261", "{\"status\":\"CAPTURED\"}");
        // The same charge id is posted to the backend above, so the result the session reports
        // names a charge the backend already marks captured.
        SDKSession.setNextResult("chg_261", true);
        checkout.getBinding().placeOrder.performClick();
        // Checkout finishes itself once the order is placed; waiting on isFinishing keeps the next
        // lines from reading the started intent too early.
        AppStart.awaitOnMainLooper(checkout::isFinishing);
        Intent next = shadowOf(checkout).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The order id comes from the order_id extra on the MainActivity intent; the backend's
        // copy of that order then gives both the payment status and the order status.
        JSONObject order = new JSONObject(call(backend, "GET", "orders/" + next.getStringExtra("order_id"), null)).getJSONObject("data").getJSONObject("attributes");
        assertEquals("paid", order.getJSONObject("payment").getJSONObject("attributes").getString("status"));
        assertEquals("posted", order.getString("status"));
    }

    /** A signed-in customer's card pickup order of one Chicken Burger at branch 1, opened at checkout as the cart does. */
    public static CheckoutActivity placeCardOrder(BackendServer backend, String mobile) throws Exception {
        // Runs the splash first, so the session holds the application before any order data is
        // set.
        AppStart.runSplash();
        customerId = new JSONObject(call(backend, "POST", "customers", "{\"first-name\":\"Sara\",\"mobile\":\"" + mobile + "\"}")).getJSONObject("data").getString("id");
        // Verifies the new customer with the one-time code the backend last issued for that
        // mobile; the verify response carries the token.
        JSONObject customer = new JSONObject(call(backend, "POST", "customers/" + customerId + "/verify", "{\"code\":\"" + backend.lastOtp(mobile) + "\"}")).getJSONObject("data");
        token = customer.getJSONObject("attributes").getString("token");
        // The token goes into SoloSession and the parsed customer into SessionStore2, so checkout
        // acts for a signed-in customer.
        SoloSession.getInstance().setToken(token);
        SessionStore2.getInstance().setCustomer(new Gson().fromJson(customer.toString(), Customer.class));
        SessionStore.getInstance().setOrderType(OrderType.PICKUP);
        // Store 1 is fetched from the backend's locations/1 and parsed with Store.parseStore
        // before it is set as the order store.
        SessionStore.getInstance().setOrderStore(Store.parseStore(new JSONObject(call(backend, "GET", "locations/1", null)).getJSONObject("data")));
        SessionStore.getInstance().setOrderPaymentType(PaymentType.CARD);
        // Item 101 is read from the backend's filtered item list and deserialised with the app's
        // Gson; it gets quantity 1 before it goes into the cart.
        MenuItem item = GsonProvider.getGson().fromJson(JsonParser.parseString(call(backend, "GET", "items?filter[id]=101", null)).getAsJsonObject().getAsJsonArray("data").get(0), MenuItem.class);
        item.getAttributes().setQuantity(1);
        SessionStore.getInstance().addCartItem(item);
        // Checkout reads its amount from the totalPrice extra; 22.0 is the price FavouritesTest
        // expects for item 101, the one unit in the cart.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class).putExtra("totalPrice", 22.0);
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        // setup() returns before checkout's total is known; waiting for a positive total means
        // checkout has loaded before the caller clicks anything.
        AppStart.awaitOnMainLooper(() -> checkout.getTotalAmount() > 0);
        // The location permission request checkout makes on start.
        while (shadowOf(checkout).getNextStartedActivity() != null) { }
        return checkout;
    }

    /** The application's payment gateway, as the session holds the application the splash stored. */
    public static void useGateway(String gateway) throws Exception {
        // Reads the Application JSON kept under the key Application in the session preferences;
        // runSplash must have stored it first.
        JSONObject application = new JSONObject(SessionStore.getInstance().preferences.getString("Application", null));
        application.getJSONObject("attributes").put("payment-gateway", gateway);
        // commit writes synchronously, so the new gateway is in preferences before the caller goes
        // on.
        SessionStore.getInstance().preferences.edit().putString("Application", application.toString()).commit();
    }

    static String call(BackendServer backend, String method, String path, String json) throws Exception {
        // path is appended to baseUrl exactly as given, as in "orders/" + id.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // The bearer header is added only once placeCardOrder has stored a token.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            // A body is written only when json is given; GET calls pass null and send none.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response sends the request; an error status makes getInputStream throw an
        // IOException, so a failing backend call fails the test.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}

package com.zenmefen.checkout;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import app.solo.SoloSession;
import backendstub.BackendServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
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

/** Checkout, opened from the cart with its total, places the cart (with an upsell) as an order charged its total at the backend and empties the cart. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {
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
    public void checkoutPlacesTheCartAsAnOrder() throws Exception {
        AppStart.runSplash();
        // A verified customer, signed in as the verify step does (token, then customer); a cash pickup order at branch 1 with two Chicken Burgers (22.00 each) and the upsell Cola (6.00).
        String id = new JSONObject(call("POST", "customers", "{\"first-name\":\"Sara\",\"mobile\":\"966501110251\"}", null)).getJSONObject("data").getString("id");
        JSONObject customer = new JSONObject(call("POST", "customers/" + id + "/verify", "{\"code\":\"" + backend.lastOtp("966501110251") + "\"}", null)).getJSONObject("data");
        String token = customer.getJSONObject("attributes").getString("token");
        SoloSession.getInstance().setToken(token);
        SessionStore2.getInstance().setCustomer(new Gson().fromJson(customer.toString(), Customer.class));
        SessionStore.getInstance().setOrderType(OrderType.PICKUP);
        SessionStore.getInstance().setOrderStore(Store.parseStore(new JSONObject(call("GET", "locations/1", null, null)).getJSONObject("data")));
        SessionStore.getInstance().setOrderPaymentType(PaymentType.CASH);
        MenuItem item = GsonProvider.getGson().fromJson(JsonParser.parseString(call("GET", "items?filter[id]=101", null, null)).getAsJsonObject().getAsJsonArray("data").get(0), MenuItem.class);
        item.getAttributes().setQuantity(2);
        SessionStore.getInstance().addCartItem(item);
        SessionStore.getInstance().addCartItem(GsonProvider.getGson().fromJson(JsonParser.parseString(call("GET", "items?filter[id]=120", null, null)).getAsJsonObject().getAsJsonArray("data").get(0), MenuItem.class));

        // As the cart's checkout step opens it (CartActionRunner 2): with the cart's priced total.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class).putExtra("totalPrice", 50.0);
        // Placing the order creates it at the backend and empties the cart.
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        AppStart.awaitOnMainLooper(() -> checkout.getTotalAmount() > 0);
        checkout.getBinding().placeOrder.performClick();
        AppStart.awaitOnMainLooper(() -> SessionStore.getInstance().getCartQuantity() == 0);
        // The upsell report's answer shows the order (showOrderType keeps its id); the report adds nothing to the order.
        AppStart.awaitOnMainLooper(() -> SessionStore.getInstance().getPendingOrderId() != null);
        JSONObject orders = new JSONObject(call("GET", "customers/" + id + "/orders", null, token));
        assertEquals(1, orders.getJSONArray("data").length());
        // The order is recorded with the quantity and total the checkout charged.
        JSONObject order = orders.getJSONArray("data").getJSONObject(0).getJSONObject("attributes");
        assertEquals(checkout.getTotalAmount(), order.getDouble("total"), 0.001);
        assertEquals(50.0, order.getDouble("total"), 0.001);
        assertEquals(0, SessionStore.getInstance().getCartQuantity());
        // The order posted is charged its total.
        JsonObject posted = checkout.getPresenter().pendingPayload;
        assertEquals(50.0, posted.get("total").getAsDouble(), 0.001);
        assertEquals(50.0, posted.getAsJsonObject("payment").get("amount").getAsDouble(), 0.001);
    }

    private static String call(String method, String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}

package com.zenmefen.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.solo.SoloSession;
import backendstub.BackendServer;
import cd.LoyaltyLayoutBinding;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.zenmefen.R;
import com.zenmefen.main.MainActivity;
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
import org.robolectric.shadows.ShadowToast;

/** The home keeps the customer's loyalty tier; at checkout the customer turns loyalty on and types points; the order is priced again with them and the summary shows them redeemed. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyPointsTest {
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
    public void typedPointsAreCappedAndRedeemedOnTheOrder() throws Exception {
        CheckoutActivity checkout = openCheckoutWithPoints("966501110291");
        LoyaltyLayoutBinding loyalty = checkout.getBinding().lyLoyalty;
        assertEquals(View.VISIBLE, loyalty.loyaltyPointsPaymentContainer.getVisibility());
        loyalty.loyaltySwitch.performClick();
        loyalty.etPoints.setText("1000");
        // More points than the balance are cut to the 125 the customer has, with the maximum-points message ...
        AppStart.awaitOnMainLooper(() -> checkout.getRedeemedPoints() == 125);
        assertEquals("125", loyalty.etPoints.getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith("is 125."));
        // ... and redeemed: at Bronze (0.05 each) they take 6.25 off the 22.00 burger, as the backend prices the order.
        AppStart.awaitOnMainLooper(() -> checkout.getTotalAmount() == 15.75);
        assertEquals(15.75, checkout.getTotalAmount(), 0.001);
        assertEquals("(125) pts redeemed", checkout.getBinding().lyPaymentSummary.tvRedeemPointsLabel.getText().toString());
    }

    /** A signed-in customer with 125 points (a finished order of 5 Classic Burgers), shown on the home's loyalty card, at checkout with a 22.00 card pickup order. */
    private static CheckoutActivity openCheckoutWithPoints(String mobile) throws Exception {
        AppStart.runSplash();
        String id = new JSONObject(call("POST", "customers", "{\"first-name\":\"Sara\",\"mobile\":\"" + mobile + "\"}", null)).getJSONObject("data").getString("id");
        JSONObject customer = new JSONObject(call("POST", "customers/" + id + "/verify", "{\"code\":\"" + backend.lastOtp(mobile) + "\"}", null)).getJSONObject("data");
        String token = customer.getJSONObject("attributes").getString("token");
        SoloSession.getInstance().setToken(token);
        SessionStore2.getInstance().setCustomer(new Gson().fromJson(customer.toString(), Customer.class));
        String past = new JSONObject(call("POST", "orders", "{\"type\":\"pickup\",\"location\":\"1\",\"items\":[{\"item-id\":\"100\",\"quantity\":5}],\"payment\":{\"method\":\"cash\"}}", token)).getJSONObject("data").getString("id");
        backend.setOrderStatus(past, "finished");
        // An application whose pickup orders take loyalty points.
        JSONObject application = new JSONObject(SessionStore.getInstance().preferences.getString("Application", null));
        application.getJSONObject("attributes").getJSONArray("pickup-payment-types").put("loyalty");
        SessionStore.getInstance().preferences.edit().putString("Application", application.toString()).commit();
        // The home shows the customer's loyalty card, and keeps the customer's loyalty and tier for paying with points.
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true)).setup().get();
        AppStart.awaitOnMainLooper(() -> SessionStore2.getInstance().getLoyaltyTier() != null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.cv_loyalty_details).getVisibility());
        assertEquals("Bronze", ((TextView) home.findViewById(R.id.tv_tier)).getText().toString());
        assertEquals("125", ((TextView) home.findViewById(R.id.tv_total_points)).getText().toString());
        SessionStore.getInstance().setOrderType(OrderType.PICKUP);
        SessionStore.getInstance().setOrderStore(Store.parseStore(new JSONObject(call("GET", "locations/1", null, null)).getJSONObject("data")));
        SessionStore.getInstance().setOrderPaymentType(PaymentType.CARD);
        MenuItem item = GsonProvider.getGson().fromJson(JsonParser.parseString(call("GET", "items?filter[id]=101", null, null)).getAsJsonObject().getAsJsonArray("data").get(0), MenuItem.class);
        item.getAttributes().setQuantity(1);
        SessionStore.getInstance().addCartItem(item);
        // As the cart's checkout step opens it (CartActionRunner 2): with the cart's priced total.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class).putExtra("totalPrice", 22.0);
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        AppStart.awaitOnMainLooper(() -> checkout.getTotalAmount() > 0);
        return checkout;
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

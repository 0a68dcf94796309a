package com.zenmefen.checkout;

import static org.junit.Assert.assertEquals;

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
import com.zenmefen.account.SignedInCustomer;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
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

/** Checkout prices the cart at the backend (promotions/validation) and keeps the priced items' prices in the stored cart. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutPricingTest {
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
    public void cartPricesSurviveThePricing() throws Exception {
        AppStart.runSplash();
        // A verified customer, signed in as the verify step does (token, then customer); a card pickup order at branch 1 of two Chicken Burgers (22.00 each).
        String id = new JSONObject(SignedInCustomer.call(backend, "POST", "customers", "{\"first-name\":\"Sara\",\"mobile\":\"966501110321\"}")).getJSONObject("data").getString("id");
        JSONObject customer = new JSONObject(SignedInCustomer.call(backend, "POST", "customers/" + id + "/verify", "{\"code\":\"" + backend.lastOtp("966501110321") + "\"}")).getJSONObject("data");
        SoloSession.getInstance().setToken(customer.getJSONObject("attributes").getString("token"));
        SessionStore2.getInstance().setCustomer(new Gson().fromJson(customer.toString(), Customer.class));
        SessionStore.getInstance().setOrderType(OrderType.PICKUP);
        SessionStore.getInstance().setOrderStore(Store.parseStore(new JSONObject(SignedInCustomer.call(backend, "GET", "locations/1", null)).getJSONObject("data")));
        SessionStore.getInstance().setOrderPaymentType(PaymentType.CARD);
        MenuItem item = GsonProvider.getGson().fromJson(JsonParser.parseString(SignedInCustomer.call(backend, "GET", "items?filter[id]=101", null)).getAsJsonObject().getAsJsonArray("data").get(0), MenuItem.class);
        item.getAttributes().setQuantity(2);
        SessionStore.getInstance().addCartItem(item);

        // As the cart's checkout step opens it (CartActionRunner 2); its presenter prices the order on opening.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class).putExtra("totalPrice", 44.0);
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        AppStart.awaitOnMainLooper(() -> checkout.getTotalAmount() > 0);

        // The reply's items carry the store's price, which the stored cart keeps (not 0).
        assertEquals(44.0, checkout.getTotalAmount(), 0.001);
        MenuItem stored = SessionStore.getInstance().getCartMenuItems().get(0);
        assertEquals("101", stored.getId());
        assertEquals(22.0, stored.getPrice(), 0.001);
    }
}

/*
 * A Robolectric test that checks a redeemed amount is taken off the order total at checkout. It
 * first builds a signed-in customer and a one-item card pickup cart. Requests go to the backend
 * stub over HTTP, and the results are written into the session singletons (SoloSession,
 * SessionStore, SessionStore2) before CheckoutActivity is built. The test then drives the OTP
 * sheet in order: request a code, read that code back from the stub, type it with an amount, and
 * submit. The stub is started once for the class and stopped after it, and every helper reaches it
 * through the static field.
 */
package com.zenmefen.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import app.solo.SoloSession;
import backendstub.BackendServer;
import app.checkout.binding.AmountViewHolder;
import com.google.gson.Gson;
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

/** The checkout's Al Rajhi row opens the OTP sheet, which sends a code to the number, redeems the typed amount with it and hands the amount back to checkout, which takes it off the order. */
@RunWith(RobolectricTestRunner.class)
public class AlrajhiRedeemTest {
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
    public void otpSheetRedeemsTheAmountOffTheOrder() throws Exception {
        CheckoutActivity checkout = openCheckout("966501110311");
        // Checks that the payment block is showing before its switch is clicked.
        assertEquals(View.VISIBLE, checkout.getBinding().lyPayment.getRoot().getVisibility());
        checkout.getBinding().lyPayment.alrahjiSwitch.performClick();
        // The sheet is created asynchronously, so the wait needs both the fragment and its view
        // before getBinding is read.
        AppStart.awaitOnMainLooper(() -> checkout.getOtpBottomSheet() != null && checkout.getOtpBottomSheet().getView() != null);
        OtpBottomSheetFragment sheet = checkout.getOtpBottomSheet();
        AmountViewHolder otp = sheet.getBinding();
        // The number asks Al Rajhi (the backend replacement) for a code; the sheet then shows the code input.
        otp.etMobileNumber.setText("501119311");
        otp.btnRequest.performClick();
        // Waits for two things: the stub has recorded a code for this number, and the number input
        // has been hidden.
        AppStart.awaitOnMainLooper(() -> backend.lastOtp("501119311") != null && otp.lnInputNumber.getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, otp.lnInputOtp.getVisibility());
        // The code is read back from the stub, so the test does not depend on any fixed code
        // value.
        otp.otpAlrhaji.setText(backend.lastOtp("501119311"));
        otp.etAmount.setText("10");
        otp.btnSubmit.performClick();
        // The redeemed 10.00 comes back to checkout: the switch is on, the sheet gone, and the order priced again with it taken off.
        AppStart.awaitOnMainLooper(() -> checkout.getTotalAmount() == 12.0);
        assertEquals(12.0, checkout.getTotalAmount(), 0.001);
        assertTrue(checkout.getBinding().lyPayment.alrahjiSwitch.isChecked());
        // isAdded() is false once the sheet has been dismissed.
        assertFalse(sheet.isAdded());
        assertEquals(View.VISIBLE, checkout.getBinding().lyPaymentSummary.grpMukafaa.getVisibility());
    }

    /** A signed-in customer at checkout with a 22.00 card pickup order, at an application whose pickup orders take Al Rajhi. */
    private static CheckoutActivity openCheckout(String mobile) throws Exception {
        // Runs before the Application preference is read and edited below.
        AppStart.runSplash();
        String id = new JSONObject(call("POST", "customers", "{\"first-name\":\"Sara\",\"mobile\":\"" + mobile + "\"}", null)).getJSONObject("data").getString("id");
        // Verifies with the code the stub recorded for this mobile; the reply's data carries the
        // token under attributes.
        JSONObject customer = new JSONObject(call("POST", "customers/" + id + "/verify", "{\"code\":\"" + backend.lastOtp(mobile) + "\"}", null)).getJSONObject("data");
        String token = customer.getJSONObject("attributes").getString("token");
        SoloSession.getInstance().setToken(token);
        SessionStore2.getInstance().setCustomer(new Gson().fromJson(customer.toString(), Customer.class));
        JSONObject application = new JSONObject(SessionStore.getInstance().preferences.getString("Application", null));
        // Appends the alrajhi entry to the stored application's pickup payments; commit() writes
        // synchronously, so the change is saved before the activity is built.
        application.getJSONObject("attributes").getJSONArray("allowed-payments-pickup").put("alrajhi");
        SessionStore.getInstance().preferences.edit().putString("Application", application.toString()).commit();
        SessionStore.getInstance().setOrderType(OrderType.PICKUP);
        SessionStore.getInstance().setOrderStore(Store.parseStore(new JSONObject(call("GET", "locations/1", null, null)).getJSONObject("data")));
        SessionStore.getInstance().setOrderPaymentType(PaymentType.CARD);
        // Takes the first entry of data for item 101; quantity 1 makes the cart total 22.00.
        MenuItem item = GsonProvider.getGson().fromJson(JsonParser.parseString(call("GET", "items?filter[id]=101", null, null)).getAsJsonObject().getAsJsonArray("data").get(0), MenuItem.class);
        item.getAttributes().setQuantity(1);
        SessionStore.getInstance().addCartItem(item);
        // As the cart's checkout step opens it (CartActionRunner 2): with the cart's priced total.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class).putExtra("totalPrice", 22.0);
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        // Returns only after the presenter has priced the order, so callers see a non-zero total.
        AppStart.awaitOnMainLooper(() -> checkout.getTotalAmount() > 0);
        return checkout;
    }

    /**
     * A failing status makes getInputStream throw, so a rejected setup request fails the test
     * instead of returning an error body.
     */
    private static String call(String method, String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            // setDoOutput must be set before getOutputStream; the body is written before the
            // response is read.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}

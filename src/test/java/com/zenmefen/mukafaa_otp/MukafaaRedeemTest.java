/*
 * Signs a customer in against the stub backend, starts MukafaaOTPActivity as place-order does, and
 * redeems the amount with the code the stub recorded for the redeem number. post sends JSON
 * straight to the stub to create and verify the customer. Success means the activity finishes with
 * RESULT_OK, having stored the transaction id and amount in SessionStore's preferences.
 */
package com.zenmefen.mukafaa_otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import app.solo.SoloSession;
import backendstub.BackendServer;
import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import launcher.AppStart;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Mukafaa OTP screen asks the provider for a code, redeems the typed amount with it and hands the transaction back. */
@RunWith(RobolectricTestRunner.class)
public class MukafaaRedeemTest {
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
    public void codeAndAmountRedeemTheProviderPoints() throws Exception {
        AppStart.runSplash();
        // A verified customer, signed in as the verify step does.
        String id = new JSONObject(post("customers", "{\"first-name\":\"Sara\",\"mobile\":\"966501110030\"}")).getJSONObject("data").getString("id");
        // Verifies with the code the stub last recorded for the customer's mobile; the response's
        // data is the signed-in customer.
        JSONObject customer = new JSONObject(post("customers/" + id + "/verify", "{\"code\":\"" + backend.lastOtp("966501110030") + "\"}")).getJSONObject("data");
        // The verify response's token goes to SoloSession, and the parsed customer to
        // SessionStore2.
        SoloSession.getInstance().setToken(customer.getJSONObject("attributes").getString("token"));
        SessionStore2.getInstance().setCustomer(new Gson().fromJson(customer.toString(), Customer.class));

        // As the payment screen's place-order starts it (PlaceOrderClickListener): number, total, cart and delivery charge.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MukafaaOTPActivity.class)
                .putExtra("number", "966501119930").putExtra("total", "55.0")
                .putExtra("cart", "{\"store-id\":\"1\"}").putExtra("delivery_charge", 10.0);
        MukafaaOTPActivity activity = Robolectric.buildActivity(MukafaaOTPActivity.class, intent).setup().get();
        // The amount is the total less the delivery charge; the provider sends the code to the number.
        assertEquals("45.00", activity.amount.getText().toString());
        // The screen asks for the code on its own; once the stub has recorded it for the number,
        // it can be typed.
        AppStart.awaitOnMainLooper(() -> backend.lastOtp("966501119930") != null);

        activity.otp.setText(backend.lastOtp("966501119930"));
        activity.submit.performClick();

        // Finishing marks the end of the redeem round trip.
        AppStart.awaitOnMainLooper(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(!SessionStore.getInstance().preferences.getString("MukafaaTransactionId", "").isEmpty());
        // The stored amount is the 45 redeemed, not the 55 total.
        assertEquals(45.0f, SessionStore.getInstance().preferences.getFloat("MukafaaTransactionAmount", 0f), 0.001f);
    }

    private static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Non-2xx statuses make getInputStream throw, so a rejected request fails the test here.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}

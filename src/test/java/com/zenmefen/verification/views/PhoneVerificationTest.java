/*
 * Runs phone verification end to end against the stub backend. An unverified customer is created
 * over plain HTTP. PhoneNumberActivity is then opened with that id and a number is submitted,
 * which must start CodeActivity with the id and number as extras. The code the backend recorded
 * for the number is typed into CodeActivity. The test expects VerifiedActivity to start, and
 * SessionStore2 to hold the customer with that mobile number and status "verified".
 */
package com.zenmefen.verification.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import backendstub.BackendServer;
import launcher.AppStart;
import com.zenmefen.utils.helper.SessionStore2;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The customer enters the number, gets an SMS code, types it and is verified and signed in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationTest {
    /**
     * Static because the backend is started once for the class and shared by its tests.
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
    public void codeSentToTheNumberVerifiesTheCustomer() throws Exception {
        // The splash stores the application and its concept first, as on every start.
        AppStart.runSplash();
        // An account not verified yet (as sign-up leaves it).
        HttpURLConnection post = (HttpURLConnection) new URL(backend.baseUrl() + "customers").openConnection();
        // A raw HttpURLConnection POST creates the customer directly on the backend, without going
        // through the app.
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.getOutputStream().write("{\"first-name\":\"Sara\",\"mobile\":\"966501234567\",\"password\":\"pw123456\"}".getBytes(StandardCharsets.UTF_8));
        // The new customer's id is read from data.id in the JSON reply and then passed along
        // through the intents.
        String id = new JSONObject(new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data").getString("id");

        // As SignInActivity.onNewSocialCustomer opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneNumberActivity.class);
        intent.putExtra("customer_id", id);
        intent.putExtra("email", "");
        intent.putExtra("password", "pw123456");
        PhoneNumberActivity phone = Robolectric.buildActivity(PhoneNumberActivity.class, intent).setup().get();
        phone.phoneNumber.setText("966501234567");
        phone.verify.performClick();
        // The click's result can arrive after background work, so nextStarted polls for the
        // started intent.
        Intent toCode = nextStarted(phone);
        assertEquals(CodeActivity.class.getName(), toCode.getComponent().getClassName());
        assertEquals(id, toCode.getStringExtra("customer_id"));
        assertEquals("966501234567", toCode.getStringExtra("phone_number"));

        CodeActivity codeScreen = Robolectric.buildActivity(CodeActivity.class, toCode).setup().get();
        // Uses the last OTP the backend generated for this number.
        codeScreen.code.setText(backend.lastOtp("966501234567"));
        codeScreen.verify.performClick();
        Intent next = nextStarted(codeScreen);
        assertEquals(VerifiedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, SessionStore2.getInstance().getCustomer().getId());
        assertEquals("966501234567", SessionStore2.getInstance().getCustomer().getAttributes().getMobile());
        assertEquals("verified", SessionStore2.getInstance().getCustomer().getAttributes().getStatus());
        // The code screen must be finishing once verification succeeds.
        assertTrue(codeScreen.isFinishing());
    }

    /**
     * Polls for the next activity the given activity started. It tries up to 200 times, 50 ms
     * apart, which is about 10 seconds. Each round idles the main looper so posted callbacks can
     * run. It returns null if nothing was started, and the caller then fails on getComponent().
     */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent next = shadowOf(activity).getNextStartedActivity();
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }
}

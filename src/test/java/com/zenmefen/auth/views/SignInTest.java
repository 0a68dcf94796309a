package com.zenmefen.auth.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import backendstub.BackendServer;
import launcher.AppStart;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.zenmefen.utils.helper.SessionStore;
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
import org.robolectric.android.controller.ActivityController;

/** A registered customer signs in with user name and password and is stored as the signed-in customer. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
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
    public void signInWithPasswordStoresTheCustomer() throws Exception {
        // The splash stores the application first, as on every start.
        AppStart.runSplash();
        // A registered, verified account with a password.
        String id = new JSONObject(post("customers", "{\"first-name\":\"Sara\",\"mobile\":\"966501112233\",\"password\":\"pw123456\"}")).getJSONObject("data").getString("id");
        post("customers/" + id + "/verify", "{\"code\":\"" + backend.lastOtp("966501112233") + "\"}");

        // As a favourite tap opens it when signed out (newmenu FavoriteClickListener).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class);
        intent.putExtra("favorite_home", true);
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
        // The screen's words come from the translations the splash stored, not their keys.
        assertEquals("Sign in to track your orders and earn points", activity.message.getText().toString());
        activity.email.setText("966501112233");
        activity.password.setText("pw123456");
        activity.signIn.performClick();

        // The customer fetched with the new token is stored as the signed-in customer.
        AppStart.awaitOnMainLooper(() -> signedIn("966501112233"));
        assertTrue(signedIn("966501112233"));
        assertEquals(id, SessionStore2.getInstance().getCustomer().getId());
        // The last step (hideLoading: toast, then MainActivity with "sign_in") runs on an OkHttp
        // thread under Robolectric, where the toast cannot be made, so it is not asserted here.
    }

    @Test
    public void signUpResumedListsEachAllowedCountryOnce() throws Exception {
        AppStart.runSplash();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class).putExtra("favorite_home", true)).setup().get();
        signIn.signUp.performClick();
        ActivityController<SignUpActivity> signUp = Robolectric.buildActivity(SignUpActivity.class, shadowOf(signIn).getNextStartedActivity()).setup();
        // Left and come back to (its screen set up again on resume), the dial code list still holds each country once.
        signUp.pause().resume();
        assertEquals(SessionStore.getInstance().getConcept().getAllowedCountries().size(), signUp.get().phoneNumberPrefix.getAdapter().getCount());
    }

    private static boolean signedIn(String mobile) {
        Customer c = SessionStore2.getInstance().getCustomer();
        return c != null && mobile.equals(c.getAttributes().getMobile());
    }

    private static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}

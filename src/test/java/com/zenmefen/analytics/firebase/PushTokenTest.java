package com.zenmefen.analytics.firebase;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import backendstub.BackendServer;
import com.google.gson.JsonObject;
import com.zenmefen.auth.views.SignInActivity;
import com.zenmefen.base.BaseApplication;
import com.zenmefen.utils.helper.SessionStore2;
import hydrastub.HydraServer;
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

/** Push: a refreshed FCM token of a signed-in customer registers the device with the backend and reaches the Hydra SDK's user profile. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startServers() {
        backend = AppStart.startBackend();
    }

    @AfterClass
    public static void stopServers() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void refreshedTokenIsRegisteredWithBackendAndSdk() throws Exception {
        // The splash starts the Hydra SDK from the remote config, against the Hydra stand-in.
        AppStart.runSplash();
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        HydraServer hydra = AppStart.hydra;

        // A registered customer signs in with the app's own sign-in screen.
        String id = new JSONObject(backend("POST", "customers", "{\"first-name\":\"Huda\",\"mobile\":\"966502223344\",\"password\":\"pw123456\"}")).getJSONObject("data").getString("id");
        backend("POST", "customers/" + id + "/verify", "{\"code\":\"" + backend.lastOtp("966502223344") + "\"}");
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, new Intent(app, SignInActivity.class)).setup().get();
        signIn.email.setText("966502223344");
        signIn.password.setText("pw123456");
        signIn.signIn.performClick();
        AppStart.awaitOnMainLooper(() -> SessionStore2.getInstance().getCustomer() != null);

        FirebaseService service = Robolectric.buildService(FirebaseService.class).create().get();
        service.onNewToken("fcm-token-9");

        // The SDK's user, keyed by the customer's mobile, now carries the token for FCM.
        AppStart.awaitOnMainLooper(() -> deviceToken() != null && hydra.user(AppStart.HYDRA_ACCOUNT, "966502223344") != null
                && hydra.user(AppStart.HYDRA_ACCOUNT, "966502223344").has("tokens"));
        JsonObject user = hydra.user(AppStart.HYDRA_ACCOUNT, "966502223344");
        assertEquals("Huda", user.get("first_name").getAsString());
        JsonObject token = user.getAsJsonArray("tokens").get(0).getAsJsonObject();
        assertEquals("fcm-token-9", token.get("interface_id").getAsString());
        assertEquals("fcm", token.get("gateway").getAsString());
        // The backend knows the device by the app's unique id, with the new token.
        assertEquals("fcm-token-9", deviceToken());
    }

    /** The token the backend holds for this device (an update with no field changes nothing else), or null. */
    private static String deviceToken() {
        try {
            String device = backend("PUT", "push-notifications/devices/" + SessionStore2.getInstance().getUniqueId(), "{}");
            return new JSONObject(device).getJSONObject("data").getJSONObject("attributes").getString("token");
        } catch (Exception notYet) {
            return null;
        }
    }

    private static String backend(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}

package com.telverix.hydra.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.database.Cursor;
import android.util.Base64;
import backendstub.BackendServer;
import com.google.gson.JsonObject;
import com.telverix.hydra.android.sdk.database.db.HydraRoomDB;
import com.zenmefen.base.BaseApplication;
import com.zenmefen.utils.helper.SessionStore;
import encryption.EncryptionUtils;
import hydraanalytics.AnalyticsManager;
import hydrastub.HydraServer;
import java.util.Collections;
import java.util.List;
import launcher.AppStart;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

/** Analytics: with the Hydra settings stored, the Application starts the SDK and a logged event is queued and uploaded to its server. */
@RunWith(RobolectricTestRunner.class)
public class HydraEventUploadTest {
    private static BackendServer backend;
    private static HydraServer hydra;

    /** The shared start drops the stores an earlier class left, whose Hydra settings the Application would start the SDK with. */
    @BeforeClass
    public static void startHydra() throws Exception {
        backend = AppStart.startBackend();
        hydra = HydraServer.start(0);
    }

    @AfterClass
    public static void stopHydra() {
        hydra.stop();
        AppStart.stopBackend(backend);
    }

    @Test
    public void loggedEventReachesTheSdkServer() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // The credential request carries the app's signing certificate, as a device has it.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(signing)).setSignatures(new Signature[] {new Signature(new byte[] {1, 2, 3})});
        info.signingInfo = signing;
        shadowOf(app.getPackageManager()).installPackage(info);

        // The splash stores the remote config's Hydra settings, then has the Application start the SDK.
        JSONObject settings = new JSONObject()
                .put("hydra_base_url", hydra.baseUrl())
                .put("hydra_ssl_public_key", Base64.encodeToString("pin".getBytes(), Base64.NO_WRAP))
                .put("account_id_play_store_app_signing", "account-7");
        SessionStore.getInstance().preferences.edit().putString("capillary_url_ssl", settings.toString()).commit();
        app.initCapillary(app);
        assertTrue(app.isAnalyticsEnabled());

        AnalyticsManager analytics = (AnalyticsManager) EncryptionUtils.getHydraManager(app).getCoreState().analytics;
        analytics.logEvent2("AddToCart", Collections.singletonMap("item", "Burger"));

        AppStart.awaitOnMainLooper(() -> !hydra.receivedEvents().isEmpty() && queued() == 0);
        List<JsonObject> received = hydra.receivedEvents();
        assertEquals(1, received.size());
        assertEquals("AddToCart", received.get(0).get("event_name").getAsString());
        assertEquals("Burger", received.get(0).getAsJsonObject("attributes").get("item").getAsString());
        assertEquals("account-7", received.get(0).get("account_id").getAsString());
        // The server answered for the event, so the SDK's queue is empty again.
        assertEquals(0, queued());
    }

    private static int queued() {
        try (Cursor cursor = HydraRoomDB.Companion.getINSTANCE().getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM UserEvent")) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}

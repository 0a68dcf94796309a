package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;
import app.api.SoloApi;
import app.checkout.config.CheckoutConfig;
import app.hydra.HydraControllerRegistry;
import app.solo.SoloSession;
import backendstub.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telverix.hydra.android.sdk.database.db.HydraRoomDB;
import com.zenmefen.database.AppDatabase;
import com.zenmefen.main.MainActivity;
import com.zenmefen.splash.SplashActivity;
import com.zenmefen.utils.helper.DynamicHolder;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import encryption.EncryptionUtils;
import hydrastub.HydraServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;
import org.robolectric.util.ReflectionHelpers;
import session.SessionExpiryState;

/** What the job tests share: the backend replacement with the Hydra SDK's server, and the splash run first as on every start. */
public final class AppStart {
    /** The account the remote config names for the Hydra SDK (its Play Store signing account id). */
    public static final String HYDRA_ACCOUNT = "account-1";
    /** The Hydra SDK's server (stubs/hydra) that startBackend started and the remote config points the app at. */
    public static HydraServer hydra;

    private AppStart() {
    }

    /**
     * Starts the Hydra SDK's server and gives the remote config its settings, the system properties
     * remoteconfig.&lt;key&gt; (as backend.url is given): capillary_hydra_sdk_config names the SDK's server, its
     * key pin (unused over http) and account, and the loyalty iframes, pages of the backend replacement.
     */
    public static HydraServer startHydra(String backendUrl) {
        HydraServer server;
        try {
            server = HydraServer.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonObject config = new JsonObject();
        config.addProperty("hydra_base_url", server.baseUrl());
        config.addProperty("hydra_ssl_public_key", Base64.getEncoder().encodeToString("pin".getBytes(StandardCharsets.UTF_8)));
        config.addProperty("account_id_play_store_app_signing", HYDRA_ACCOUNT);
        JsonArray iframes = new JsonArray();
        for (String name : new String[] {"home", "order_details", "order_tracker"}) {
            JsonObject iframe = new JsonObject();
            iframe.addProperty("name", name);
            iframe.addProperty("url", backendUrl + "pages/rewards");
            iframes.add(iframe);
        }
        config.add("capillary_iframes", iframes);
        System.setProperty("remoteconfig.capillary_hydra_sdk_config", config.toString());
        return server;
    }

    public static void stopHydra(HydraServer server) {
        server.stop();
        System.clearProperty("remoteconfig.capillary_hydra_sdk_config");
    }

    /**
     * Starts the backend replacement and points the app at it; call it from @BeforeClass, before the
     * Application builds its HTTP client. An earlier test's application may have built the shared
     * client for the app's own address, so that one is dropped.
     * <p>Robolectric gives each test class a new Application but keeps, in this JVM, the statics the
     * classes before it set, which a new process starts without. The Application, SoloSession.init,
     * AppDatabase.init and SoloApi's cached clients build theirs only when none exists, so an earlier
     * class's customer, tokens, concept, database and backend address would carry over; MainActivity's
     * instance is cleared only by an onDestroy no test runs, and the session-expired flags only by the
     * expiry dialog's button no test presses, and a followed link's stored target only by the main screen
     * that opens it. So they are dropped here too.
     * <p>The same holds for the Hydra SDK an earlier class started: its user manager, its push-token processors
     * (kept per account with that manager) and its database opened with that class's account as the rows' default.
     */
    public static BackendServer startBackend() {
        BackendServer backend = BackendServer.start(0);
        System.setProperty("backend.url", backend.baseUrl());
        hydra = startHydra(backend.baseUrl());
        SoloApi.sharedInstance = null;
        SoloApi.allergenInstance = null;
        SoloApi.cachedInstance = null;
        SoloApi.defaultInstance = null;
        SessionStore.instance = null;
        SessionStore2.instance = null;
        SoloSession.instance = null;
        DynamicHolder.defaultInstance = null;
        AppDatabase.instance = null;
        MainActivity.instance = null;
        CheckoutConfig.lastCardType = CheckoutConfig.lastCardNumber = "";
        SessionExpiryState.handling.set(false);
        SessionExpiryState.release();
        if (HydraRoomDB.Companion.getINSTANCE() != null) HydraRoomDB.Companion.getINSTANCE().close();
        HydraRoomDB.Companion.setINSTANCE(null);
        ReflectionHelpers.setStaticField(EncryptionUtils.class, "manager", null);
        HydraControllerRegistry.controllers.clear();
        return backend;
    }

    public static void stopBackend(BackendServer backend) {
        backend.stop();
        System.clearProperty("backend.url");
        stopHydra(hydra);
    }

    /**
     * Runs the splash from the launcher's intent until it has stored the application and its
     * concept and gone on to its own next screen, which it takes off the started-activity queue
     * and returns (the first run's language screen, or the home).
     * <p>ButterKnife's bound clicks (DebouncingOnClickListener) switch themselves off until a post to
     * the main looper runs; a click at the end of an earlier class leaves that post in a queue
     * Robolectric then clears, so every later ButterKnife click would be ignored. The flag is set back
     * here, as a new process has it (not in startBackend: the class needs the main looper to load).
     * <p>The app is installed with a signing certificate, as on a device (Robolectric's has none): the Hydra SDK,
     * which the splash starts from the remote config, sends it with its credential request. The splash's
     * translations (the application's default content) are waited for too, as every screen shows them.
     */
    public static Intent runSplash() throws InterruptedException {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(signing)).setSignatures(new Signature[] {new Signature(new byte[] {1, 2, 3})});
        info.signingInfo = signing;
        // Notifications are allowed, as the main screen's first start asks (MainDeferredTask 2): no permission screen opens over the jobs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        awaitOnMainLooper(() -> SessionStore.getInstance().getApplication() != null && SessionStore.getInstance().getConcept() != null);
        Intent[] next = new Intent[1];
        awaitOnMainLooper(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        awaitOnMainLooper(() -> SessionStore.getInstance().preferences.getString("Translations", null) != null);
        return next[0];
    }

    /**
     * Waits until the app's HTTP client (the shared builder DynamicHolder.createApi builds every service's client from)
     * has no call running or queued, then runs the main looper, where their replies are handled.
     */
    public static void awaitHttpIdle() throws InterruptedException {
        okhttp3.Dispatcher http = ((okhttp3.OkHttpClient.Builder) DynamicHolder.cachedInstance.secondary).build().dispatcher();
        awaitOnMainLooper(() -> http.runningCallsCount() + http.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits up to thirty seconds for the replies the backend sends on OkHttp's threads, running the
     * main looper (and its clock, for delayed posts) between checks; when the time runs out it fails,
     * naming the wait by its caller's line.
     */
    public static void awaitOnMainLooper(BooleanSupplier done) throws InterruptedException {
        long deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                throw new AssertionError("Waited 30 s in vain for the condition at " + StackWalker.getInstance().walk(s -> s.skip(1).findFirst()).get());
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}

package com.zenmefen.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import backendstub.BackendServer;
import com.zenmefen.account.SignedInCustomer;
import launcher.AppStart;
import com.zenmefen.main.MainActivity;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The drawer's Rewards opens the loyalty web view on the "home" iframe; for a signed-in customer it loads over https with a fresh token, the mobile and the language. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyRewardsIframeTest {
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
    public void rewardsLoadsTheHomeIframeWithTheToken() throws Exception {
        // The splash stores the remote config's iframes (AppStart points "home" at the backend replacement's rewards page).
        AppStart.runSplash();
        SignedInCustomer.signIn(backend, "966501110045");
        // Left by an earlier token request.
        SessionStore.getInstance().setLoyaltyIframeToken("tok123");

        Intent home = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // The splash's own next screen is not the one under test.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        main.findViewById(com.zenmefen.R.id.drawer_rewards).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoyaltyIFrameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("home", next.getStringExtra("iframe_name"));

        // The screen asks the backend for the customer's iframe token (api/loyalty/customers/{id}/iframe-token) before it loads.
        LoyaltyIFrameActivity rewards = Robolectric.buildActivity(LoyaltyIFrameActivity.class, next).setup().get();
        WebView webView = (WebView) rewards.binding.webView;
        String page = backend.baseUrl().replaceFirst("^http://", "https://") + "pages/rewards";
        AppStart.awaitOnMainLooper(() -> shadowOf(webView).getLastLoadedUrl() != null);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.matches(java.util.regex.Pattern.quote(page) + "\\?token=[0-9a-f]{32}&mobile=966501110045&lang=en-us"));
    }

    @Test
    public void rewardsWithoutACustomerLeavesTheScreenFree() throws Exception {
        AppStart.runSplash();
        // A guest: no customer (the other case's may be left in the session) and so no token.
        SessionStore2.getInstance().setCustomer(null);

        Intent home = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(com.zenmefen.R.id.drawer_rewards).performClick();
        // The tap shows no dialog: no request is sent, so a loading dialog would never be dismissed.
        assertSame(before, ShadowDialog.getLatestDialog());
    }
}

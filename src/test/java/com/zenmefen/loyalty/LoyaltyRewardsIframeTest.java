package com.zenmefen.loyalty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import backendstub.BackendServer;
import launcher.AppStart;
import com.zenmefen.main.MainActivity;
import com.zenmefen.utils.helper.SessionStore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J45: the drawer's Rewards opens the loyalty web view on the "home" iframe, loaded over https with the cached token and the language. */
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
    public void rewardsLoadsTheHomeIframeWithTheToken() throws InterruptedException {
        // The splash stores the remote config's iframes (AppStart points "home" at the backend replacement's rewards page).
        AppStart.runSplash();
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

        LoyaltyIFrameActivity rewards = Robolectric.buildActivity(LoyaltyIFrameActivity.class, next).setup().get();
        WebView webView = (WebView) rewards.binding.webView;
        String page = backend.baseUrl().replaceFirst("^http://", "https://") + "pages/rewards";
        assertEquals(page + "?token=tok123&mobile=&lang=en-us", shadowOf(webView).getLastLoadedUrl());
    }
}

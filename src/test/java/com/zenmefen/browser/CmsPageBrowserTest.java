package com.zenmefen.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import app.api.SoloApi;
import backendstub.BackendServer;
import com.zenmefen.main.MainActivity;
import com.zenmefen.splash.SplashActivity;
import com.zenmefen.utils.helper.SessionStore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J49: the drawer's About Us fetches its CMS page from the backend and the in-app browser loads the page's address. */
@RunWith(RobolectricTestRunner.class)
public class CmsPageBrowserTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start(0);
        System.setProperty("backend.url", backend.baseUrl());
        SoloApi.sharedInstance = null;
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("backend.url");
    }

    @Test
    public void aboutUsOpensTheCmsPageInTheBrowser() throws InterruptedException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        for (int i = 0; i < 200 && SessionStore.getInstance().getApplication() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The splash goes on to its own next screen when it is done: that start is not this job's.
        for (int i = 0; i < 200 && shadowOf(splash).getNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        Intent home = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // The splash's own next screen is not the one under test.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        main.findViewById(com.zenmefen.R.id.drawer_about).performClick();
        Intent next = null;
        for (int i = 0; i < 200 && (next = shadowOf(main).getNextStartedActivity()) == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(next);
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("About Us", next.getStringExtra("title"));
        assertEquals(backend.baseUrl() + "pages/about-us", next.getStringExtra("url"));

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, next).setup().get();
        WebView webView = browser.findViewById(com.zenmefen.R.id.webView);
        assertEquals(backend.baseUrl() + "pages/about-us", shadowOf(webView).getLastLoadedUrl());
    }
}

package com.zenmefen.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import backendstub.BackendServer;
import launcher.AppStart;
import com.zenmefen.cmspage.CmsPageActivity;
import com.zenmefen.main.MainActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The drawer's About Us, Terms and FAQs fetch their CMS pages from the backend and the in-app browser loads the page's address; its social links open their profiles. */
@RunWith(RobolectricTestRunner.class)
public class CmsPageBrowserTest {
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
    public void aboutUsOpensTheCmsPageInTheBrowser() throws InterruptedException {
        AppStart.runSplash();
        Intent home = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // The splash's own next screen is not the one under test.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        Intent next = open(main, com.zenmefen.R.id.drawer_about);
        assertNotNull(next);
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("About Us", next.getStringExtra("title"));
        assertEquals(backend.baseUrl() + "pages/about-us", next.getStringExtra("url"));

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, next).setup().get();
        WebView webView = browser.findViewById(com.zenmefen.R.id.webView);
        assertEquals(backend.baseUrl() + "pages/about-us", shadowOf(webView).getLastLoadedUrl());

        // Terms and FAQs open their pages the same way.
        assertEquals(backend.baseUrl() + "pages/terms-and-conditions", open(main, com.zenmefen.R.id.drawer_terms).getStringExtra("url"));
        assertEquals(backend.baseUrl() + "pages/faqs", open(main, com.zenmefen.R.id.drawer_faq).getStringExtra("url"));

        // The drawer's social links open their profiles.
        main.findViewById(com.zenmefen.R.id.drawer_instagram).performClick();
        Intent social = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, social.getAction());
        assertEquals("https://www.instagram.com/examplebrand/", social.getDataString());
    }

    @Test
    public void pageFollowedInTheBrowserStaysWhenTheScreenIsResumed() throws InterruptedException {
        AppStart.runSplash();
        Intent about = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("title", "About Us").putExtra("url", backend.baseUrl() + "pages/about-us");
        ActivityController<BrowserActivity> browser = Robolectric.buildActivity(BrowserActivity.class, about).setup();
        WebView webView = browser.get().findViewById(com.zenmefen.R.id.webView);
        // A link in the page is followed, the screen is left briefly and comes back.
        webView.loadUrl(backend.baseUrl() + "pages/faqs");
        browser.pause().resume();
        assertEquals(backend.baseUrl() + "pages/faqs", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void cmsPageShowsItsContentWithoutTheLoadingDialog() throws InterruptedException {
        AppStart.runSplash();
        Intent page = new Intent(RuntimeEnvironment.getApplication(), CmsPageActivity.class)
                .putExtra("title", "About Us").putExtra("content", "Our story");
        CmsPageActivity activity = Robolectric.buildActivity(CmsPageActivity.class, page).setup().get();
        assertEquals("Our story", ((TextView) activity.findViewById(com.zenmefen.R.id.tvContent)).getText().toString());
        // The page's content is at hand at once: the loading dialog shown on resume is not left over it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the drawer item and waits for the screen it starts once its CMS page has loaded. */
    private static Intent open(MainActivity main, int item) throws InterruptedException {
        main.findViewById(item).performClick();
        Intent next = null;
        for (int i = 0; i < 200 && (next = shadowOf(main).getNextStartedActivity()) == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return next;
    }
}

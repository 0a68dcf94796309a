package com.zenmefen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.api.SoloApi;
import backendstub.BackendServer;
import com.zenmefen.newmenu.views.NewMenuHomePageFragment;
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

/** J12: the splash's "home" start opens the main screen on its home page. */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {
    private static BackendServer backend;

    /** Before the application starts, so the client it builds points at the backend replacement. */
    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start(0);
        System.setProperty("backend.url", backend.baseUrl());
        // An earlier test's application may have built the shared client for the app's own address.
        SoloApi.sharedInstance = null;
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("backend.url");
    }

    @Test
    public void mainScreenOpensOnTheHomePage() throws InterruptedException {
        // The splash stores the application and its concept first, as on every start.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        for (int i = 0; i < 200 && SessionStore.getInstance().getApplication() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("home", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(com.zenmefen.R.id.nav_home, activity.navController.getCurrentDestination().getId());
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);
        Fragment page = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(page instanceof NewMenuHomePageFragment);
        assertTrue(page.getView().isShown());
    }
}

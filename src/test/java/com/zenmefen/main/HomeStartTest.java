package com.zenmefen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import backendstub.BackendServer;
import launcher.AppStart;
import com.zenmefen.newmenu.views.NewMenuHomePageFragment;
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

    @BeforeClass
    public static void startBackend() {
        backend = AppStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void mainScreenOpensOnTheHomePage() throws InterruptedException {
        // The splash stores the application and its concept first, as on every start.
        AppStart.runSplash();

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

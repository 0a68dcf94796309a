/*
 * A Robolectric test that checks which screens the gateway and selection screens start. It uses a
 * stub backend that is started once for the class. After the splash stores the application, the
 * test sets its force-location attribute to 1 and writes it back to preferences. The gateway must
 * then start the main screen with "home" and "forceLocation" set, and finish itself. The selection
 * screen, started with forceLocation, must pass it on when "subs" is tapped, store mode 2 and
 * finish.
 */
package com.zenmefen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import backendstub.BackendServer;
import launcher.AppStart;
import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Application;
import com.zenmefen.selection.SelectionActivity;
import com.zenmefen.utils.helper.SessionStore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The gateway hands off to the home with the application's force-location, and the selection screen passes it on with the chosen mode. */
@RunWith(RobolectricTestRunner.class)
public class GatewayPassThroughTest {
    /**
     * Shared by every test in the class; it is started before the first test and stopped after the
     * last.
     */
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
    public void gatewayAndSelectionOpenTheHome() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        AppStart.runSplash();
        // The backend's application has force-location 0; this one asks for it.
        Application application = SessionStore.getInstance().getApplication();
        application.getAttributes().setForceLocation(1);
        // The edited application goes back as JSON under the "Application" key, where the session
        // store keeps it, so the gateway built next reads force-location 1.
        SessionStore.getInstance().preferences.edit().putString("Application", new Gson().toJson(application)).commit();

        GatewayActivity gateway = Robolectric.buildActivity(GatewayActivity.class).setup().get();
        // Takes the oldest intent the gateway started off the shadow's queue.
        Intent home = shadowOf(gateway).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("home", false));
        assertTrue(home.getBooleanExtra("forceLocation", false));
        assertTrue(gateway.isFinishing());

        // Starting the selection screen directly with the extra keeps this half independent of
        // what the gateway did.
        Intent start = new Intent(context, SelectionActivity.class).putExtra("forceLocation", true);
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class, start).setup().get();
        selection.findViewById(com.zenmefen.R.id.subs).performClick();
        Intent next = shadowOf(selection).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("home", false));
        assertTrue(next.getBooleanExtra("forceLocation", false));
        // Because the default is 0, a mode that was never stored fails the check instead of
        // passing it.
        assertEquals(2, SessionStore.getInstance().preferences.getInt("MODE_KEY", 0));
        assertTrue(selection.isFinishing());
    }
}

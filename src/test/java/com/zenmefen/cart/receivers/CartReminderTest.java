package com.zenmefen.cart.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import backendstub.BackendServer;
import com.google.gson.JsonParser;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.zenmefen.R;
import com.zenmefen.main.MainActivity;
import com.zenmefen.utils.helper.SessionStore;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import json.GsonProvider;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/** A cart left when the app goes to the background is reminded of after the concept's delay, and the reminder's tap opens the cart. */
@RunWith(RobolectricTestRunner.class)
public class CartReminderTest {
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
    public void reminderTapOpensTheCart() throws Exception {
        // The reminder's tap opens the main screen on the cart.
        List<Notification> posted = remindersAfterLeavingABag();
        assertEquals(1, posted.size());
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_cart, opened.navController.getCurrentDestination().getId());
    }

    @Test
    public void cartOpenedByTheReminderIsNotStackedAgainOnRecreation() throws Exception {
        Notification reminder = remindersAfterLeavingABag().get(0);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(reminder.contentIntent).getSavedIntent()).setup();
        ShadowLooper.idleMainLooper();

        // The screen opened on the cart is recreated (a rotation): the cart is shown once, over the home, not a second time.
        main.recreate();
        ShadowLooper.idleMainLooper();
        MainActivity again = main.get();
        assertEquals(R.id.nav_cart, again.navController.getCurrentDestination().getId());
        assertEquals(R.id.nav_home, again.navController.getPreviousBackStackEntry().getDestination().getId());
    }

    /** One Chicken Burger in the bag, then the main screen is left and the reminder's alarm goes off: the notifications posted. */
    private static List<Notification> remindersAfterLeavingABag() throws Exception {
        AppStart.runSplash();
        String items = new String(new URL(backend.baseUrl() + "items?filter[id]=101").openStream().readAllBytes(), StandardCharsets.UTF_8);
        MenuItem item = GsonProvider.getGson().fromJson(JsonParser.parseString(items).getAsJsonObject().getAsJsonArray("data").get(0), MenuItem.class);
        item.getAttributes().setQuantity(1);
        SessionStore.getInstance().addCartItem(item);

        // The main screen is left (exact alarms allowed, as the app's settings prompt asks): the reminder is scheduled.
        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("home", true)).setup();
        main.pause();
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo();
        background.pid = Process.myPid();
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(background));
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
        ShadowLooper.idleMainLooper();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }
}

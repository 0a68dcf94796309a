package com.zenmefen.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.checkout.config.CheckoutConfig;
import backendstub.BackendServer;
import com.google.firebase.messaging.RemoteMessage;
import com.zenmefen.R;
import com.zenmefen.analytics.firebase.FirebaseService;
import com.zenmefen.main.MainActivity;
import com.zenmefen.menu.view.MenuFragment;
import com.zenmefen.splash.SplashActivity;
import java.util.List;
import launcher.AppStart;
import menu.adapter.MenuCategoryAdapter;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push's link is followed when its notification is tapped: a category's link opens the menu on it. A class
 * of its own (DeepLinkRouteTest has the tapped product link): the menu screen reads the application the splash stored
 * under the test's own application, which only a class's first test has.
 */
@RunWith(RobolectricTestRunner.class)
public class PushLinkTest {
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
    public void pushLinkIsFollowedWhenTheNotificationIsTapped() throws InterruptedException {
        AppStart.runSplash();
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Try it");
        message.putString("gcm.n.body", "Our drinks");
        message.putString("deep-link", "/categories-12");
        Robolectric.buildService(FirebaseService.class).create().get().onMessageReceived(new RemoteMessage(message));
        // A later push without a link (a campaign) keeps its own tap; the first keeps its link.
        Bundle campaign = new Bundle();
        campaign.putString("gcm.n.e", "1");
        campaign.putString("gcm.n.title", "Weekend deal");
        campaign.putString("gcm.n.body", "Two burgers for one");
        Robolectric.buildService(FirebaseService.class).create().get().onMessageReceived(new RemoteMessage(campaign));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        Notification posted = shown.stream().filter(n -> "Try it".contentEquals(n.extras.getCharSequence(Notification.EXTRA_TITLE))).findFirst().get();
        Notification later = shown.stream().filter(n -> n != posted).findFirst().get();
        assertNull(shadowOf(later.contentIntent).getSavedIntent().getStringExtra("deep-link"));

        // The tap opens the splash, which stores the link's category for the main screen it goes on to.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        assertEquals("categories", CheckoutConfig.lastCardType);
        assertEquals("12", CheckoutConfig.lastCardNumber);
        AppStart.awaitOnMainLooper(() -> shadowOf(splash).getNextStartedActivity() != null);

        // The main screen, as the language screen goes on to it: the splash dropped the stored menu, and the menu opens
        // on the category once the home has loaded the menu again, its categories listed and Drinks selected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true)).setup().get();
        AppStart.awaitOnMainLooper(() -> shown(main) instanceof MenuFragment && ((MenuFragment) shown(main)).getItemsAdapter().getItemCount() > 0);
        MenuCategoryAdapter categories = ((MenuFragment) shown(main)).categoryAdapterValue();
        assertEquals(3, categories.getCategories().size());
        AppStart.awaitOnMainLooper(() -> categories.getSelectedPosition() == 2);
        assertEquals("12", categories.getCategories().get(2).getId());
    }

    private static Fragment shown(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}

package com.zenmefen.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.checkout.config.CheckoutConfig;
import backendstub.BackendServer;
import com.google.firebase.messaging.RemoteMessage;
import com.zenmefen.R;
import com.zenmefen.analytics.firebase.FirebaseService;
import com.zenmefen.database.AppDatabase;
import com.zenmefen.main.MainActivity;
import com.zenmefen.menu.views.MenuItemFragment;
import com.zenmefen.newmenu.views.NewMenuHomePageFragment;
import com.zenmefen.splash.SplashActivity;
import com.zenmefen.utils.helper.SessionStore;
import java.util.List;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J05: a tapped product link opens the main screen on the product; a push's link is followed when its notification is tapped. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouteTest {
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
    public void productLinkOpensTheMainScreenOnTheProduct() throws InterruptedException {
        AppStart.runSplash();
        // The app has run before: its home loaded and stored the menu.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true)).setup().get();
        AppStart.awaitOnMainLooper(() -> shown(home) instanceof NewMenuHomePageFragment && !((NewMenuHomePageFragment) shown(home)).getMenuPresenter().categories.isEmpty()
                && AppDatabase.getInstance().menuCategoryEntityDao().hasByApplication(SessionStore.getInstance().getApplication().getId()));

        String host = RuntimeEnvironment.getApplication().getString(R.string.deeplink_page);
        // A long dynamic link: the target travels in "link", its campaign beside it. A tap on it reaches the router.
        Uri link = Uri.parse("https://" + host + "/?link=" + Uri.encode("https://" + host + "/item/100") + "&utm_source=sms");
        Intent intent = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(RouterActivity.class.getName(), handler.activityInfo.name);
        RouterActivity activity = Robolectric.buildActivity(RouterActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100", CheckoutConfig.extras.getString("product_id"));
        assertEquals("sms", CheckoutConfig.extras.getString("utm_source"));
        assertTrue(activity.isFinishing());

        // The main screen opens the linked item's page and clears the stored link.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppStart.awaitOnMainLooper(() -> shown(main) instanceof MenuItemFragment && ((MenuItemFragment) shown(main)).getBinding().name.length() > 0);
        assertEquals("Classic Burger", ((MenuItemFragment) shown(main)).getBinding().name.getText().toString());
        assertEquals("", CheckoutConfig.lastCardType);
        assertEquals("", CheckoutConfig.lastCardNumber);
    }

    @Test
    public void pushLinkIsFollowedWhenTheNotificationIsTapped() throws InterruptedException {
        AppStart.runSplash();
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Try it");
        message.putString("gcm.n.body", "Our burger");
        message.putString("deep-link", "/item-100");
        Robolectric.buildService(FirebaseService.class).create().get().onMessageReceived(new RemoteMessage(message));
        // B1: a later push without a link (a campaign) keeps its own tap; the first keeps its link.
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

        // The tap opens the splash, which stores the link's item for the main screen it goes on to.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        assertEquals("items", CheckoutConfig.lastCardType);
        assertEquals("100", CheckoutConfig.lastCardNumber);
        AppStart.awaitOnMainLooper(() -> shadowOf(splash).getNextStartedActivity() != null);
    }

    private static Fragment shown(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}

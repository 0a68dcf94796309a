/*
 * Routes a tapped product link from a fresh start to the item page. After the splash and a first
 * home screen that stores the menu, it resolves a browsable view intent through the package
 * manager and runs RouterActivity with it. It then feeds the intent the router starts into a
 * second MainActivity, checking the extras kept in CheckoutConfig along the way.
 */
package com.zenmefen.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.checkout.config.CheckoutConfig;
import backendstub.BackendServer;
import com.zenmefen.R;
import com.zenmefen.database.AppDatabase;
import com.zenmefen.main.MainActivity;
import com.zenmefen.menu.views.MenuItemFragment;
import com.zenmefen.newmenu.views.NewMenuHomePageFragment;
import com.zenmefen.utils.helper.SessionStore;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped product link opens the main screen on the product (a push's link: PushLinkTest). */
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
        // Waits on both the presenter's categories and the database row for the session's
        // application, since the page being shown does not by itself prove the menu was stored.
        AppStart.awaitOnMainLooper(() -> shown(home) instanceof NewMenuHomePageFragment && !((NewMenuHomePageFragment) shown(home)).getMenuPresenter().categories.isEmpty()
                && AppDatabase.getInstance().menuCategoryEntityDao().hasByApplication(SessionStore.getInstance().getApplication().getId()));

        // The host is read from the app's resources, so the link matches whatever host the app is
        // built with.
        String host = RuntimeEnvironment.getApplication().getString(R.string.deeplink_page);
        // A long dynamic link: the target travels in "link", its campaign beside it. A tap on it reaches the router.
        Uri link = Uri.parse("https://" + host + "/?link=" + Uri.encode("https://" + host + "/item/100") + "&utm_source=sms");
        Intent intent = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity with no flags returns the best matching activity; asserting its name
        // proves the link reaches the router through the app's intent filters.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(RouterActivity.class.getName(), handler.activityInfo.name);
        RouterActivity activity = Robolectric.buildActivity(RouterActivity.class, intent).setup().get();
        // Runs what the router posted, so its started activity and its finish are recorded before
        // the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The id 100 is the last path segment of the encoded inner link, and sms is the outer
        // query's utm_source; both are read from the static CheckoutConfig extras.
        assertEquals("100", CheckoutConfig.extras.getString("product_id"));
        assertEquals("sms", CheckoutConfig.extras.getString("utm_source"));
        assertTrue(activity.isFinishing());

        // The main screen opens the linked item's page and clears the stored link.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Waits until the name view has text, not just until the page shows, so the name check
        // reads bound data.
        AppStart.awaitOnMainLooper(() -> shown(main) instanceof MenuItemFragment && ((MenuItemFragment) shown(main)).getBinding().name.length() > 0);
        assertEquals("Classic Burger", ((MenuItemFragment) shown(main)).getBinding().name.getText().toString());
        assertEquals("", CheckoutConfig.lastCardType);
        assertEquals("", CheckoutConfig.lastCardNumber);
    }

    private static Fragment shown(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}

package com.zenmefen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import backendstub.BackendServer;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.zenmefen.account.SignedInCustomer;
import com.zenmefen.database.AppDatabase;
import com.zenmefen.utils.helper.SessionStore;
import launcher.AppStart;
import com.zenmefen.newmenu.views.NewMenuHomePageFragment;
import com.zenmefen.newmenu.views.PopularNowFragment;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The splash's "home" start opens the main screen on its home page, with its slides and banner; a slide opens what it links to. */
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
        // The option tiles show their words.
        assertEquals("OUR MENU", ((NewMenuHomePageFragment) page).binding.homeOptions.ourMenuText.getText().toString());
        assertEquals("BRANCHES", ((NewMenuHomePageFragment) page).binding.homeOptions.branchesText.getText().toString());
        // English is laid out left to right.
        assertEquals(View.LAYOUT_DIRECTION_LTR, ((NewMenuHomePageFragment) page).binding.homeOptions.ourMenuText.getLayoutDirection());
    }

    @Test
    public void slidesAndBannerShowAndASlideOpensItsItem() throws InterruptedException {
        AppStart.runSplash();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("home", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);
        // The home page has loaded and stored its menu, with the item the first slide links to (what its openItem reads:
        // the item's data and its category), and shows its sliders.
        String app = SessionStore.getInstance().getApplication().getId();
        AppStart.awaitOnMainLooper(() -> home(host).binding.sliderPager.getAdapter() != null && home(host).binding.bannerPager.getAdapter() != null
                && !home(host).getMenuPresenter().categories.isEmpty() && AppDatabase.getInstance().menuItemDao().findByApplicationAndId(app, "100") != null
                && AppDatabase.getInstance().menuItemEntityDao().findById(app, "100") != null);

        // The top banner's two slides, and under them the bottom banner's one.
        NewMenuHomePageFragment home = home(host);
        assertEquals(2, home.binding.sliderPager.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.binding.bannerContainer.getVisibility());
        assertEquals(1, home.binding.bannerPager.getAdapter().getItemCount());

        // The top slider's first slide (Classic burger, linked to its item), as the pager lays it out, tapped: the item's
        // page opens. Its page is looked up in the slider itself: both pagers' first pages are the activity's "f0".
        View[] slide = {null};
        AppStart.awaitOnMainLooper(() -> {
            ViewPager2 slider = home(host).binding.sliderPager;
            slider.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            slider.layout(0, 0, 1080, 600);
            RecyclerView.ViewHolder first = ((RecyclerView) slider.getChildAt(0)).findViewHolderForAdapterPosition(0);
            return first != null && ((ViewGroup) first.itemView).getChildCount() > 0 && (slide[0] = ((ViewGroup) first.itemView).getChildAt(0)) != null;
        });
        slide[0].performClick();
        AppStart.awaitOnMainLooper(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent item = shadowOf(activity).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("100", item.getStringExtra("menu_item_id"));
    }

    /** The home's popular strip fills with the menu's top items, and "View all" lists them. */
    @Test
    public void popularStripFillsAndViewAllListsIt() throws InterruptedException {
        AppStart.runSplash();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("home", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);
        AppStart.awaitOnMainLooper(() -> home(host).binding.popularList.getAdapter() != null);

        // No orders yet: the eight enabled items in display order.
        assertEquals(8, home(host).binding.popularList.getAdapter().getItemCount());
        home(host).binding.popularViewAll.performClick();
        AppStart.awaitOnMainLooper(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof PopularNowFragment);
        PopularNowFragment all = (PopularNowFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        AppStart.awaitOnMainLooper(() -> all.getAdapter() != null);
        assertEquals(8, all.getAdapter().getItemCount());
    }

    /** A signed-in customer's favourites strip shows the favourite; its card opens the item's page. */
    @Test
    public void favouritesStripCardOpensItsItem() throws Exception {
        AppStart.runSplash();
        String customer = SignedInCustomer.signIn(backend, "966501234035");
        SignedInCustomer.call(backend, "POST", "customers/" + customer + "/favorites/items", "{\"item-id\":\"100\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);
        AppStart.awaitOnMainLooper(() -> home(host).binding.favoritesList.getAdapter() != null && home(host).binding.favoritesList.getAdapter().getItemCount() == 1);

        SignedInCustomer.firstRow(home(host).binding.favoritesList).itemView.findViewById(com.zenmefen.R.id.container).performClick();
        AppStart.awaitOnMainLooper(() -> activity.navController.getCurrentDestination().getId() == com.zenmefen.R.id.menu_fragment_nav);
        assertEquals(com.zenmefen.R.id.menu_fragment_nav, activity.navController.getCurrentDestination().getId());
        assertEquals("100", activity.navController.getCurrentBackStackEntry().getArguments().getString("menu_item_id"));
    }

    /** Signed in, with walk-in pickup at Malqa (branch 2), the home's first view shows the popular strip at Malqa's prices, the favourite and the order again. */
    @Test
    public void stripsShowAtTheChosenBranch() throws Exception {
        AppStart.runSplash();
        String customer = SignedInCustomer.signIn(backend, "966501234036");
        SignedInCustomer.call(backend, "POST", "customers/" + customer + "/favorites/items", "{\"item-id\":\"100\"}");
        SignedInCustomer.placeOrder(backend);
        SessionStore.getInstance().setOrderType(OrderType.PICKUP);
        SessionStore.getInstance().setOrderStore(Store.parseStore(new JSONObject(SignedInCustomer.call(backend, "GET", "locations/2", null)).getJSONObject("data")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);
        // The menu's categories, the top items, the favourite and the order again have all come.
        AppStart.awaitOnMainLooper(() -> home(host).getCategoryAdapter() != null && !home(host).getMenuPresenter().getBestSellers().isEmpty()
                && !home(host).getMenuPresenter().favorites.isEmpty() && !home(host).getMenuPresenter().getRecentOrders().isEmpty());
        AppStart.awaitHttpIdle();

        NewMenuHomePageFragment home = home(host);
        assertEquals(View.VISIBLE, home.binding.popularList.getVisibility());
        assertEquals(8, home.binding.popularList.getAdapter().getItemCount());
        View first = SignedInCustomer.firstRow(home.binding.popularList).itemView;
        assertEquals("Classic Burger", ((TextView) first.findViewById(com.zenmefen.R.id.name)).getText().toString());
        assertEquals("27 SR", ((TextView) first.findViewById(com.zenmefen.R.id.price)).getText().toString());
        assertEquals(View.VISIBLE, home.binding.favoritesList.getVisibility());
        assertEquals(View.VISIBLE, home.binding.recentOrdersList.getVisibility());
    }

    private static NewMenuHomePageFragment home(NavHostFragment host) {
        return (NewMenuHomePageFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}

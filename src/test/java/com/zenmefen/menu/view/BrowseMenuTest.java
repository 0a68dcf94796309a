/*
 * Robolectric tests of the menu screen that the home page's browse button opens; a stub backend is
 * shared by the class. Each case runs the splash and opens the main screen on its home page. It
 * waits through homeLoaded until the home page's presenter holds categories and the database has
 * categories stored for the current application. Only then is the button tapped, and the test
 * waits for the menu fragment to report three categories. The first case checks the destination,
 * the English names in order and the list's row count; the second, under the hdpi qualifier,
 * checks the list's top margin in pixels.
 */
package com.zenmefen.menu.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import backendstub.BackendServer;
import com.zenmefen.database.AppDatabase;
import com.zenmefen.main.MainActivity;
import com.zenmefen.utils.helper.SessionStore;
import java.util.ArrayList;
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
import org.robolectric.annotation.Config;

/** From the home page "Browse menu" opens the menu screen with the menu's categories, in display order. */
@RunWith(RobolectricTestRunner.class)
public class BrowseMenuTest {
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
    public void browseMenuShowsTheCategories() throws InterruptedException {
        AppStart.runSplash();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("home", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);

        // The home page has loaded and stored its menu before the user browses it.
        AppStart.awaitOnMainLooper(() -> homeLoaded(host));
        activity.findViewById(com.zenmefen.R.id.browseMenuButton).performClick();
        // Both parts are needed: categories() returns an empty list until the menu fragment is
        // primary, and its adapter may fill after the fragment appears.
        AppStart.awaitOnMainLooper(() -> page(host) instanceof MenuFragment && categories(host).size() == 3);

        assertEquals(com.zenmefen.R.id.nav_menu, activity.navController.getCurrentDestination().getId());
        assertTrue(page(host) instanceof MenuFragment);
        List<String> names = new ArrayList<>();
        // categories() returns a wildcard list, so each element is cast; getName takes the
        // language tag, here English.
        for (Object c : categories(host)) names.add(((com.ixravel.solosdk.api.models.objects.MenuCategory) c).getName("en-us"));
        assertEquals(List.of("Burgers", "Sides", "Drinks"), names);
        RecyclerView list = page(host).getView().findViewById(com.zenmefen.R.id.rvMenuCategories);
        // This reads the RecyclerView's own adapter, so it checks what the list shows as well as
        // the fragment's category data.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** On a 240 dpi (hdpi) screen a dp is 1.5 px: the categories sit 12 dp (18 px) below the header, not 12 px. */
    @Test
    @Config(qualifiers = "hdpi")
    public void categoriesMarginScalesWithAFractionalDensity() throws InterruptedException {
        // The session store the other case built reads that Application's preferences; it reads this one's, keeping
        // the concept stored before, as a device keeps it between starts.
        String concept = SessionStore.getInstance().preferences.getString("Concept", null);
        // The concept was read from the old preferences before this swap, because the new "Cache"
        // file does not yet hold it.
        SessionStore.getInstance().preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Cache", android.content.Context.MODE_PRIVATE);
        // The concept is written back before the splash runs, so the splash finds it in the new
        // preferences.
        SessionStore.getInstance().preferences.edit().putString("Concept", concept).commit();
        // From here on the case follows the first one's path: splash, home page, wait for the
        // stored menu, then the browse tap.
        AppStart.runSplash();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);
        AppStart.awaitOnMainLooper(() -> homeLoaded(host));
        activity.findViewById(com.zenmefen.R.id.browseMenuButton).performClick();
        AppStart.awaitOnMainLooper(() -> page(host) instanceof MenuFragment && categories(host).size() == 3);

        RecyclerView list = page(host).getView().findViewById(com.zenmefen.R.id.rvMenuCategories);
        // topMargin holds pixels after the dp value is scaled: 12 dp × 1.5 = 18, while an unscaled
        // 12 px margin would read 12.
        assertEquals(18, ((ViewGroup.MarginLayoutParams) list.getLayoutParams()).topMargin);
    }

    /**
     * Returns the nav host's current primary fragment, which is null before any destination is
     * shown.
     */
    private static Fragment page(NavHostFragment host) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * An empty result while another fragment is primary lets the wait conditions fail cleanly
     * instead of throwing on a cast.
     */
    private static List<?> categories(NavHostFragment host) {
        Fragment f = page(host);
        return f instanceof MenuFragment ? ((MenuFragment) f).categoryAdapterValue().getCategories() : List.of();
    }

    /**
     * The tap waits for both the presenter's in-memory categories and the database rows for the
     * current application id. So the menu is both loaded and stored before the menu screen opens.
     */
    private static boolean homeLoaded(NavHostFragment host) {
        Fragment f = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // instanceof is false for a null fragment too, so the check holds before the home page is
        // attached.
        return f instanceof com.zenmefen.newmenu.views.NewMenuHomePageFragment
                && !((com.zenmefen.newmenu.views.NewMenuHomePageFragment) f).getMenuPresenter().categories.isEmpty()
                && AppDatabase.getInstance().menuCategoryEntityDao().hasByApplication(SessionStore.getInstance().getApplication().getId());
    }
}

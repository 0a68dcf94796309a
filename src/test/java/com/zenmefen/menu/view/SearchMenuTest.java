/*
 * Exercises menu search end to end under Robolectric against a stub backend started once for the
 * class. Each case runs the splash, builds MainActivity with the "home" extra and waits on the
 * main looper until the home page has loaded its categories and the database holds them. It then
 * either browses to the menu screen and types in its search field, or uses the home page's own
 * search and follows a result to the item page. The helpers read whichever fragment is primary in
 * the main nav host, so each call sees the screen currently shown. The SessionStore singleton
 * outlives single cases, which is why the second case resets its preferences first.
 */
package com.zenmefen.menu.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import backendstub.BackendServer;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.zenmefen.newmenu.views.NewMenuHomePageFragment;
import com.zenmefen.database.AppDatabase;
import com.zenmefen.main.MainActivity;
import com.zenmefen.main.NavigationActivity;
import com.zenmefen.menu.views.MenuItemFragment;
import com.zenmefen.utils.helper.SessionStore;
import launcher.AppStart;
import menu.adapter.MenuItemAdapterItem;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Typing in the menu screen's or the home page's search field lists the menu items whose names match; a tapped home result opens its item. */
@RunWith(RobolectricTestRunner.class)
public class SearchMenuTest {
    /**
     * One stub server for the whole class, started before the first case and stopped after the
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
    public void searchListsTheMatchingItems() throws InterruptedException {
        AppStart.runSplash();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("home", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The menu and homeLoaded helpers look for the current screen among this host's child
        // fragments.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);
        // The home page has loaded and stored its menu before the user browses it.
        AppStart.awaitOnMainLooper(() -> homeLoaded(host));
        // Browsing is only attempted once homeLoaded holds, so the menu screen opens on a menu
        // that is already stored.
        activity.findViewById(com.zenmefen.R.id.browseMenuButton).performClick();
        // Three categories in the menu screen's strip mean its data has arrived, so the search
        // below filters a full list.
        AppStart.awaitOnMainLooper(() -> menu(host) != null && menu(host).categoryAdapterValue().getItemCount() == 3);

        EditText search = menu(host).getView().findViewById(com.zenmefen.R.id.etSearch);
        // Filtering may finish after setText returns, so the count is awaited rather than read at
        // once.
        search.setText("burger");
        AppStart.awaitOnMainLooper(() -> menu(host).getItemsAdapter().getItemCount() == 3);

        // Classic, Chicken and Veggie Burger of the menu's eight listed items.
        assertEquals(3, menu(host).getItemsAdapter().getItemCount());
        // The filtered list has 3 rows, the same as the adapter's count, so a search result
        // carries no category header rows.
        assertEquals(3, menu(host).getViewModel().getFilteredItems().getValue().value.size());
        for (MenuItemAdapterItem row : menu(host).getViewModel().getFilteredItems().getValue().value) {
            // Lowercase "burger" matched names ending in "Burger", so the match ignores case.
            assertEquals(true, row.getMenuItem().getName("en-us").endsWith("Burger"));
        }
    }

    @Test
    public void clearedSearchShowsTheFullMenuAgain() throws InterruptedException {
        // The session store the class's other cases built stays: it reads this Application's preferences, as the menu
        // screen's own store does. The concept stored before stays, as a device keeps it between starts: the earlier
        // case's item page, still logging, reads it during the splash.
        String concept = SessionStore.getInstance().preferences.getString("Concept", null);
        SessionStore.getInstance().preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Cache", android.content.Context.MODE_PRIVATE);
        // commit() writes at once, so the splash that follows already reads the restored concept.
        SessionStore.getInstance().preferences.edit().putString("Concept", concept).commit();
        AppStart.runSplash();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("home", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);
        AppStart.awaitOnMainLooper(() -> homeLoaded(host));
        activity.findViewById(com.zenmefen.R.id.browseMenuButton).performClick();
        // The full menu: three category header rows and the eight items under them.
        AppStart.awaitOnMainLooper(() -> menu(host) != null && menu(host).getItemsAdapter().getItemCount() == 11);

        EditText search = menu(host).getView().findViewById(com.zenmefen.R.id.etSearch);
        search.setText("burger");
        // The filter has to show 3 rows first; otherwise the clear below could pass without having
        // undone anything.
        AppStart.awaitOnMainLooper(() -> menu(host).getItemsAdapter().getItemCount() == 3);

        // The clear button empties the field: the whole menu is listed again, headers included.
        menu(host).getView().findViewById(com.zenmefen.R.id.btnClear).performClick();
        // The field is empty right after the click, while the list refills later and is awaited
        // below.
        assertEquals("", search.getText().toString());
        AppStart.awaitOnMainLooper(() -> menu(host).getItemsAdapter().getItemCount() == 11);
        int headers = 0;
        for (int i = 0; i < menu(host).getItemsAdapter().getItemCount(); i++) {
            // Rows of view type 0 are the category headers: 3 of them plus the 8 items give 11.
            if (menu(host).getItemsAdapter().getItemViewType(i) == 0) headers++;
        }
        assertEquals(3, headers);
    }

    @Test
    public void homeSearchListsTheMatchingItems() throws InterruptedException {
        AppStart.runSplash();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("home", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);
        AppStart.awaitOnMainLooper(() -> homeLoaded(host));

        // The home page's own search: opened, then typed in.
        NewMenuHomePageFragment home = (NewMenuHomePageFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // This click opens the home page's search before any text goes in.
        home.binding.secondaryActionFrame.performClick();
        // "chick" is only part of a word, yet it finds Chicken Burger, so partial names match.
        home.binding.searchInput.setText("chick");
        // The results list may have no adapter until a search has run, so null is checked before
        // the count.
        AppStart.awaitOnMainLooper(() -> home.binding.searchResultsList.getAdapter() != null && home.binding.searchResultsList.getAdapter().getItemCount() == 1);

        assertEquals(View.VISIBLE, home.binding.searchResultsList.getVisibility());
        // With one result the results list shows and the no-results layout is gone.
        assertEquals(View.GONE, home.binding.noResultsLayout.getVisibility());
        assertEquals("Chicken Burger", ((MenuItem) home.getMenuPresenter().searchResults.get(0)).getName("en-us"));

        // The result row as the list builds and binds it, tapped: the item's page opens.
        RecyclerView list = home.binding.searchResultsList;
        // Row 0 is created and bound through the adapter directly, without waiting for the list to
        // lay it out.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(com.zenmefen.R.id.container).performClick();
        // The tap starts a new activity; the shadow records its intent without launching it, so
        // the test builds it below.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // "101" is the id carried by Chicken Burger, the only result.
        assertEquals("101", opened.getStringExtra("menu_item_id"));
        NavigationActivity page = Robolectric.buildActivity(NavigationActivity.class, opened).setup().get();
        NavHostFragment pageHost = (NavHostFragment) page.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);
        // The page counts as ready once MenuItemFragment is primary and its name field has text.
        AppStart.awaitOnMainLooper(() -> pageHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MenuItemFragment
                && ((MenuItemFragment) pageHost.getChildFragmentManager().getPrimaryNavigationFragment()).getBinding().name.length() > 0);
        assertEquals("Chicken Burger", ((MenuItemFragment) pageHost.getChildFragmentManager().getPrimaryNavigationFragment()).getBinding().name.getText().toString());
    }

    /**
     * Returns null while another fragment is primary, so wait conditions can test for null instead
     * of failing on a cast.
     */
    private static MenuFragment menu(NavHostFragment host) {
        Fragment f = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return f instanceof MenuFragment ? (MenuFragment) f : null;
    }

    /**
     * True only once the home page is shown, its presenter holds categories and the category table
     * has rows for the session's application id, so the menu is both loaded and stored.
     */
    private static boolean homeLoaded(NavHostFragment host) {
        Fragment f = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return f instanceof com.zenmefen.newmenu.views.NewMenuHomePageFragment
                && !((com.zenmefen.newmenu.views.NewMenuHomePageFragment) f).getMenuPresenter().categories.isEmpty()
                && AppDatabase.getInstance().menuCategoryEntityDao().hasByApplication(SessionStore.getInstance().getApplication().getId());
    }
}

/*
 * Opens an item's page the way the home page does and checks its allergens and nutrition sheet.
 * The splash runs and MainActivity is built first, waiting until the home page has loaded the menu
 * and written it to the database. Then NavigationActivity is built with the menu graph's id,
 * category "10" and item "101", and the test waits until the page has bound its item. The
 * allergens are read from the page's presenter; tapping More Info shows a dialog, which
 * ShadowDialog returns as the latest one.
 */
package com.zenmefen.menu.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import backendstub.BackendServer;
import com.zenmefen.database.AppDatabase;
import com.zenmefen.main.MainActivity;
import com.zenmefen.main.NavigationActivity;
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
import org.robolectric.shadows.ShadowDialog;

/** An item's page holds the item's allergens; with nutrition info, "More Info" opens the nutrition sheet with the item's name and story. */
@RunWith(RobolectricTestRunner.class)
public class NutritionInfoTest {
    /**
     * One stub server for the class, started before its case and stopped after it.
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
    public void moreInfoOpensTheNutritionSheet() throws InterruptedException {
        AppStart.runSplash();
        // The home page loads and stores the menu first, as on every start.
        Intent home = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        home.putExtra("home", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        NavHostFragment mainHost = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);
        // The item page is only opened after homeLoaded holds, so the menu it reads is already
        // stored.
        AppStart.awaitOnMainLooper(() -> homeLoaded(mainHost));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class);
        // The navigation extra carries the menu graph's id, and the category and item ids pick the
        // item to open.
        intent.putExtra("navigation", com.zenmefen.R.id.menu_fragment_nav);
        intent.putExtra("menu_category_id", "10");
        intent.putExtra("menu_item_id", "101");
        intent.putExtra("cart_menu_item_position", -1);
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);
        // A visible More Info link and a click listener on Add both show that the page has bound
        // its item.
        AppStart.awaitOnMainLooper(() -> page(host) != null && page(host).getBinding().txtMoreInfo.getVisibility() == View.VISIBLE
                && page(host).getBinding().add.hasOnClickListeners());

        // The item carries the allergens the menu lists for it (Gluten and Sesame).
        AppStart.awaitOnMainLooper(() -> page(host).getMenuPresenter().selectedItem.getAllergens().size() == 2);
        // Allergens keep the menu's order: Gluten first, then Sesame.
        assertEquals("Gluten", page(host).getMenuPresenter().selectedItem.getAllergens().get(0).getAttributes().getName());
        assertEquals("Sesame", page(host).getMenuPresenter().selectedItem.getAllergens().get(1).getAttributes().getName());

        // Shown only for an item with a nutrition image (the data file's Chicken Burger).
        assertEquals(View.VISIBLE, page(host).getBinding().txtMoreInfo.getVisibility());
        page(host).getBinding().txtMoreInfo.performClick();
        // The sheet may appear after the click returns, so the test waits until the latest dialog
        // holds the nutrition label.
        AppStart.awaitOnMainLooper(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(com.zenmefen.R.id.txtNutritionLabel) != null);

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("Chicken Burger", ((TextView) sheet.findViewById(com.zenmefen.R.id.txtNutritionLabel)).getText().toString());
        assertEquals("Free-range chicken, breaded in house every morning.",
                ((TextView) sheet.findViewById(com.zenmefen.R.id.txtStoryDescription)).getText().toString());
    }

    /**
     * Returns null while another fragment is primary, so wait conditions can test for null instead
     * of failing on a cast.
     */
    private static MenuItemFragment page(NavHostFragment host) {
        Fragment f = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return f instanceof MenuItemFragment ? (MenuItemFragment) f : null;
    }

    /**
     * True once the home page is shown, its presenter has categories and the database holds
     * categories for the session's application.
     */
    private static boolean homeLoaded(NavHostFragment host) {
        Fragment f = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return f instanceof NewMenuHomePageFragment && !((NewMenuHomePageFragment) f).getMenuPresenter().categories.isEmpty()
                && AppDatabase.getInstance().menuCategoryEntityDao().hasByApplication(SessionStore.getInstance().getApplication().getId());
    }
}

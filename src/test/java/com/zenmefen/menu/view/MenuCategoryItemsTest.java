package com.zenmefen.menu.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import backendstub.BackendServer;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.zenmefen.main.MainActivity;
import com.zenmefen.newmenu.adapter.NewHomeMenuAdapter;
import com.zenmefen.newmenu.views.NewMenuHomePageFragment;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A category tile on the home page opens the menu at that category: its items listed under their headers, the category selected and scrolled to. */
@RunWith(RobolectricTestRunner.class)
public class MenuCategoryItemsTest {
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
    public void categoryTileOpensTheMenuAtItsItems() throws InterruptedException {
        AppStart.runSplash();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("home", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);
        AppStart.awaitOnMainLooper(() -> page(host) instanceof NewMenuHomePageFragment
                && ((NewMenuHomePageFragment) page(host)).getCategoryAdapter() != null);

        // The user taps the home page's "Sides" tile (the second category).
        NewMenuHomePageFragment home = (NewMenuHomePageFragment) page(host);
        NewHomeMenuAdapter tiles = home.getCategoryAdapter();
        assertEquals("Sides", ((MenuCategory) tiles.getCategories().get(1)).getName("en-us"));
        RecyclerView tileList = home.getBinding().getCategoriesRecycler();
        tileList.scrollToPosition(1);
        AppStart.awaitOnMainLooper(() -> tileList.findViewHolderForAdapterPosition(1) != null);
        tileList.findViewHolderForAdapterPosition(1).itemView.findViewById(com.zenmefen.R.id.main_card).performClick();
        AppStart.awaitOnMainLooper(() -> page(host) instanceof MenuFragment
                && ((MenuFragment) page(host)).getItemsAdapter().getItemCount() > 0);

        MenuFragment menu = (MenuFragment) page(host);
        assertEquals("11", menu.getParentViewModel().getValue().getMenuCategoryId());
        // 3 category headers and the 8 enabled items of the menu, Burgers (3), Sides (2), Drinks (3: Milkshake, disabled, left out).
        assertEquals(11, menu.getItemsAdapter().getItemCount());
        assertEquals(1, menu.categoryAdapterValue().getSelectedPosition());
        RecyclerView items = menu.getView().findViewById(com.zenmefen.R.id.rvMenuCategoriesItems);
        // The list starts at the Sides header (row 4: Burgers' header and its 3 items come before it), once it is laid out.
        AppStart.awaitOnMainLooper(() -> ((LinearLayoutManager) items.getLayoutManager()).findFirstVisibleItemPosition() == 4);
        assertEquals(4, ((LinearLayoutManager) items.getLayoutManager()).findFirstVisibleItemPosition());
    }

    private static Fragment page(NavHostFragment host) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}

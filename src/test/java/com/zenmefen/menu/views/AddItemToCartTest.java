package com.zenmefen.menu.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import backendstub.BackendServer;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.zenmefen.database.AppDatabase;
import com.zenmefen.main.MainActivity;
import com.zenmefen.main.NavigationActivity;
import com.zenmefen.newmenu.views.NewMenuHomePageFragment;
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

/** J15: an item's page, opened as the home page opens it, shows the item and its sizes and adds it with its price, the size chosen and its ingredients to the cart. */
@RunWith(RobolectricTestRunner.class)
public class AddItemToCartTest {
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
    public void addToCartStoresTheItem() throws InterruptedException {
        AppStart.runSplash();
        // The home page loads and stores the menu first, as on every start.
        Intent home = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        home.putExtra("home", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        NavHostFragment mainHost = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);
        AppStart.awaitOnMainLooper(() -> homeLoaded(mainHost));
        // As NewMenuHomePageFragment.openItemDetails starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class);
        intent.putExtra("navigation", com.zenmefen.R.id.menu_fragment_nav);
        intent.putExtra("menu_category_id", "10");
        intent.putExtra("menu_item_id", "100");
        intent.putExtra("cart_menu_item_position", -1);
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);
        AppStart.awaitOnMainLooper(() -> page(host) != null && page(host).getBinding().add.hasOnClickListeners() && page(host).getBinding().name.length() > 0);

        MenuItemFragment page = page(host);
        assertEquals("Classic Burger", page.getBinding().name.getText().toString());
        // Its two sizes; the Double is chosen.
        assertEquals(2, page.getBinding().sizesContainer.getChildCount());
        page.getBinding().sizesContainer.findViewWithTag("301").performClick();
        // A sized item is priced at its size: the Double's price.
        String shown = page.getBinding().total.getText().toString();
        assertTrue(shown, shown.contains("33"));
        page.getBinding().add.performClick();
        AppStart.awaitOnMainLooper(() -> !SessionStore.getInstance().getCartMenuItems().isEmpty());

        List<MenuItem> cart = SessionStore.getInstance().getCartMenuItems();
        assertEquals(1, cart.size());
        assertEquals("100", cart.get(0).getId());
        // The item's own price from the menu, and the size chosen.
        assertEquals(25.0, cart.get(0).getPrice(), 0.001);
        for (com.ixravel.solosdk.api.models.objects.ModifierItem size : cart.get(0).getSizes().getModifierItems()) {
            assertEquals(size.getId().equals("301"), size.getAttributes().isSelected());
        }
        // Its ingredients, named and counted (the order sends their quantities).
        java.util.Set<String> ingredients = new java.util.HashSet<>();
        for (com.ixravel.solosdk.api.models.objects.Ingredient i : cart.get(0).getIngredients()) ingredients.add(i.getAttributes().getName() + " x" + i.getAttributes().getQuantity());
        assertEquals(java.util.Set.of("Lettuce x1", "Tomato x1", "Onion x1", "Pickles x1"), ingredients);
    }

    private static MenuItemFragment page(NavHostFragment host) {
        Fragment f = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return f instanceof MenuItemFragment ? (MenuItemFragment) f : null;
    }

    private static boolean homeLoaded(NavHostFragment host) {
        Fragment f = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return f instanceof NewMenuHomePageFragment && !((NewMenuHomePageFragment) f).getMenuPresenter().categories.isEmpty()
                && AppDatabase.getInstance().menuCategoryEntityDao().hasByApplication(SessionStore.getInstance().getApplication().getId());
    }
}

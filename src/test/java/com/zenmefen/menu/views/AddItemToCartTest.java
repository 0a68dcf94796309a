package com.zenmefen.menu.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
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

/** An item's page, opened as the home page opens it, shows the item and its sizes (as a list past 3) and adds it with its price, the size chosen and its ingredients to the cart. */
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
        MenuItemFragment page = openItem("10", "100");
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

    @Test
    public void sizeCardsShowEachSizeByNameAndPrice() throws InterruptedException {
        MenuItemFragment page = openItem("10", "100");
        android.view.View single = page.getBinding().sizesContainer.findViewWithTag("300");
        assertEquals("Single", ((TextView) single.findViewById(com.zenmefen.R.id.txtSize)).getText().toString());
        String price = ((TextView) single.findViewById(com.zenmefen.R.id.txtPrice)).getText().toString();
        assertTrue(price, price.contains("25"));
    }

    @Test
    public void itemWithMoreThanThreeSizesListsThemAndAddsTheOneTapped() throws InterruptedException {
        MenuItemFragment page = openItem("12", "123");
        assertEquals("Orange Juice", page.getBinding().name.getText().toString());
        // More than 3 sizes are rows of a list (MultiTypeAdapter's size rows), not cards; Small is the default.
        RecyclerView sizes = page.getBinding().sizesRecyclerView;
        AppStart.awaitOnMainLooper(() -> sizeRows(sizes) != null);
        assertEquals("Size", page.getBinding().sizesLabel.getText().toString());
        assertEquals(List.of("Small 7 SR [x]", "Medium 9 SR [ ]", "Large 11 SR [ ]", "Extra Large 13 SR [ ]"), sizeRows(sizes));
        // Large tapped: it alone is checked, and the item is priced at it.
        sizes.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppStart.awaitOnMainLooper(() -> sizeRows(sizes) != null);
        assertEquals(List.of("Small 7 SR [ ]", "Medium 9 SR [ ]", "Large 11 SR [x]", "Extra Large 13 SR [ ]"), sizeRows(sizes));
        assertEquals("Add to bag - 11 SR", page.getBinding().add.getText().toString());
        page.getBinding().add.performClick();
        AppStart.awaitOnMainLooper(() -> !SessionStore.getInstance().getCartMenuItems().isEmpty());

        // The cart holds Orange Juice in Large, charged its size's 11 SR.
        List<MenuItem> cart = SessionStore.getInstance().getCartMenuItems();
        assertEquals(1, cart.size());
        assertEquals("Orange Juice", cart.get(0).getName("en-us"));
        List<String> chosen = new java.util.ArrayList<>();
        for (com.ixravel.solosdk.api.models.objects.ModifierItem size : cart.get(0).getSizes().getModifierItems()) {
            if (size.getAttributes().isSelected()) chosen.add(size.getAttributes().getName() + " " + size.getAttributes().getPrice());
        }
        assertEquals(List.of("Large 11.0"), chosen);
    }

    /** Opens an item's page as NewMenuHomePageFragment.openItemDetails does, once the home page has loaded and stored the menu, as on every start. */
    private static MenuItemFragment openItem(String categoryId, String itemId) throws InterruptedException {
        AppStart.runSplash();
        // The session store keeps the cart the class's other case filled: each case starts from an empty cart.
        SessionStore.getInstance().clearCart();
        Intent home = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        home.putExtra("home", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        NavHostFragment mainHost = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);
        AppStart.awaitOnMainLooper(() -> homeLoaded(mainHost));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class);
        intent.putExtra("navigation", com.zenmefen.R.id.menu_fragment_nav);
        intent.putExtra("menu_category_id", categoryId);
        intent.putExtra("menu_item_id", itemId);
        intent.putExtra("cart_menu_item_position", -1);
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);
        AppStart.awaitOnMainLooper(() -> page(host) != null && page(host).getBinding().add.hasOnClickListeners() && page(host).getBinding().name.length() > 0);
        return page(host);
    }

    /** The size list's rows as shown (name, price, check), or null while a row is not laid out. */
    private static List<String> sizeRows(RecyclerView sizes) {
        if (sizes.getAdapter() == null || sizes.getAdapter().getItemCount() == 0) return null;
        List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < sizes.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = sizes.findViewHolderForAdapterPosition(i);
            if (row == null) return null;
            CheckBox check = row.itemView.findViewById(com.zenmefen.R.id.check);
            rows.add(((TextView) row.itemView.findViewById(com.zenmefen.R.id.name)).getText() + " "
                    + ((TextView) row.itemView.findViewById(com.zenmefen.R.id.price)).getText() + (check.isChecked() ? " [x]" : " [ ]"));
        }
        return rows;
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

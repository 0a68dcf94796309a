/*
 * Three scenarios, each with a freshly signed-in customer, use the favourites screen against a
 * backend started for the class. The first seeds two favourites through the backend and removes
 * one from the list. It then adds the other to the cart with no order type chosen, which routes
 * through the order type screen and back. The second marks an item favourite from its page and
 * checks the backend and the price the list shows. The third removes the only favourite while it
 * sits in the cart and checks that the cart keeps it. signIn and call talk to the backend
 * directly.
 */
package com.zenmefen.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.solo.SoloSession;
import backendstub.BackendServer;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.zenmefen.database.AppDatabase;
import com.zenmefen.main.MainActivity;
import com.zenmefen.main.NavigationActivity;
import com.zenmefen.menu.views.MenuItemFragment;
import com.zenmefen.newmenu.views.NewMenuHomePageFragment;
import com.zenmefen.order.views.ordertype.OrderTypeNewFragment;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import json.GsonProvider;
import launcher.AppStart;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The drawer's favourites list shows the customer's favourites; one is removed, another's add asks for the order type, whose choice puts it in the cart in its size and goes back to the list; an item page's heart adds one, listed at the item's price. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * Shared by all three tests; each test signs in with a different mobile, so every test gets
     * its own customer.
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
    public void favouritesAreListedRemovedAndAddedToTheBasket() throws Exception {
        AppStart.runSplash();
        // A verified customer (signed in as the verify step does) with two favourite items.
        String[] idToken = signIn("966501110046");
        // signIn returns the id at index 0 and the token at index 1.
        String id = idToken[0], token = idToken[1];
        // Item 101 is saved with modifier 310 and item 100 with no modifiers; item 100 is posted
        // second, so it is the newer favourite.
        call("POST", "customers/" + id + "/favorites/items", "{\"item-id\":\"101\",\"modifiers\":[{\"id\":\"310\"}]}", token);
        call("POST", "customers/" + id + "/favorites/items", "{\"item-id\":\"100\"}", token);

        // The home extra opens MainActivity on its home screen; the drawer's favourites entry is
        // then clicked directly.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true)).setup().get();
        activity.findViewById(com.zenmefen.R.id.drawer_favorites).performClick();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);
        // Waits until navigation has made FavoritesFragment the primary fragment before its
        // binding is read.
        AppStart.awaitOnMainLooper(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof FavoritesFragment);
        FavoritesFragment fragment = (FavoritesFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = fragment.binding.favouriteRecycleView;
        // Waits for the second row to be bound, not only counted, so that view holders can be
        // read.
        AppStart.awaitOnMainLooper(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Classic Burger", ((FavoriteViewHolder) list.findViewHolderForAdapterPosition(0)).name.getText().toString());

        // Remove the first (the newest): the backend drops it and the list shows the other.
        ((FavoriteViewHolder) list.findViewHolderForAdapterPosition(0)).favoriteIcon.performClick();
        // The adapter drops the row first; the backend is then checked for one remaining
        // favourite.
        AppStart.awaitOnMainLooper(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, new JSONObject(call("GET", "customers/" + id + "/favorites/items", null, token)).getJSONArray("data").length());
        // The remaining row must show Chicken Burger, the older favourite, item 101.
        AppStart.awaitOnMainLooper(() -> list.findViewHolderForAdapterPosition(0) != null
                && "Chicken Burger".equals(((FavoriteViewHolder) list.findViewHolderForAdapterPosition(0)).name.getText().toString()));

        // With no order type chosen, adding it keeps the favourite and asks for the order type first.
        ((FavoriteViewHolder) list.findViewHolderForAdapterPosition(0)).add.performClick();
        AppStart.awaitOnMainLooper(() -> activity.navController.getCurrentDestination().getId() == com.zenmefen.R.id.nav_order_type);
        assertEquals(com.zenmefen.R.id.nav_order_type, activity.navController.getCurrentDestination().getId());
        // The order type destination receives isFromFavorites as true in its arguments.
        assertTrue(activity.navController.getCurrentBackStackEntry().getArguments().getBoolean("isFromFavorites"));
        // The favourite is still held in SessionStore while the order type is chosen.
        assertTrue(SessionStore.getInstance().getFavourite() != null);

        // Olaya for walk-in pickup: the favourite goes into the cart with its sizes, its Double chosen, and the order type screen gives way to the favourites.
        AppStart.awaitOnMainLooper(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof OrderTypeNewFragment);
        OrderTypeNewFragment orderType = (OrderTypeNewFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Triggers the screen's permission request, then answers it as denied through the
        // activity, as the system would deliver the result.
        orderType.checkLocationPermission();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Pickup is chosen before a store is picked from the list below.
        orderType.binding.pickupButton.performClick();
        RecyclerView stores = orderType.binding.storesRecyclerView;
        AppStart.awaitOnMainLooper(() -> stores.findViewHolderForAdapterPosition(0) != null);
        // indexOfStore gives the list position of store id 1, the store that the curbside test
        // finds by looping over getSecondStores.
        int olaya = orderType.orderPresenter.indexOfStore("1");
        // Scrolls so that row gets a view holder, since rows off screen return null.
        stores.scrollToPosition(olaya);
        AppStart.awaitOnMainLooper(() -> stores.findViewHolderForAdapterPosition(olaya) != null);
        stores.findViewHolderForAdapterPosition(olaya).itemView.findViewById(com.zenmefen.R.id.container).performClick();
        orderType.binding.continueButton.performClick();
        AppStart.awaitOnMainLooper(() -> orderType.choosePickupTypeDialog != null && orderType.choosePickupTypeDialog.getView() != null);
        orderType.choosePickupTypeDialog.binding.driveThruContainer.performClick();
        // Waits for both effects: one item in the cart and navigation back to the favourites
        // destination.
        AppStart.awaitOnMainLooper(() -> SessionStore.getInstance().getCartQuantity() == 1
                && activity.navController.getCurrentDestination().getId() == com.zenmefen.R.id.nav_favorites);
        MenuItem line = SessionStore.getInstance().getCartMenuItems().get(0);
        assertEquals("Chicken Burger", line.getAttributes().getName());
        // Checks that among the cart line's size modifiers one is named Double and marked
        // selected.
        assertTrue(line.getSizes().getModifierItems().stream().anyMatch(size -> "Double".equals(size.getAttributes().getName()) && size.getAttributes().isSelected()));
        assertEquals(com.zenmefen.R.id.nav_favorites, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void itemPageHeartAddsAFavourite() throws Exception {
        AppStart.runSplash();
        // A second customer with a new mobile, so the favourites list starts empty.
        String[] idToken = signIn("966501110047");
        // The home page loads and stores the menu, then the Chicken Burger's page opens as the home opens an item.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true)).setup().get();
        // The wait also requires menu categories to be stored for the session's application, so
        // the item page opens only after the menu is stored.
        NavHostFragment mainHost = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);
        AppStart.awaitOnMainLooper(() -> mainHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof NewMenuHomePageFragment
                && AppDatabase.getInstance().menuCategoryEntityDao().hasByApplication(SessionStore.getInstance().getApplication().getId()));
        // Opens the item page for category 10 and item 101, with cart_menu_item_position -1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class).putExtra("navigation", com.zenmefen.R.id.menu_fragment_nav)
                .putExtra("menu_category_id", "10").putExtra("menu_item_id", "101").putExtra("cart_menu_item_position", -1);
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);
        // Waits until the add button has a click listener, a sign the page has bound its item,
        // before the heart is tapped.
        AppStart.awaitOnMainLooper(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MenuItemFragment
                && ((MenuItemFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getBinding().add.hasOnClickListeners());

        // The heart: the backend keeps the item among the customer's favourites.
        ((MenuItemFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getBinding().favoriteContainer.performClick();
        // The heart's effect first shows as id 101 in SessionStore's favourites; the backend is
        // then read.
        AppStart.awaitOnMainLooper(() -> SessionStore.getInstance().getFavorites().contains("101"));
        // The customer had no favourites before, so the first entry must be the one just added.
        JSONObject favourite = new JSONObject(call("GET", "customers/" + idToken[0] + "/favorites/items", null, idToken[1])).getJSONArray("data").getJSONObject(0);
        assertEquals("101", favourite.getString("id"));
        // The drawer's list shows it at its chosen size's price, the item's 22.00.
        main.findViewById(com.zenmefen.R.id.drawer_favorites).performClick();
        // Waits until the favourites fragment is primary and its first row is bound.
        AppStart.awaitOnMainLooper(() -> mainHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof FavoritesFragment
                && ((FavoritesFragment) mainHost.getChildFragmentManager().getPrimaryNavigationFragment()).binding.favouriteRecycleView.findViewHolderForAdapterPosition(0) != null);
        RecyclerView list = ((FavoritesFragment) mainHost.getChildFragmentManager().getPrimaryNavigationFragment()).binding.favouriteRecycleView;
        // The expected text is built with the app's own priceFormatter, so the check does not
        // depend on currency or decimal formatting.
        assertEquals(AppHelper.priceFormatter.formatPrice(22.0).toString(), ((FavoriteViewHolder) list.findViewHolderForAdapterPosition(0)).price.getText().toString());
    }

    @Test
    public void removingTheLastFavouriteKeepsItInTheBasket() throws Exception {
        AppStart.runSplash();
        String[] idToken = signIn("966501110048");
        // Seeds one favourite, item 100, through the backend.
        call("POST", "customers/" + idToken[0] + "/favorites/items", "{\"item-id\":\"100\"}", idToken[1]);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true)).setup().get();
        // The favourite is the basket's only item, put there from the favourites list.
        SessionStore.getInstance().clearCart();
        // Item 100 is fetched without a token, read with the app's Gson and given quantity 1.
        MenuItem item = GsonProvider.getGson().fromJson(JsonParser.parseString(call("GET", "items?filter[id]=100", null, null)).getAsJsonObject().getAsJsonArray("data").get(0), MenuItem.class);
        item.getAttributes().setQuantity(1);
        // Marked as a favourite before it goes into the cart.
        item.setFavorite(true);
        SessionStore.getInstance().addCartItem(item);
        activity.findViewById(com.zenmefen.R.id.drawer_favorites).performClick();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);
        AppStart.awaitOnMainLooper(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof FavoritesFragment
                && ((FavoritesFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).binding.favouriteRecycleView.findViewHolderForAdapterPosition(0) != null);
        RecyclerView list = ((FavoritesFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).binding.favouriteRecycleView;

        // Taking it off the favourites empties the list, and the basket still holds it.
        ((FavoriteViewHolder) list.findViewHolderForAdapterPosition(0)).favoriteIcon.performClick();
        // The list empties after the heart tap; the cart quantity is then read straight from
        // SessionStore.
        AppStart.awaitOnMainLooper(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(1, SessionStore.getInstance().getCartQuantity());
    }

    /** A verified customer, signed in as the verify step does; returns its id and token. */
    private static String[] signIn(String mobile) throws Exception {
        // Creates the customer, then verifies it with the last one-time code the backend issued
        // for that mobile.
        String id = new JSONObject(call("POST", "customers", "{\"first-name\":\"Sara\",\"mobile\":\"" + mobile + "\"}", null)).getJSONObject("data").getString("id");
        JSONObject customer = new JSONObject(call("POST", "customers/" + id + "/verify", "{\"code\":\"" + backend.lastOtp(mobile) + "\"}", null)).getJSONObject("data");
        String token = customer.getJSONObject("attributes").getString("token");
        // The token and the parsed customer go into the session singletons, so the screens act for
        // a signed-in customer.
        SoloSession.getInstance().setToken(token);
        SessionStore2.getInstance().setCustomer(new Gson().fromJson(customer.toString(), Customer.class));
        return new String[] {id, token};
    }

    private static String call(String method, String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // Content-Type is sent on every call, GET included; a body is written only when json is
        // non-null.
        c.setRequestProperty("Content-Type", "application/json");
        // A null token makes the call unauthenticated.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        // An error status makes getInputStream throw, which fails the calling test.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}

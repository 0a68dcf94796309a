package com.zenmefen.cart.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.cart.CartPresenter;
import backendstub.BackendServer;
import com.google.gson.JsonParser;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.zenmefen.R;
import com.zenmefen.account.SignedInCustomer;
import com.zenmefen.auth.views.AuthActivity;
import com.zenmefen.database.AppDatabase;
import com.zenmefen.main.MainActivity;
import com.zenmefen.main.NavigationActivity;
import com.zenmefen.menu.views.MenuItemFragment;
import com.zenmefen.newmenu.views.NewMenuHomePageFragment;
import com.zenmefen.order.views.ordertype.OrderTypeNewFragment;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import json.GsonProvider;
import launcher.AppStart;
import okio.Buffer;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The cart lists the saved items, priced, and the menu's upsells, a row's plus button raises the quantity the cart stores, a guest's checkout asks to sign in, the row's bin removes it, and a tapped upsell goes in with its size; the order-type header opens the order type screen, whose branch the cart then takes; a drive-thru cart is priced at its branch, without the delivery charge; a sized item is priced at its size's price at a branch with its own prices, on its page, its cart row, the totals and the pricing request; a delivery from a branch whose delivery is closed is refused at checkout. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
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
    public void cartListsTheItemAndPlusRaisesItsQuantity() throws Exception {
        AppStart.runSplash();
        // As the product screen adds it: the item the backend serves, one of it.
        String items = new String(new URL(backend.baseUrl() + "items?filter[id]=101").openStream().readAllBytes(), StandardCharsets.UTF_8);
        MenuItem item = GsonProvider.getGson().fromJson(JsonParser.parseString(items).getAsJsonObject().getAsJsonArray("data").get(0), MenuItem.class);
        item.getAttributes().setQuantity(1);
        SessionStore.getInstance().addCartItem(item);

        // As the menu's bag opens it (NavigationActivity navigation=nav_cart).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class).putExtra("navigation", "nav_cart");
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_main);
        CartFragment cart = (CartFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = cart.binding.orderDetails.cartItemsList;
        AppStart.awaitOnMainLooper(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Chicken Burger", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // The opened cart is priced (its items shown, CartPresenter.refreshCartView): its total without a quantity change.
        AppStart.awaitOnMainLooper(() -> cart.binding.totalText.length() > 0);
        assertEquals("22 SR", cart.binding.totalText.getText().toString());
        assertEquals("22 SR", cart.binding.paymentSummary.subtotalValue.getText().toString());

        // The order-type update posted after each cart update (CartOrderTypeUpdater 0) asks for the menu's upsells:
        // the backend's three upsell items (Fries, Onion Rings, Cola) fill the upsell row.
        RecyclerView upsells = cart.binding.upsellContainer.upsellItems;
        AppStart.awaitOnMainLooper(() -> upsells.getChildCount() == 3);
        java.util.Set<String> upsellNames = new java.util.HashSet<>();
        for (int i = 0; i < upsells.getChildCount(); i++) upsellNames.add(((TextView) upsells.getChildAt(i).findViewById(R.id.name)).getText().toString());
        assertEquals(java.util.Set.of("Fries", "Onion Rings", "Cola"), upsellNames);

        // Each quantity change is stored at once, and priced in the background (CartPresenter.refreshCartView).
        row.findViewById(R.id.plus).performClick();
        AppStart.awaitOnMainLooper(() -> SessionStore.getInstance().getCartQuantity() == 2);
        assertEquals(2, SessionStore.getInstance().getCartMenuItems().get(0).getAttributes().getQuantity());
        assertEquals(2, SessionStore.getInstance().getCartQuantity());

        // Checkout without a signed-in customer opens sign-in for checkout instead.
        cart.binding.placeOrder.performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), signIn.getComponent().getClassName());
        assertTrue(signIn.getBooleanExtra("checkout", false));

        // Back at one, the row's bin stands in for minus: it asks first, and yes removes the row from the cart.
        SignedInCustomer.firstRow(list).itemView.findViewById(R.id.minus).performClick();
        AppStart.awaitOnMainLooper(() -> SignedInCustomer.firstRow(list).itemView.findViewById(R.id.delete).getVisibility() == View.VISIBLE);
        assertEquals(1, SessionStore.getInstance().getCartMenuItems().get(0).getAttributes().getQuantity());
        SignedInCustomer.firstRow(list).itemView.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.awaitOnMainLooper(() -> list.getAdapter().getItemCount() == 0);
        // The removal stays, though the quantity change's pricing and the removal's own reload may land after it: once the
        // app's HTTP client has no call left in flight and the main looper has run their replies.
        AppStart.awaitHttpIdle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(SessionStore.getInstance().getCartMenuItems().isEmpty());

        // An upsell tapped goes into the cart with its size: Fries as Regular, the first of the sizes the backend includes with it.
        for (int i = 0; i < upsells.getChildCount(); i++) {
            if ("Fries".equals(((TextView) upsells.getChildAt(i).findViewById(R.id.name)).getText().toString())) upsells.getChildAt(i).findViewById(R.id.plus).performClick();
        }
        AppStart.awaitOnMainLooper(() -> SessionStore.getInstance().getCartMenuItems().size() == 1);
        assertTrue(SessionStore.getInstance().getCartMenuItems().get(0).getSizes().getModifierItems().stream()
                .anyMatch(size -> "Regular".equals(size.getAttributes().getName()) && size.getAttributes().isSelected()));
    }

    @Test
    public void orderTypeHeaderOpensTheOrderTypeScreenAndTheChoiceComesBack() throws Exception {
        // Pickup at Olaya (branch 1), two Classic Burgers, the bag opened; the header is tapped once the campaign is in.
        NavigationActivity activity = signedInBagOfClassicBurgersOpened("966501234646", OrderType.PICKUP, "1", 2);
        CartFragment cart = (CartFragment) SignedInCustomer.shown(activity);
        assertEquals("Olaya", cart.binding.orderType.branchName.getText().toString());

        // The header opens the order type screen; the user refuses the location and picks Tahlia (branch 3) for walk-in pickup.
        cart.binding.orderType.orderTypeLayout.performClick();
        AppStart.awaitOnMainLooper(() -> SignedInCustomer.shown(activity) instanceof OrderTypeNewFragment);
        OrderTypeNewFragment orderType = (OrderTypeNewFragment) SignedInCustomer.shown(activity);
        orderType.checkLocationPermission();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        RecyclerView stores = orderType.binding.storesRecyclerView;
        AppStart.awaitOnMainLooper(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() == 3);
        int tahlia = 0;
        while (!"3".equals(orderType.orderPresenter.getSecondStores().get(tahlia).getId())) tahlia++;
        int row = tahlia;
        stores.scrollToPosition(row);
        AppStart.awaitOnMainLooper(() -> stores.findViewHolderForAdapterPosition(row) != null);
        stores.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.container).performClick();
        orderType.binding.continueButton.performClick();
        AppStart.awaitOnMainLooper(() -> orderType.choosePickupTypeDialog != null && orderType.choosePickupTypeDialog.getView() != null);
        orderType.choosePickupTypeDialog.binding.driveThruContainer.performClick();

        // Back on the cart: its header shows Tahlia and the cart is priced there.
        AppStart.awaitOnMainLooper(() -> SignedInCustomer.shown(activity) instanceof CartFragment);
        CartFragment back = (CartFragment) SignedInCustomer.shown(activity);
        AppStart.awaitOnMainLooper(() -> "Tahlia, Jeddah".equals(back.binding.orderType.branchName.getText().toString()));
        AppStart.awaitHttpIdle();
        assertEquals("3", SessionStore.getInstance().getOrderStore().getId());
        assertEquals("50 SR", back.binding.totalText.getText().toString());
    }

    @Test
    public void driveThruCartIsPricedAtItsBranchWithoutDeliveryCharge() throws Exception {
        // Drive-thru at Malqa (branch 2), one Classic Burger, the bag opened with the customer's auto-applied campaign.
        CartFragment cart = (CartFragment) SignedInCustomer.shown(signedInBagOfClassicBurgersOpened("966501234647", OrderType.DRIVE_THRU, "2", 1));

        // The cart's pricing request (POST promotions/validation) names the drive-thru and its branch, with no delivery
        // charge in its total, and the backend prices it: no alert ("Choose how you want your order") is open.
        Buffer sent = new Buffer();
        ((CartPresenter) cart.cartPresenter).getPendingJob().request().body().writeTo(sent);
        JSONObject priced = new JSONObject(sent.readUtf8());
        assertEquals("drive-thru", priced.optString("type"));
        assertEquals("2", priced.optString("location"));
        assertEquals(priced.getDouble("subtotal"), priced.getDouble("total"), 0.001);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(android.R.id.message) instanceof TextView
                && ((TextView) d.findViewById(android.R.id.message)).getText().toString().contains("Choose how you want your order")));
    }

    @Test
    public void sizedItemAtABranchWithItsOwnPricesIsShownAndChargedItsSizesPriceThere() throws Exception {
        // Walk-in pickup at Malqa (branch 2), whose own prices put the Classic Burger's Single at 27 (25 elsewhere).
        signedInAt("966501234648", OrderType.PICKUP, "2");
        // The item's page, opened as the home page opens it once it has stored the menu: the Single chosen, at Malqa's price.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true)).setup().get();
        AppStart.awaitOnMainLooper(() -> SignedInCustomer.shown(main) instanceof NewMenuHomePageFragment && !((NewMenuHomePageFragment) SignedInCustomer.shown(main)).getMenuPresenter().categories.isEmpty()
                && AppDatabase.getInstance().menuCategoryEntityDao().hasByApplication(SessionStore.getInstance().getApplication().getId()));
        NavigationActivity itemActivity = Robolectric.buildActivity(NavigationActivity.class, new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class)
                .putExtra("navigation", R.id.menu_fragment_nav).putExtra("menu_category_id", "10").putExtra("menu_item_id", "100").putExtra("cart_menu_item_position", -1)).setup().get();
        AppStart.awaitOnMainLooper(() -> SignedInCustomer.shown(itemActivity) instanceof MenuItemFragment && ((MenuItemFragment) SignedInCustomer.shown(itemActivity)).getBinding().add.hasOnClickListeners());
        MenuItemFragment page = (MenuItemFragment) SignedInCustomer.shown(itemActivity);
        assertEquals("Add to bag - 27 SR", page.getBinding().add.getText().toString());
        // Two of them go into the bag, then Onion Rings (10), and the bag is opened.
        page.getBinding().plus.performClick();
        page.getBinding().add.performClick();
        AppStart.awaitOnMainLooper(() -> !SessionStore.getInstance().getCartMenuItems().isEmpty());
        addToCart("111", 1);
        CartFragment cart = (CartFragment) SignedInCustomer.shown(bagOpened());

        // The burgers' row, the subtotal and the total are Malqa's: 2 x 27 + 10.
        RecyclerView list = cart.binding.orderDetails.cartItemsList;
        View row = SignedInCustomer.firstRow(list).itemView;
        assertEquals("Classic Burger", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("54 SR", ((TextView) row.findViewById(R.id.total_price)).getText().toString());
        assertEquals("64 SR", cart.binding.paymentSummary.subtotalValue.getText().toString());
        assertEquals("64 SR", cart.binding.totalText.getText().toString());
        // The cart's pricing request (POST promotions/validation) sends the size at 27 and a subtotal its lines make.
        Buffer sent = new Buffer();
        ((CartPresenter) cart.cartPresenter).getPendingJob().request().body().writeTo(sent);
        JSONObject priced = new JSONObject(sent.readUtf8());
        JSONObject burgers = priced.getJSONArray("items").getJSONObject(0);
        assertEquals("100", burgers.getString("id"));
        assertEquals(27.0, burgers.getJSONArray("modifiers").getJSONObject(0).getDouble("price"), 0.001);
        assertEquals(64.0, priced.getDouble("subtotal"), 0.001);
    }

    @Test
    public void deliveryFromABranchWhoseDeliveryIsClosedIsRefusedAtCheckout() throws Exception {
        // Delivery to Olaya St with Malqa (branch 2) as the order's branch: Malqa is open for pickup, not for delivery.
        signedInAt("966501234649", OrderType.DELIVERY, "2");
        String address = SignedInCustomer.call(backend, "POST", "customers/" + SessionStore2.getInstance().getCustomer().getId() + "/addresses",
                "{\"line1\":\"Olaya St, Riyadh\",\"lat\":24.699,\"long\":46.69}");
        SessionStore.getInstance().setOrderAddress(Address.parseAddress(new JSONObject(address).getJSONObject("data")));
        addToCart("100", 1);
        CartFragment cart = (CartFragment) SignedInCustomer.shown(Robolectric.buildActivity(NavigationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class).putExtra("navigation", "nav_cart")).setup().get());
        AppStart.awaitOnMainLooper(() -> cart.binding.totalText.length() > 0);
        AppStart.awaitHttpIdle();

        // Checkout asks for the branch's state (CartClickListener, SoloSession 26): its closed delivery stops the order.
        cart.binding.placeOrder.performClick();
        AppStart.awaitOnMainLooper(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(android.R.id.message) instanceof TextView
                && "The branch is closed at the moment".equals(((TextView) d.findViewById(android.R.id.message)).getText().toString())));
    }

    /** A signed-in customer's bag of Classic Burgers for the order type at the branch, opened once its auto-applied campaign ("Free fries") is in. */
    private static NavigationActivity signedInBagOfClassicBurgersOpened(String mobile, OrderType type, String storeId, int quantity) throws Exception {
        signedInAt(mobile, type, storeId);
        addToCart("100", quantity);
        return bagOpened();
    }

    /** Puts the item the backend serves into the cart, as the product screen adds it. */
    private static void addToCart(String itemId, int quantity) throws Exception {
        String items = SignedInCustomer.call(backend, "GET", "items?filter[id]=" + itemId, null);
        MenuItem item = GsonProvider.getGson().fromJson(JsonParser.parseString(items).getAsJsonObject().getAsJsonArray("data").get(0), MenuItem.class);
        item.getAttributes().setQuantity(quantity);
        SessionStore.getInstance().addCartItem(item);
    }

    /** The app started and the customer signed in with an empty cart, for the order type at the branch. */
    private static void signedInAt(String mobile, OrderType type, String storeId) throws Exception {
        // The concept the earlier case stored stays, as a device keeps it between starts: the earlier case's carts, still
        // updating, read it during the splash (with none, CartSummaryUpdater threw NullPointerException).
        String concept = SessionStore.getInstance().preferences.getString("Concept", null);
        // The session store the class's other case built stays: it reads this Application's preferences, as the cart's own store does.
        SessionStore.getInstance().preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Cache", Context.MODE_PRIVATE);
        SessionStore.getInstance().preferences.edit().putString("Concept", concept).commit();
        AppStart.runSplash();
        SignedInCustomer.signIn(backend, mobile);
        SessionStore.getInstance().clearCart();
        SessionStore.getInstance().setOrderType(type);
        SessionStore.getInstance().setOrderStore(Store.parseStore(new JSONObject(SignedInCustomer.call(backend, "GET", "locations/" + storeId, null)).getJSONObject("data")));
    }

    /** The bag opened as the menu's bag opens it, once its auto-applied campaign ("Free fries") is in. */
    private static NavigationActivity bagOpened() throws Exception {
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class).putExtra("navigation", "nav_cart")).setup().get();
        CartFragment cart = (CartFragment) SignedInCustomer.shown(activity);
        AppStart.awaitOnMainLooper(() -> "Remove".equals(cart.binding.paymentSummary.viewCouponsButton.getText().toString()));
        AppStart.awaitHttpIdle();
        return activity;
    }
}

package com.zenmefen.order.views.ordertype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.ordertype.OrderTypeSelectionDialogFragment;
import backendstub.BackendServer;
import app.menu.callbacks.MenuClickListener;
import com.google.gson.JsonParser;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.zenmefen.account.SignedInCustomer;
import com.zenmefen.cart.views.CartDialogFragment;
import com.zenmefen.cart.views.CartFragment;
import com.zenmefen.main.NavigationActivity;
import com.zenmefen.menu.view.MenuFragment;
import com.zenmefen.utils.helper.SessionStore;
import json.GsonProvider;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A first-time user picks a branch for walk-in pickup (its sheet offers the branch's pickup methods); the type and branch are stored and the menu opens; signed in, a change from the menu closes the order type screen; a branch that cannot serve an item in the bag lists it in a dialog, whose YES takes it out. */
@RunWith(RobolectricTestRunner.class)
public class ChoosePickupOrderTypeTest {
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
    public void pickupBranchChosenIsStoredAndOpensTheMenu() throws Exception {
        AppStart.runSplash();
        // As the home page's order-type tile opens it (TaskRunner 12), asking for pickup.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.zenmefen.main.NavigationActivity")
                .putExtra("navigation", "nav_order_type").putExtra("selectedOrderType", OrderType.PICKUP.getValue())
                .putExtra("fromHome", true).putExtra("storeId", "");
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        OrderTypeNewFragment fragment = (OrderTypeNewFragment) ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.zenmefen.R.id.nav_host_main)).getChildFragmentManager().getPrimaryNavigationFragment();

        // The map's location-settings step asks for the location (no map under Robolectric); the user refuses,
        // so the branches load around the default position.
        fragment.checkLocationPermission();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        RecyclerView list = fragment.binding.storesRecyclerView;
        AppStart.awaitOnMainLooper(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Malqa (id 2): walk-in and drive-thru, no curbside.
        int malqa = 0;
        while (!"2".equals(fragment.orderPresenter.getSecondStores().get(malqa).getId())) malqa++;
        int row = malqa;
        list.scrollToPosition(row);
        AppStart.awaitOnMainLooper(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(com.zenmefen.R.id.container).performClick();

        // Continue opens the pickup-method sheet, offering the branch's methods; the user picks walk-in pickup.
        fragment.binding.continueButton.performClick();
        AppStart.awaitOnMainLooper(() -> fragment.choosePickupTypeDialog != null && fragment.choosePickupTypeDialog.getView() != null);
        OrderTypeSelectionDialogFragment sheet = fragment.choosePickupTypeDialog;
        // The sheet's dialog is built with the bottom sheet theme its onCreate sets.
        assertTrue(sheet.requireDialog().getContext().getTheme().toString().contains("style/AppBottomSheetDialogTheme"));
        assertTrue(sheet.getView().findViewById(com.zenmefen.R.id.chooseDriveThru).isShown());
        assertFalse(sheet.getView().findViewById(com.zenmefen.R.id.chooseElvetro).isShown());
        sheet.binding.driveThruContainer.performClick();

        AppStart.awaitOnMainLooper(() -> "nav_menu".equals(activity.navController.getCurrentDestination().getRoute()));
        assertEquals(OrderType.PICKUP, SessionStore.getInstance().getOrderType());
        assertEquals("2", SessionStore.getInstance().getOrderStore().getId());
        assertEquals("nav_menu", activity.navController.getCurrentDestination().getRoute());

        // Signed in, the customer changes it from the menu (its order type click, MenuClickListener 2): the order type
        // screen opens for a result and, once Olaya is chosen for walk-in pickup, closes back to the menu.
        SignedInCustomer.signIn(backend, "966501110018");
        MenuFragment menu = (MenuFragment) ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.zenmefen.R.id.nav_host_main)).getChildFragmentManager().getPrimaryNavigationFragment();
        new MenuClickListener(menu, 2).onClick(null);
        Intent forResult = shadowOf(activity).getNextStartedActivityForResult().intent;
        NavigationActivity second = Robolectric.buildActivity(NavigationActivity.class, forResult).setup().get();
        OrderTypeNewFragment again = (OrderTypeNewFragment) ((NavHostFragment) second.getSupportFragmentManager()
                .findFragmentById(com.zenmefen.R.id.nav_host_main)).getChildFragmentManager().getPrimaryNavigationFragment();
        again.checkLocationPermission();
        ShadowActivity.PermissionsRequest askedAgain = shadowOf(second).getLastRequestedPermission();
        second.onRequestPermissionsResult(askedAgain.requestCode, askedAgain.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        RecyclerView stores = again.binding.storesRecyclerView;
        AppStart.awaitOnMainLooper(() -> stores.findViewHolderForAdapterPosition(0) != null);
        int olaya = again.orderPresenter.indexOfStore("1");
        stores.scrollToPosition(olaya);
        AppStart.awaitOnMainLooper(() -> stores.findViewHolderForAdapterPosition(olaya) != null);
        stores.findViewHolderForAdapterPosition(olaya).itemView.findViewById(com.zenmefen.R.id.container).performClick();
        again.binding.continueButton.performClick();
        AppStart.awaitOnMainLooper(() -> again.choosePickupTypeDialog != null && again.choosePickupTypeDialog.getView() != null);
        again.choosePickupTypeDialog.binding.driveThruContainer.performClick();
        AppStart.awaitOnMainLooper(second::isFinishing);
        assertEquals(OrderType.PICKUP, SessionStore.getInstance().getOrderType());
        assertEquals("1", SessionStore.getInstance().getOrderStore().getId());
    }

    @Test
    public void branchWithAnItemOutOfStockAsksToRemoveIt() throws Exception {
        // The session store the class's other case built stays: it reads this Application's preferences, as the cart's own store does.
        SessionStore.getInstance().preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Cache", Context.MODE_PRIVATE);
        AppStart.runSplash();
        // From the home's order-type tile, walk-in pickup at Olaya (branch 1): the menu is loaded and the menu opens.
        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class, new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.zenmefen.main.NavigationActivity")
                .putExtra("navigation", "nav_order_type").putExtra("selectedOrderType", OrderType.PICKUP.getValue()).putExtra("fromHome", true).putExtra("storeId", "")).setup().get();
        pickBranch(home, "1").binding.driveThruContainer.performClick();
        AppStart.awaitOnMainLooper(() -> "nav_menu".equals(home.navController.getCurrentDestination().getRoute()));

        // Signed in, a Classic Burger and a Veggie Burger (out of stock at Malqa) go in the bag, and the bag is opened.
        SignedInCustomer.signIn(backend, "966501110019");
        for (String id : new String[]{"100", "102"}) {
            MenuItem item = GsonProvider.getGson().fromJson(JsonParser.parseString(SignedInCustomer.call(backend, "GET", "items?filter[id]=" + id, null))
                    .getAsJsonObject().getAsJsonArray("data").get(0), MenuItem.class);
            item.getAttributes().setQuantity(1);
            SessionStore.getInstance().addCartItem(item);
        }
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class).putExtra("navigation", "nav_cart")).setup().get();
        CartFragment cart = (CartFragment) SignedInCustomer.shown(activity);
        AppStart.awaitOnMainLooper(() -> "Remove".equals(cart.binding.paymentSummary.viewCouponsButton.getText().toString()));
        AppStart.awaitHttpIdle();

        // The cart's order-type header -> Malqa (branch 2) -> Drive Thru: a dialog lists the Veggie Burger, which Malqa can't serve.
        cart.binding.orderType.orderTypeLayout.performClick();
        AppStart.awaitOnMainLooper(() -> SignedInCustomer.shown(activity) instanceof OrderTypeNewFragment);
        pickBranch(activity, "2").binding.getDriveThruOption().performClick();
        AppStart.awaitOnMainLooper(() -> activity.getSupportFragmentManager().findFragmentByTag("CartDialogFragment") != null
                && activity.getSupportFragmentManager().findFragmentByTag("CartDialogFragment").getView() != null);
        CartDialogFragment dialog = (CartDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CartDialogFragment");
        assertEquals(1, dialog.menuItemsContainer.getChildCount());
        assertEquals("- Veggie Burger", ((TextView) dialog.menuItemsContainer.getChildAt(0)).getText().toString());
        assertEquals("NO", dialog.no.getText().toString());
        assertEquals("YES", dialog.yes.getText().toString());

        // YES takes it out of the bag and the cart comes back at Malqa: the Classic Burger at Malqa's price and the campaign's Fries, no alert.
        dialog.yes.performClick();
        AppStart.awaitOnMainLooper(() -> SignedInCustomer.shown(activity) instanceof CartFragment);
        assertEquals("Item removed from cart", ShadowToast.getTextOfLatestToast().toString());
        CartFragment back = (CartFragment) SignedInCustomer.shown(activity);
        AppStart.awaitOnMainLooper(() -> "27 SR".equals(back.binding.totalText.getText().toString()));
        AppStart.awaitHttpIdle();
        assertEquals(OrderType.DRIVE_THRU, SessionStore.getInstance().getOrderType());
        assertEquals("2", SessionStore.getInstance().getOrderStore().getId());
        assertEquals(java.util.List.of("100", "110"), SessionStore.getInstance().getCartMenuItems().stream().map(MenuItem::getId).sorted().collect(java.util.stream.Collectors.toList()));
        assertEquals("27 SR", back.binding.totalText.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** On the order type screen shown, the location is refused, the branch picked and Continue tapped; returns its pickup-method sheet. */
    private static OrderTypeSelectionDialogFragment pickBranch(NavigationActivity activity, String storeId) throws Exception {
        OrderTypeNewFragment screen = (OrderTypeNewFragment) SignedInCustomer.shown(activity);
        screen.checkLocationPermission();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        RecyclerView stores = screen.binding.storesRecyclerView;
        AppStart.awaitOnMainLooper(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() == 3);
        int row = 0;
        while (!storeId.equals(screen.orderPresenter.getSecondStores().get(row).getId())) row++;
        int at = row;
        stores.scrollToPosition(at);
        AppStart.awaitOnMainLooper(() -> stores.findViewHolderForAdapterPosition(at) != null);
        stores.findViewHolderForAdapterPosition(at).itemView.findViewById(com.zenmefen.R.id.container).performClick();
        screen.binding.continueButton.performClick();
        AppStart.awaitOnMainLooper(() -> screen.choosePickupTypeDialog != null && screen.choosePickupTypeDialog.getView() != null);
        return screen.choosePickupTypeDialog;
    }
}

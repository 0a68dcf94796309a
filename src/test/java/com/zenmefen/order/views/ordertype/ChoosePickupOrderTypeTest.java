package com.zenmefen.order.views.ordertype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.ordertype.OrderTypeSelectionDialogFragment;
import backendstub.BackendServer;
import app.menu.callbacks.MenuClickListener;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.zenmefen.account.SignedInCustomer;
import com.zenmefen.main.NavigationActivity;
import com.zenmefen.menu.view.MenuFragment;
import com.zenmefen.utils.helper.SessionStore;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** J18: a first-time user picks a branch for walk-in pickup (its sheet offers the branch's pickup methods); the type and branch are stored and the menu opens; signed in, a change from the menu closes the order type screen. */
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
}

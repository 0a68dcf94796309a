/*
 * Opens the order-type screen in dine-in mode the way the home tile does, refuses the location
 * permission so the branches load around a default position, and works through the branch list. A
 * branch without dine-in must leave its row GONE. Tapping a branch that prompts for a table number
 * must show the table dialog, and confirming a padded number must store it trimmed in the session.
 * Rows are located through the presenter's indexOfStore, so the test does not depend on the order
 * of the list.
 */
package com.zenmefen.order.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import backendstub.BackendServer;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.zenmefen.main.NavigationActivity;
import com.zenmefen.order.views.ordertype.OrderTypeNewFragment;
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

/** The dine-in list draws only the dine-in branches; choosing one that asks for a table number opens the table dialog, whose confirm stores the number. */
@RunWith(RobolectricTestRunner.class)
public class DineInTableNumberTest {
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
    public void tableNumberConfirmedIsStored() throws Exception {
        AppStart.runSplash();
        // As the home page's order-type tile opens it (TaskRunner 12), asking for dine-in.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.zenmefen.main.NavigationActivity")
                .putExtra("navigation", "nav_order_type").putExtra("selectedOrderType", OrderType.DINE_IN.getValue())
                .putExtra("fromHome", true).putExtra("storeId", "");
        // setup takes the activity through create, start and resume, so the nav host already shows
        // its start destination when the primary fragment is read.
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);
        OrderTypeNewFragment fragment = (OrderTypeNewFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Guards that the selectedOrderType extra put the screen into dine-in mode before anything
        // else is checked.
        assertTrue(fragment.isDineInMode());

        // The map's location-settings step asks for the location (no map under Robolectric); the user refuses,
        // so the branches load around the default position.
        fragment.checkLocationPermission();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Answering with the captured request code and permissions routes the denial to the same
        // handler a real refusal would reach.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        RecyclerView list = fragment.binding.storesRecyclerView;
        AppStart.awaitOnMainLooper(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Malqa has no dine-in: its row is left empty.
        int malqa = fragment.orderPresenter.indexOfStore("2");
        list.scrollToPosition(malqa);
        AppStart.awaitOnMainLooper(() -> list.findViewHolderForAdapterPosition(malqa) != null);
        // The row keeps its adapter position but its view is GONE. This is why indexOfStore still
        // maps the store id to a position that can be scrolled to.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(malqa).itemView.getVisibility());
        // Olaya (prompt-for-table-number 1) is tapped.
        int olaya = fragment.orderPresenter.indexOfStore("1");
        list.scrollToPosition(olaya);
        AppStart.awaitOnMainLooper(() -> list.findViewHolderForAdapterPosition(olaya) != null);
        // The click goes to the row's container view, not the row itself.
        list.findViewHolderForAdapterPosition(olaya).itemView.findViewById(com.zenmefen.R.id.container).performClick();
        // The dialog is looked up in the activity's fragment manager, not in the order-type
        // fragment's child manager.
        AppStart.awaitOnMainLooper(() -> activity.getSupportFragmentManager().findFragmentByTag("DineInTableNumberDialogFragment") != null);

        DineInTableNumberDialogFragment dialog = (DineInTableNumberDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DineInTableNumberDialogFragment");
        // The padding checks that confirm trims the input: " 12 " must be stored as "12".
        dialog.tableNumber.setText(" 12 ");
        dialog.confirm.performClick();
        assertEquals("12", SessionStore.getInstance().getDineInTableNumber());
    }
}

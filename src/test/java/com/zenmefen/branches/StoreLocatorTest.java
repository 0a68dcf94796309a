/*
 * Tests that the store locator screen lists the branches the stub backend returns. A backend
 * shared by the class is started once before its tests and stopped after them. The test runs the
 * splash, then opens the main screen on the store locator destination and takes that fragment from
 * the nav host. It starts the branch load itself, waits for three stores, and checks their ids and
 * the adapter count. It then checks the hours text of one row.
 */
package com.zenmefen.branches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.navigation.fragment.NavHostFragment;
import backendstub.BackendServer;
import com.zenmefen.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Store;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store locator lists the brand's branches from the backend, with their hours. */
@RunWith(RobolectricTestRunner.class)
public class StoreLocatorTest {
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
    public void branchesAreListed() throws Exception {
        AppStart.runSplash();
        // The drawer's store locator item opens this destination (MainMenuClickListener).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("navigation", "store_locator_nav");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The nav host's primary navigation fragment is the destination opened by the "navigation"
        // extra; the cast fails if another destination is shown.
        StoreLocatorFragment fragment = (StoreLocatorFragment) ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.zenmefen.R.id.nav_host_main)).getChildFragmentManager().getPrimaryNavigationFragment();

        // The branches load when the map is first ready (MapReadyHandler 0); under Robolectric no map
        // arrives, so that load is made here.
        fragment.getPresenter().loadStores(1);
        // The wait ends only once the presenter holds exactly three stores; the checks below then
        // confirm which three.
        AppStart.awaitOnMainLooper(() -> fragment.getPresenter().stores.size() == 3);
        List<String> ids = new ArrayList<>();
        for (Store store : fragment.getPresenter().stores) ids.add(store.getId());
        // containsAll ignores order; the id list is passed as the failure message.
        assertTrue(ids.toString(), ids.containsAll(Arrays.asList("1", "2", "3")));
        assertEquals(3, fragment.getStoresAdapter().getItemCount());

        // Malqa's row shows today's hours in the device's time.
        RecyclerView list = fragment.binding.storesRecyclerView;
        // The index comes from the presenter's list, so this relies on the adapter showing stores
        // in that same order.
        int malqa = ids.indexOf("2");
        list.scrollToPosition(malqa);
        // A row has no view holder until it is scrolled into view and laid out, so the test waits
        // for one.
        AppStart.awaitOnMainLooper(() -> list.findViewHolderForAdapterPosition(malqa) != null);
        String hours = ((TextView) list.findViewHolderForAdapterPosition(malqa).itemView.findViewById(com.zenmefen.R.id.branch_time)).getText().toString();
        // A match looks like "09:00 AM - 11:00 PM"; a one-digit hour with no leading zero would
        // fail.
        assertTrue(hours, hours.matches("\\d\\d:\\d\\d [AP]M - \\d\\d:\\d\\d [AP]M"));
    }
}

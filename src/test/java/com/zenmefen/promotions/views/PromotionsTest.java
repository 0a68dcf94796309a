package com.zenmefen.promotions.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import backendstub.BackendServer;
import com.zenmefen.account.SignedInCustomer;
import com.zenmefen.main.MainActivity;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SingleUseHolder;
import launcher.AppStart;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J16: the drawer's Promotions lists the guest's campaigns from the backend; tapping one opens its detail sheet, whose Redeem goes on to the cart, for a signed-in customer too. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {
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
    public void promotionsListAndDetail() throws Exception {
        AppStart.runSplash();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("home", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);

        activity.findViewById(com.zenmefen.R.id.drawer_promotions).performClick();
        AppStart.awaitOnMainLooper(() -> page(host) != null && page(host).promotions.size() == 2);

        // The guest campaigns of the data file (800 and 802), each with its promotion.
        PromotionsFragment page = page(host);
        assertEquals("800", page.promotions.get(0).getId());
        assertEquals("802", page.promotions.get(1).getId());
        assertTrue(page.promotions.get(0).getPromotion() != null);

        tapFirstCard(page);
        AppStart.awaitOnMainLooper(() -> page.promoDetailSheet != null && page.promoDetailSheet.isAdded());

        assertTrue(page.promoDetailSheet.isAdded());
        assertEquals("800", new JSONObject(page.promoDetailSheet.getArguments().getString("key_promo")).getString("id"));

        // Redeem goes on to the cart.
        page.promoDetailSheet.binding.actionButton.performClick();
        AppStart.awaitOnMainLooper(() -> activity.navController.getCurrentDestination().getId() == com.zenmefen.R.id.nav_cart);
        assertEquals(com.zenmefen.R.id.nav_cart, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void signedInCustomerOpensTheSheetAndRedeems() throws Exception {
        AppStart.runSplash();
        SignedInCustomer.signIn(backend, "966501237016");
        // A campaign an earlier test redeemed stays the session's, and its sheet would offer to remove it.
        SessionStore.getInstance().setInitialCampaign(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(com.zenmefen.R.id.nav_host_main);
        activity.findViewById(com.zenmefen.R.id.drawer_promotions).performClick();
        AppStart.awaitOnMainLooper(() -> page(host) != null && !page(host).promotions.isEmpty());

        // The sheet loads the campaign again for the customer (PromotionLoader) and takes what it publishes.
        PromotionsFragment page = page(host);
        tapFirstCard(page);
        AppStart.awaitOnMainLooper(() -> page.promoDetailSheet != null && page.promoDetailSheet.isAdded() && page.promoDetailSheet.getViewModel().getState().getValue() != null
                && ((SingleUseHolder<?>) page.promoDetailSheet.getViewModel().getState().getValue()).consumed);
        assertTrue(((SingleUseHolder<?>) page.promoDetailSheet.getViewModel().getState().getValue()).consumed);

        page.promoDetailSheet.binding.actionButton.performClick();
        AppStart.awaitOnMainLooper(() -> activity.navController.getCurrentDestination().getId() == com.zenmefen.R.id.nav_cart);
        assertEquals(com.zenmefen.R.id.nav_cart, activity.navController.getCurrentDestination().getId());
    }

    /** The first card as the list builds and binds it, tapped. */
    private static void tapFirstCard(PromotionsFragment page) {
        RecyclerView list = page.getView().findViewById(com.zenmefen.R.id.rv_promotions);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder card = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(card, 0);
        card.itemView.performClick();
    }

    private static PromotionsFragment page(NavHostFragment host) {
        Fragment f = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return f instanceof PromotionsFragment ? (PromotionsFragment) f : null;
    }
}

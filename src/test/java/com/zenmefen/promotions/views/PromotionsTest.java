package com.zenmefen.promotions.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import backendstub.BackendServer;
import com.google.gson.JsonParser;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.zenmefen.account.SignedInCustomer;
import com.zenmefen.main.MainActivity;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SingleUseHolder;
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
import org.robolectric.shadows.ShadowDialog;

/** The drawer's Promotions lists the guest's campaigns from the backend; tapping one opens its detail sheet, whose Redeem goes on to the cart, for a signed-in customer too; a guest's cart shows why a customers' campaign is refused. */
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
        // A pickup order at branch 1 with two Chicken Burgers (44.00): enough for the 10% campaign, which is for customers.
        SessionStore.getInstance().setOrderType(OrderType.PICKUP);
        SessionStore.getInstance().setOrderStore(Store.parseStore(new JSONObject(get("locations/1")).getJSONObject("data")));
        MenuItem burger = GsonProvider.getGson().fromJson(JsonParser.parseString(get("items?filter[id]=101")).getAsJsonObject().getAsJsonArray("data").get(0), MenuItem.class);
        burger.getAttributes().setQuantity(2);
        SessionStore.getInstance().addCartItem(burger);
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

        // Redeem goes on to the cart, where the backend's check refuses the campaign to a guest with its own message.
        page.promoDetailSheet.binding.actionButton.performClick();
        AppStart.awaitOnMainLooper(() -> activity.navController.getCurrentDestination().getId() == com.zenmefen.R.id.nav_cart);
        assertEquals(com.zenmefen.R.id.nav_cart, activity.navController.getCurrentDestination().getId());
        AppStart.awaitOnMainLooper(() -> message() != null);
        assertEquals("Sign in to use this promotion", message());
    }

    /** The message of the alert shown last, while it shows. */
    private static String message() {
        return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                ? ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString() : null;
    }

    private static String get(String path) throws Exception {
        return new String(new URL(backend.baseUrl() + path).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void signedInCustomerOpensTheSheetAndRedeems() throws Exception {
        AppStart.runSplash();
        SignedInCustomer.signIn(backend, "966501237016");
        // A campaign an earlier test redeemed stays the session's, and its sheet would offer to remove it; its cart stays
        // too, and a cart the campaign fits would give its sheet the rules that disable Redeem.
        SessionStore.getInstance().setInitialCampaign(null);
        SessionStore.getInstance().clearCart();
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

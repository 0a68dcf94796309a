package com.zenmefen.cart.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.CampaignViewHolder;
import backendstub.BackendServer;
import com.google.gson.JsonParser;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.zenmefen.R;
import com.zenmefen.account.SignedInCustomer;
import com.zenmefen.main.MainActivity;
import com.zenmefen.main.NavigationActivity;
import com.zenmefen.utils.helper.DynamicHolder;
import com.zenmefen.utils.helper.SessionStore;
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
import org.robolectric.android.controller.ActivityController;

/** View Coupons shows the coupons' dialog, over the cart of either host, each row with its expiry; a coupon code typed in the cart and applied is validated by the backend, stored, and its discount shown; a customer's auto-applied campaign, removed, leaves View Coupons to reach, where a row the cart can use is redeemed by a tap. */
@RunWith(RobolectricTestRunner.class)
public class CouponApplyTest {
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
    public void appliedCouponIsStoredAndItsDiscountShown() throws Exception {
        AppStart.runSplash();
        // A pickup order at branch 1 (as the order type screen stores it), with one Chicken Burger (22.00) in the cart.
        SessionStore.getInstance().setOrderType(OrderType.PICKUP);
        SessionStore.getInstance().setOrderStore(Store.parseStore(new JSONObject(get("locations/1")).getJSONObject("data")));
        MenuItem item = GsonProvider.getGson().fromJson(JsonParser.parseString(get("items?filter[id]=101")).getAsJsonObject().getAsJsonArray("data").get(0), MenuItem.class);
        item.getAttributes().setQuantity(1);
        SessionStore.getInstance().addCartItem(item);

        // The cart over the home (as the cart reminder's tap opens it): View Coupons shows the coupons' dialog.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("home", true).putExtra("cart", true)).setup().get();
        NavHostFragment mainHost = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_main);
        AppStart.awaitOnMainLooper(() -> mainHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof CartFragment);
        CartFragment mainCart = (CartFragment) mainHost.getChildFragmentManager().getPrimaryNavigationFragment();
        mainCart.binding.paymentSummary.viewCouponsButton.performClick();
        AppStart.awaitOnMainLooper(() -> couponsShown(mainCart));
        assertTrue(couponsShown(mainCart));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class).putExtra("navigation", "nav_cart");
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_main);
        CartFragment cart = (CartFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        AppStart.awaitOnMainLooper(() -> cart.binding.orderDetails.cartItemsList.getChildCount() == 1);

        // View Coupons lists the guest's coupons.
        cart.binding.paymentSummary.viewCouponsButton.performClick();
        AppStart.awaitOnMainLooper(() -> couponsShown(cart));
        assertTrue(couponsShown(cart));
        assertEquals(2, cart.getCouponDialog().getCoupons().size());
        // A row shows its coupon's expiry date.
        RecyclerView rows = cart.getCouponDialog().getDialog().findViewById(R.id.rv_digital_coupons);
        assertEquals("Expires: June 30, 2030", ((CampaignViewHolder) SignedInCustomer.firstRow(rows)).binding.tvCouponExpiryDate.getText().toString());

        // SAVE5: 5 off orders from 20.
        cart.binding.paymentSummary.couponInput.setText("SAVE5");
        cart.binding.paymentSummary.applyButton.performClick();
        AppStart.awaitOnMainLooper(() -> "SAVE5".equals(SessionStore.getInstance().getCouponCode()));
        assertEquals("SAVE5", SessionStore.getInstance().getCouponCode());
        // The backend's calculation with the coupon: 22 less 5.
        AppStart.awaitOnMainLooper(() -> "17 SR".equals(cart.binding.paymentSummary.totalValue.getText().toString()));
        assertEquals("-5 SR", cart.binding.paymentSummary.discountValue.getText().toString());
        assertEquals("17 SR", cart.binding.paymentSummary.totalValue.getText().toString());
        // Nothing of this case left in flight: a late calculation would update its carts during the next case's splash.
        AppStart.awaitOnMainLooper(CouponApplyTest::settled);
    }

    @Test
    public void removedAutoAppliedCampaignStaysRemoved() throws Exception {
        // Two Chicken Burgers (44.00), enough for the customer's auto-applied "Free fries".
        signedInPickupBagOfTwo("101");

        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class).putExtra("navigation", "nav_cart")).setup().get();
        CartFragment cart = (CartFragment) ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_main))
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The campaign is applied with its Fries line, and its check, item and coupon reloads have all landed.
        AppStart.awaitOnMainLooper(() -> settled() && "Remove".equals(cart.binding.paymentSummary.viewCouponsButton.getText().toString())
                && cart.binding.orderDetails.cartItemsList.getChildCount() == 2);

        // Remove takes the campaign off for good, its Fries line along: the burgers alone, 44.00, and View Coupons lists the coupons.
        cart.binding.paymentSummary.viewCouponsButton.performClick();
        AppStart.awaitOnMainLooper(() -> settled() && "View Coupons".equals(cart.binding.paymentSummary.viewCouponsButton.getText().toString()));
        assertNull(SessionStore.getInstance().getCampaignPromo());
        assertEquals(1, SessionStore.getInstance().getCartMenuItems().size());
        assertEquals(1, cart.binding.orderDetails.cartItemsList.getChildCount());
        assertEquals("44 SR", cart.binding.paymentSummary.totalValue.getText().toString());
        cart.binding.paymentSummary.viewCouponsButton.performClick();
        AppStart.awaitOnMainLooper(() -> settled() && couponsShown(cart));
        // Tapping the row of 10% off (campaign 800) redeems it: 44 less 4.40.
        CampaignViewHolder row = (CampaignViewHolder) SignedInCustomer.firstRow(cart.getCouponDialog().getDialog().findViewById(R.id.rv_digital_coupons));
        assertEquals("10% off your order", row.binding.tvCoupon.getText().toString());
        row.binding.clCoupon.performClick();
        AppStart.awaitOnMainLooper(() -> "39.60 SR".equals(cart.binding.paymentSummary.totalValue.getText().toString()));
        assertEquals("-4.40 SR", cart.binding.paymentSummary.discountValue.getText().toString());
        AppStart.awaitOnMainLooper(CouponApplyTest::settled);
    }

    @Test
    public void reopenedCartKeepsItsItemsAndCampaign() throws Exception {
        // Two Classic Burgers (50.00), which auto-apply "Free fries".
        signedInPickupBagOfTwo("100");

        // Opened five times, the bag keeps its burgers and its campaign (its reload raced the tasks saving the cart).
        for (int i = 0; i < 5; i++) {
            ActivityController<NavigationActivity> opened = Robolectric.buildActivity(NavigationActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class).putExtra("navigation", "nav_cart")).setup();
            CartFragment cart = (CartFragment) ((NavHostFragment) opened.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_main))
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            AppStart.awaitOnMainLooper(() -> settled() && "Remove".equals(cart.binding.paymentSummary.viewCouponsButton.getText().toString()));
            assertEquals(2, SessionStore.getInstance().getCartMenuItems().stream().filter(m -> "100".equals(m.getId())).mapToInt(m -> m.getAttributes().getQuantity()).sum());
            opened.pause().stop();
        }
        AppStart.awaitOnMainLooper(CouponApplyTest::settled);
    }

    @Test
    public void promotionLineListedFirstKeepsItsDiscount() throws Exception {
        // The session store reads this Application's preferences, the concept kept (as in signedInPickupBagOfTwo).
        String concept = SessionStore.getInstance().preferences.getString("Concept", null);
        SessionStore.getInstance().preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Cache", Context.MODE_PRIVATE);
        SessionStore.getInstance().preferences.edit().putString("Concept", concept).commit();
        AppStart.runSplash();
        // A guest's pickup bag at branch 1 with one Chicken Burger (22.00).
        SessionStore.getInstance().clearCart();
        SessionStore.getInstance().setOrderType(OrderType.PICKUP);
        SessionStore.getInstance().setOrderStore(Store.parseStore(new JSONObject(get("locations/1")).getJSONObject("data")));
        MenuItem item = GsonProvider.getGson().fromJson(JsonParser.parseString(get("items?filter[id]=101")).getAsJsonObject().getAsJsonArray("data").get(0), MenuItem.class);
        item.getAttributes().setQuantity(1);
        SessionStore.getInstance().addCartItem(item);
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class).putExtra("navigation", "nav_cart")).setup().get();
        CartFragment cart = (CartFragment) ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_main))
                .getChildFragmentManager().getPrimaryNavigationFragment();
        AppStart.awaitOnMainLooper(() -> settled() && cart.binding.orderDetails.cartItemsList.getChildCount() == 1);

        // The calculation's reply lists its promotion line (Fries at 3.00) before the burger: the 3.00 comes off 25.00.
        JSONObject reply = new JSONObject("{\"items\":[{\"id\":\"110\",\"type\":\"items\",\"attributes\":{\"price\":3.0,\"quantity\":1,\"is-promotion\":true}},"
                + "{\"id\":\"101\",\"type\":\"items\",\"attributes\":{\"price\":22.0,\"quantity\":1,\"is-promotion\":false}}],"
                + "\"subtotal\":25.0,\"discount\":0,\"discount-display\":0,\"delivery-charge\":0,\"charges\":[],\"vat-amount\":0,\"total\":25.0,\"error\":null}");
        new app.cart.CouponApplyCallback((app.cart.CartPresenter) cart.cartPresenter, SessionStore.getInstance().getConcept(), r -> kotlin.Unit.INSTANCE, "SAVE5").invoke(reply);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("22 SR", cart.binding.paymentSummary.totalValue.getText().toString());
        AppStart.awaitOnMainLooper(CouponApplyTest::settled);
    }

    /** The signed-in customer's pickup bag at branch 1 (Olaya) holding two of the item. */
    private static void signedInPickupBagOfTwo(String itemId) throws Exception {
        // The concept the earlier case stored stays, as a device keeps it between starts: the earlier case's carts, still
        // updating, read it during the splash (with none, CartSummaryUpdater threw NullPointerException).
        String concept = SessionStore.getInstance().preferences.getString("Concept", null);
        // This test's Application is new, but the session store the class's first test built stays (BaseApplication
        // builds one only when none exists): it reads this Application's preferences, as the cart's own store does.
        SessionStore.getInstance().preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Cache", Context.MODE_PRIVATE);
        SessionStore.getInstance().preferences.edit().putString("Concept", concept).commit();
        AppStart.runSplash();
        SignedInCustomer.signIn(backend, "966501234242");
        SessionStore.getInstance().clearCart();
        SessionStore.getInstance().setOrderType(OrderType.PICKUP);
        SessionStore.getInstance().setOrderStore(Store.parseStore(new JSONObject(get("locations/1")).getJSONObject("data")));
        MenuItem item = GsonProvider.getGson().fromJson(JsonParser.parseString(get("items?filter[id]=" + itemId)).getAsJsonObject().getAsJsonArray("data").get(0), MenuItem.class);
        item.getAttributes().setQuantity(2);
        SessionStore.getInstance().addCartItem(item);
    }

    /** Nothing of the app in flight: no HTTP call, no task due on the main looper, no coroutine queued or at work, no executor or OkHttp thread at work or waiting inside a task. */
    private static boolean settled() {
        okhttp3.Dispatcher http = ((okhttp3.OkHttpClient.Builder) DynamicHolder.cachedInstance.secondary).build().dispatcher();
        // A coroutine launched on Dispatchers.Default waits in its scheduler's queue until a parked worker wakes, which on a
        // busy machine may come after a check of the threads alone: the scheduler's own account tells (its toString).
        String coroutines = ((kotlinx.coroutines.ExecutorCoroutineDispatcher) kotlinx.coroutines.Dispatchers.getDefault()).getExecutor().toString();
        if (!coroutines.contains("global CPU queue size = 0, global blocking queue size = 0") || !coroutines.contains("blocking tasks = 0, CPUs acquired = 0")) return false;
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            Thread t = e.getKey();
            if ((t.getName().startsWith("pool-") || t.getName().startsWith("DefaultDispatcher-worker"))
                    && (t.getState() == Thread.State.RUNNABLE || t.getState() == Thread.State.BLOCKED)) return false;
            // An executor's or OkHttp's thread is at work while it is inside a task, waiting or not (the campaign item's
            // BackgroundTask waits on its query; the item lookup goes through a service cached with an earlier test's client).
            if ((t.getName().startsWith("pool-") || t.getName().startsWith("OkHttp Dispatcher") || t.getName().startsWith("OkHttp http"))
                    && java.util.Arrays.stream(e.getValue()).noneMatch(f -> f.getMethodName().equals("getTask"))) return false;
        }
        return http.runningCallsCount() + http.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    private static boolean couponsShown(CartFragment cart) {
        return cart.getCouponDialog() != null && cart.getCouponDialog().getDialog() != null && cart.getCouponDialog().getDialog().isShowing();
    }

    private static String get(String path) throws Exception {
        return new String(new URL(backend.baseUrl() + path).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
